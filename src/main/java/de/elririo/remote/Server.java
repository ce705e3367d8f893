/*
 * Remote root object that leads a client to the simulator.
 */
package de.elririo.remote;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface Server extends Remote {

    SimulatorAccessor getSimulator() throws RemoteException;
}
