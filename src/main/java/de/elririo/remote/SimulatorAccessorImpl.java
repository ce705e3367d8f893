/*
 * Passes each remote simulator call straight to the local Simulator. getNetInstances wraps every
 * net instance in a newly exported accessor.
 */
package de.elririo.remote;

import de.elririo.engine.common.Simulator;
import de.elririo.net.NetInstance;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.List;

public class SimulatorAccessorImpl extends UnicastRemoteObject implements SimulatorAccessor {

    Simulator simulator;

    public SimulatorAccessorImpl(Simulator simulator) throws RemoteException {
        super(0, SocketFactoryDeterminer.getInstance(), SocketFactoryDeterminer.getInstance());
        this.simulator = simulator;
    }

    public NetInstanceAccessor[] getNetInstances() throws RemoteException {
        // The array keeps the order of the simulator's list.
        List<NetInstance> instances = simulator.getNetInstances();
        NetInstanceAccessor[] accessors = new NetInstanceAccessor[instances.size()];
        for (int i = 0; i < accessors.length; i++) {
            accessors[i] = new NetInstanceAccessorImpl(instances.get(i));
        }
        return accessors;
    }

    public boolean isActive() throws RemoteException {
        return simulator.isActive();
    }

    public void refresh() throws RemoteException {
        simulator.refresh();
    }

    public void startRun() throws RemoteException {
        simulator.startRun();
    }

    /**
     * Returns whatever int the simulator's step gives.
     */
    public int step() throws RemoteException {
        return simulator.step();
    }

    public void stopRun() throws RemoteException {
        simulator.stopRun();
    }

    public void terminateRun() throws RemoteException {
        simulator.terminateRun();
    }
}
