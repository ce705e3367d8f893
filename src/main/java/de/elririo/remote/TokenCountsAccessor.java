/*
 * Remote read of the free and tested token totals of one place.
 */
package de.elririo.remote;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface TokenCountsAccessor extends Remote {

    int getFreeTokenCount() throws RemoteException;

    int getTestedTokenCount() throws RemoteException;
}
