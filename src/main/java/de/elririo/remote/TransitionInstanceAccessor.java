/*
 * Declares the remote operations on one transition within a net instance: searching and firing its
 * bindings, registering and forgetting a forwarder through the search, checking whether it is
 * firing, and reaching its net instance and transition.
 */
package de.elririo.remote;

import de.elririo.net.NetElementID;

import java.rmi.RemoteException;

public interface TransitionInstanceAccessor extends ObjectAccessor, RemoteEventProducer {

    BindingAccessor[] findAllBindings(TriggerableForwarder forwarder) throws RemoteException;

    boolean fireOneBinding() throws RemoteException;

    void forgetBindings(TriggerableForwarder forwarder) throws RemoteException;

    NetElementID getID() throws RemoteException;

    NetInstanceAccessor getNetInstance() throws RemoteException;

    TransitionAccessor getTransition() throws RemoteException;

    boolean isFiring() throws RemoteException;
}
