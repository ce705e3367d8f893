package de.elririo.remote;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * Remote view of one object of the simulation: a token, a net, a place or a transition.
 */
public interface ObjectAccessor extends Remote {

    AggregateAccessor asAggregate() throws ClassCastException, RemoteException;

    NetInstanceAccessor asNetInstance() throws ClassCastException, RemoteException;

    String asString() throws RemoteException;

    TextTokenAccessor asTextToken() throws ClassCastException, RemoteException;

    ObjectAccessor getField(int i) throws IllegalAccessException, RemoteException;

    int getFieldCount() throws RemoteException;

    String[] getFieldNames() throws RemoteException;

    String[] getFieldValues() throws IllegalAccessException, RemoteException;

    boolean isInstanceOf(Class c) throws RemoteException;
}
