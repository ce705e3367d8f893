/*
 * Exports one Binding over RMI. execute and getDescription pass straight to it, so every result
 * and effect comes from Binding.
 */
package de.elririo.remote;

import de.elririo.engine.common.StepIdentifier;
import de.elririo.net.Binding;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

public class BindingAccessorImpl extends UnicastRemoteObject implements BindingAccessor {

    Binding binding;

    public BindingAccessorImpl(Binding binding) throws RemoteException {
        // Port 0 lets RMI choose the port; the socket factories come from SocketFactoryDeterminer,
        // as for every exported object here.
        super(0, SocketFactoryDeterminer.getInstance(), SocketFactoryDeterminer.getInstance());
        this.binding = binding;
    }

    public boolean execute(StepIdentifier step, boolean strict) throws RemoteException {
        return binding.execute(step, strict);
    }

    public String getDescription() throws RemoteException {
        return binding.getDescription();
    }
}
