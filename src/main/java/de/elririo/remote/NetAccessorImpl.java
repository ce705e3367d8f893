/*
 * Serves a net's structure to remote clients. It reads names and identifiers straight from the
 * Net, and wraps each place or transition in a newly exported accessor on request.
 */
package de.elririo.remote;

import de.elririo.net.Net;
import de.elririo.net.NetElementID;
import de.elririo.net.Place;
import de.elririo.net.Transition;

import java.rmi.RemoteException;

public class NetAccessorImpl extends ObjectAccessorImpl implements NetAccessor {

    Net net;

    public NetAccessorImpl(Net net) throws RemoteException {
        super(net);
        this.net = net;
    }

    public String getName() throws RemoteException {
        return net.getName();
    }

    public PlaceAccessor getPlace(NetElementID id) throws RemoteException {
        Place place = net.getPlace(id);
        // An unknown identifier gives null rather than an exception.
        return place == null ? null : new PlaceAccessorImpl(place);
    }

    public NetElementID[] getPlaceIDs() throws RemoteException {
        // Identifiers come in the order getPlaces returns the places; transitions follow the same
        // pattern below.
        return net.getPlaces().stream().map(Place::getID).toArray(NetElementID[]::new);
    }

    public TransitionAccessor getTransition(NetElementID id) throws RemoteException {
        Transition transition = net.getTransition(id);
        return transition == null ? null : new TransitionAccessorImpl(transition);
    }

    public NetElementID[] getTransitionIDs() throws RemoteException {
        return net.getTransitions().stream().map(Transition::getID).toArray(NetElementID[]::new);
    }
}
