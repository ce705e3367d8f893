/*
 * Remote read-only view of a net's structure: its name and the identifiers of its places and
 * transitions. Each place and transition can be fetched as its own accessor.
 */
package de.elririo.remote;

import de.elririo.net.NetElementID;

import java.rmi.RemoteException;

public interface NetAccessor extends ObjectAccessor {

    String getName() throws RemoteException;

    PlaceAccessor getPlace(NetElementID id) throws RemoteException;

    NetElementID[] getPlaceIDs() throws RemoteException;

    TransitionAccessor getTransition(NetElementID id) throws RemoteException;

    NetElementID[] getTransitionIDs() throws RemoteException;
}
