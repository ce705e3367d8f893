/*
 * Remote control of a simulation run: start, step, stop and terminate it, and list its net
 * instances.
 */
package de.elririo.remote;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface SimulatorAccessor extends Remote {

    NetInstanceAccessor[] getNetInstances() throws RemoteException;

    boolean isActive() throws RemoteException;

    void refresh() throws RemoteException;

    void startRun() throws RemoteException;

    int step() throws RemoteException;

    void stopRun() throws RemoteException;

    void terminateRun() throws RemoteException;
}
