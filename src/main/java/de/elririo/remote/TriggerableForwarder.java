/*
 * A remote callback that a client exports and the server calls to propose a new search.
 */
package de.elririo.remote;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface TriggerableForwarder extends Remote {

    void proposeSearch() throws RemoteException;
}
