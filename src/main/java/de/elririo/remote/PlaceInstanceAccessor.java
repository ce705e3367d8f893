/*
 * Remote view of one place instance. It can add a token, give marking snapshots, lead to its net
 * instance and place, and register listeners for changes.
 */
package de.elririo.remote;

import de.elririo.net.NetElementID;

import java.io.Serializable;
import java.rmi.RemoteException;

public interface PlaceInstanceAccessor extends ObjectAccessor, RemoteEventProducer {

    void addSerializableToken(Serializable token) throws RemoteException;

    NetElementID getID() throws RemoteException;

    MarkingAccessor getMarking() throws RemoteException;

    NetInstanceAccessor getNetInstance() throws RemoteException;

    PlaceAccessor getPlace() throws RemoteException;

    TokenCountsAccessor getTokenCounts() throws RemoteException;
}
