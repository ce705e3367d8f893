/*
 * Callback a remote client exports to hear that a watched element has changed.
 */
package de.elririo.remote;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface RemoteEventListener extends Remote {

    void update() throws RemoteException;
}
