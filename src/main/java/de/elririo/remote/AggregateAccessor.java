package de.elririo.remote;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * Remote view of a collection, such as a tuple token.
 */
public interface AggregateAccessor extends ObjectAccessor {

    AggregateEnumerationAccessor elements() throws RemoteException;

    interface AggregateEnumerationAccessor extends Remote {

        boolean hasMoreElements() throws RemoteException;

        ObjectAccessor nextElement() throws RemoteException;
    }
}
