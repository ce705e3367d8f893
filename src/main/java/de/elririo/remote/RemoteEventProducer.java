/*
 * Remote element with which clients register and unregister change listeners.
 */
package de.elririo.remote;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface RemoteEventProducer extends Remote {

    void addRemoteEventListener(RemoteEventListener listener) throws RemoteException;

    void removeRemoteEventListener(RemoteEventListener listener) throws RemoteException;
}
