package de.elririo.remote;

import java.rmi.RemoteException;

/**
 * A client-side object that wants to hear when the bindings of a transition instance may have
 * changed. A TriggerableForwarderImpl exports it.
 */
public interface RemoteTriggerable {

    void proposeSearch() throws RemoteException;
}
