/*
 * Exports any object of the simulation over RMI. Clients can read its text and its public fields
 * by reflection, and ask for a narrower view. The as-methods check the object's runtime type,
 * export a new matching accessor, or throw ClassCastException with the object's text. Subclasses
 * reuse the object field and add their own methods.
 */
package de.elririo.remote;

import de.elririo.net.NetInstance;

import java.lang.reflect.Field;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.Collection;

/**
 * Gives remote access to one object: its public fields, its text, and its other views.
 */
public class ObjectAccessorImpl extends UnicastRemoteObject implements ObjectAccessor {

    /**
     * The wrapped object; a null here makes asString give the text null.
     */
    Object object;

    public ObjectAccessorImpl(Object object) throws RemoteException {
        super(0, SocketFactoryDeterminer.getInstance(), SocketFactoryDeterminer.getInstance());
        this.object = object;
    }

    public AggregateAccessor asAggregate() throws ClassCastException, RemoteException {
        if (object instanceof Collection) {
            return new AggregateAccessorImpl((Collection<?>) object);
        }
        // The message uses asString, so it shows the object's own text.
        throw new ClassCastException(asString() + " is no aggregate");
    }

    public NetInstanceAccessor asNetInstance() throws ClassCastException, RemoteException {
        if (object instanceof NetInstance) {
            return new NetInstanceAccessorImpl((NetInstance) object);
        }
        throw new ClassCastException(asString() + " is no net instance");
    }

    public String asString() throws RemoteException {
        return String.valueOf(object);
    }

    public TextTokenAccessor asTextToken() throws ClassCastException, RemoteException {
        if (object instanceof String) {
            return new TextTokenAccessorImpl((String) object);
        }
        throw new ClassCastException(asString() + " is no text");
    }

    /**
     * Index i means the i-th entry of getClass().getFields(), the public fields including
     * inherited ones. An index outside that array throws ArrayIndexOutOfBoundsException.
     */
    public ObjectAccessor getField(int i) throws IllegalAccessException, RemoteException {
        return new ObjectAccessorImpl(object.getClass().getFields()[i].get(object));
    }

    public int getFieldCount() throws RemoteException {
        return object.getClass().getFields().length;
    }

    public String[] getFieldNames() throws RemoteException {
        Field[] fields = object.getClass().getFields();
        String[] names = new String[fields.length];
        for (int i = 0; i < fields.length; i++) {
            names[i] = fields[i].getName();
        }
        return names;
    }

    public String[] getFieldValues() throws IllegalAccessException, RemoteException {
        Field[] fields = object.getClass().getFields();
        String[] values = new String[fields.length];
        for (int i = 0; i < fields.length; i++) {
            // String.valueOf turns a null field value into the text null instead of failing.
            values[i] = String.valueOf(fields[i].get(object));
        }
        return values;
    }

    public boolean isInstanceOf(Class c) throws RemoteException {
        // Uses Class.isInstance, so a subclass or implementing class of c also counts, and c
        // itself must not be null.
        return c.isInstance(object);
    }
}
