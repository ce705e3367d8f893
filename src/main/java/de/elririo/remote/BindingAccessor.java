/*
 * Remote interface through which a client executes one binding at a given step, or reads its
 * description.
 */
package de.elririo.remote;

import de.elririo.engine.common.StepIdentifier;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface BindingAccessor extends Remote {

    boolean execute(StepIdentifier step, boolean strict) throws RemoteException;

    String getDescription() throws RemoteException;
}
