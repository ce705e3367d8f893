/*
 * Serves one net place over RMI; getID passes through to the Place.
 */
package de.elririo.remote;

import de.elririo.net.NetElementID;
import de.elririo.net.Place;

import java.rmi.RemoteException;

public class PlaceAccessorImpl extends ObjectAccessorImpl implements PlaceAccessor {

    Place place;

    public PlaceAccessorImpl(Place place) throws RemoteException {
        super(place);
        this.place = place;
    }

    public NetElementID getID() throws RemoteException {
        return place.getID();
    }
}
