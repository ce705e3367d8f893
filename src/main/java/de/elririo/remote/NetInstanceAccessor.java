/*
 * Remote view of one running net instance: its identifier, its net, and its place and transition
 * instances looked up by element identifier.
 */
package de.elririo.remote;

import de.elririo.net.NetElementID;

import java.rmi.RemoteException;

public interface NetInstanceAccessor extends ObjectAccessor {

    String getID() throws RemoteException;

    NetAccessor getNet() throws RemoteException;

    PlaceInstanceAccessor getPlaceInstance(NetElementID id) throws RemoteException;

    TransitionInstanceAccessor getTransitionInstance(NetElementID id) throws RemoteException;
}
