/*
 * Serves one net instance to remote clients. Each lookup wraps the net, place instance or
 * transition instance in a new accessor, and gives null when an identifier is unknown.
 */
package de.elririo.remote;

import de.elririo.net.NetElementID;
import de.elririo.net.NetInstance;
import de.elririo.net.PlaceInstance;
import de.elririo.net.TransitionInstance;

import java.rmi.RemoteException;

public class NetInstanceAccessorImpl extends ObjectAccessorImpl implements NetInstanceAccessor {

    NetInstance instance;

    public NetInstanceAccessorImpl(NetInstance instance) throws RemoteException {
        super(instance);
        this.instance = instance;
    }

    /**
     * Overrides the type check in ObjectAccessorImpl; this object already is the accessor, so no
     * new one is exported.
     */
    public NetInstanceAccessor asNetInstance() {
        return this;
    }

    public String getID() throws RemoteException {
        return instance.getID();
    }

    public NetAccessor getNet() throws RemoteException {
        return new NetAccessorImpl(instance.getNet());
    }

    public PlaceInstanceAccessor getPlaceInstance(NetElementID id) throws RemoteException {
        PlaceInstance place = instance.getPlaceInstance(id);
        // An identifier with no place instance gives null instead of throwing.
        return place == null ? null : new PlaceInstanceAccessorImpl(place);
    }

    public TransitionInstanceAccessor getTransitionInstance(NetElementID id) throws RemoteException {
        TransitionInstance transition = instance.getTransitionInstance(id);
        return transition == null ? null : new TransitionInstanceAccessorImpl(transition);
    }
}
