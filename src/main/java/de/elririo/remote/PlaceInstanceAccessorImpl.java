/*
 * Serves one place instance to remote clients. Marking reads go through new MarkingAccessorImpl
 * snapshots. Tokens go straight to the live place, and listener registration takes the simulator
 * lock.
 */
package de.elririo.remote;

import de.elririo.net.NetElementID;
import de.elririo.net.PlaceInstance;

import java.io.Serializable;
import java.rmi.RemoteException;

public class PlaceInstanceAccessorImpl extends ObjectAccessorImpl implements PlaceInstanceAccessor {

    PlaceInstance place;

    public PlaceInstanceAccessorImpl(PlaceInstance place) throws RemoteException {
        super(place);
        this.place = place;
    }

    public void addSerializableToken(Serializable token) throws RemoteException {
        // Serializable lets the client send the token by value; it is passed to addToken as
        // received.
        place.addToken(token);
    }

    public NetElementID getID() throws RemoteException {
        return place.getPlace().getID();
    }

    public MarkingAccessor getMarking() throws RemoteException {
        return new MarkingAccessorImpl(place);
    }

    public NetInstanceAccessor getNetInstance() throws RemoteException {
        return new NetInstanceAccessorImpl(place.getNetInstance());
    }

    public PlaceAccessor getPlace() throws RemoteException {
        return new PlaceAccessorImpl(place.getPlace());
    }

    public TokenCountsAccessor getTokenCounts() throws RemoteException {
        // Returns a full marking snapshot; the TokenCountsAccessor type only limits what the
        // caller can ask.
        return new MarkingAccessorImpl(place);
    }

    public void addRemoteEventListener(RemoteEventListener listener) throws RemoteException {
        // Changes the listener list under the simulator lock, the same lock the marking snapshot
        // and transition search take.
        synchronized (place.getNetInstance().getSimulator()) {
            place.getListeners().add(listener);
        }
    }

    public void removeRemoteEventListener(RemoteEventListener listener) throws RemoteException {
        synchronized (place.getNetInstance().getSimulator()) {
            place.getListeners().remove(listener);
        }
    }
}
