/*
 * Gives a remote client a view of a collection whose elements it can walk one by one. Each element
 * is handed out as its own ObjectAccessor.
 */
package de.elririo.remote;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class AggregateAccessorImpl extends ObjectAccessorImpl implements AggregateAccessor {

    /**
     * Hands out the elements of the aggregate one by one.
     */
    static class Enumeration extends UnicastRemoteObject
        implements AggregateAccessor.AggregateEnumerationAccessor {

        final Iterator<?> elements;

        Enumeration(Collection<?> aggregate) throws RemoteException {
            // Port 0 lets RMI pick any free port; both socket factories come from
            // SocketFactoryDeterminer.
            super(0, SocketFactoryDeterminer.getInstance(), SocketFactoryDeterminer.getInstance());
            // Copies the collection first, so the client walks the contents as they were when
            // elements() was called.
            elements = new ArrayList<>(aggregate).iterator();
        }

        public boolean hasMoreElements() throws RemoteException {
            return elements.hasNext();
        }

        public ObjectAccessor nextElement() throws RemoteException {
            return new ObjectAccessorImpl(elements.next());
        }
    }

    public AggregateAccessorImpl(Collection<?> aggregate) throws RemoteException {
        super(aggregate);
    }

    public AggregateEnumerationAccessor elements() throws RemoteException {
        // The cast holds because the only constructor takes a Collection.
        return new Enumeration((Collection<?>) object);
    }
}
