/*
 * Client-side RMI proxy that forwards every call to a remote object through its RemoteRef and
 * hands the result back to the caller. The static initializer runs once per class load and picks a
 * call style. Either every method passes a Method handle, its arguments and a per-method hash to
 * the reflective ref.invoke, or it goes through the older protocol. That protocol opens a
 * RemoteCall by index into the operations table, writes the arguments, invokes, reads the reply
 * and calls done. The flag, the Method handles, the operations table and the interface hash are
 * static state shared by all instances. Each method maps failures the same way: runtime and remote
 * exceptions pass through, and other undeclared checked exceptions are wrapped.
 */
package de.elririo.remote;

import de.elririo.net.NetElementID;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.lang.reflect.Method;
import java.rmi.MarshalException;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.UnmarshalException;
import java.rmi.server.Operation;
import java.rmi.server.RemoteCall;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;

/**
 * Serves both accessor interfaces with one set of remote calls, so a client can use the stub as
 * either type. Every method has the same two-branch shape and the same catch chain, and a new
 * method has to follow that pattern and get its own operations entry.
 */
public final class NetInstanceAccessorImpl_Stub extends RemoteStub implements NetInstanceAccessor, ObjectAccessor,
        Remote {
    /**
     * Fixed value, so instances serialized with this class stay readable by peers that hold the
     * same class.
     */
    private static final long serialVersionUID = 2;

    /**
     * Written only in the static initializer and only read afterwards. True selects ref.invoke
     * with a Method handle; false selects the newCall, invoke and done sequence over the
     * operations table.
     */
    private static boolean useNewInvoke;
    /**
     * These handles matter only while useNewInvoke is true. If the lookup fails, some stay null,
     * but the flag is then false and no method reads them.
     */
    private static Method asAggregateMethod;
    private static Method asNetInstanceMethod;
    private static Method asStringMethod;
    private static Method asTextTokenMethod;
    private static Method getFieldMethod;
    private static Method getFieldCountMethod;
    private static Method getFieldNamesMethod;
    private static Method getFieldValuesMethod;
    private static Method getIDMethod;
    private static Method getNetMethod;
    private static Method getPlaceInstanceMethod;
    private static Method getTransitionInstanceMethod;
    private static Method isInstanceOfMethod;

    // Uses the reflective RemoteRef.invoke variant if the runtime provides it,
    // otherwise falls back to the operation-based call protocol.
    static {
        try {
            // Every class is looked up by name, so a missing class ends in NoClassDefFoundError
            // rather than in a fallback.
            Class<?> remoteRefClass = Class.forName("java.rmi.server.RemoteRef");
            Class<?> remoteClass = Class.forName("java.rmi.Remote");
            Class<?> methodClass = Class.forName("java.lang.reflect.Method");
            // Descriptor for Object[], the argument-array type in the reflective invoke signature.
            Class<?> objectArrayClass = Class.forName("[Ljava.lang.Object;");

            // Probes for RemoteRef.invoke(Remote, Method, Object[], long). If it is absent,
            // NoSuchMethodException jumps to the fallback before useNewInvoke is set.
            remoteRefClass.getMethod("invoke", remoteClass, methodClass, objectArrayClass, Long.TYPE);
            // Set before the interface methods are resolved. If any later getMethod throws, the
            // catch resets the flag, so it never stays true while a handle is missing.
            useNewInvoke = true;
            Class<?> objectAccessorClass = Class.forName("de.elririo.remote.ObjectAccessor");

            // The general accessor calls are resolved on ObjectAccessor with exact parameter
            // types: none for most, and Integer.TYPE for getField because it takes a primitive
            // int.
            asAggregateMethod = objectAccessorClass.getMethod("asAggregate");
            asNetInstanceMethod = objectAccessorClass.getMethod("asNetInstance");
            asStringMethod = objectAccessorClass.getMethod("asString");
            asTextTokenMethod = objectAccessorClass.getMethod("asTextToken");
            getFieldMethod = objectAccessorClass.getMethod("getField", Integer.TYPE);
            getFieldCountMethod = objectAccessorClass.getMethod("getFieldCount");
            getFieldNamesMethod = objectAccessorClass.getMethod("getFieldNames");
            getFieldValuesMethod = objectAccessorClass.getMethod("getFieldValues");
            Class<?> netInstanceAccessorClass = Class.forName("de.elririo.remote.NetInstanceAccessor");

            // The net-specific calls are resolved on NetInstanceAccessor. The two lookup methods
            // below also need NetElementID, which is loaded by name first.
            getIDMethod = netInstanceAccessorClass.getMethod("getID");
            getNetMethod = netInstanceAccessorClass.getMethod("getNet");
            Class<?> netElementIDClass = Class.forName("de.elririo.net.NetElementID");

            getPlaceInstanceMethod = netInstanceAccessorClass.getMethod("getPlaceInstance", netElementIDClass);
            getTransitionInstanceMethod = netInstanceAccessorClass.getMethod("getTransitionInstance", netElementIDClass);
            Class<?> classClass = Class.forName("java.lang.Class");

            // Resolved on ObjectAccessor with a Class parameter, matching the last entry of the
            // operations table.
            isInstanceOfMethod = objectAccessorClass.getMethod("isInstanceOf", classClass);
        } catch (NoSuchMethodException e) {
            // Reached when the runtime lacks the reflective invoke or when any interface method is
            // not found. Both cases send every call down the operation-table path.
            useNewInvoke = false;
        } catch (ClassNotFoundException e) {
            // Turned into an Error, so class initialization fails and the stub cannot be used at
            // all.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * An entry's position is the operation number each method passes to newCall, from 0 for
     * asAggregate to 12 for isInstanceOf. Inserting or reordering entries would make a method
     * request a different remote operation. Each string is the method signature, with array
     * brackets written after the parameter list.
     */
    private static final Operation[] operations = new Operation[] { new Operation("de.elririo.remote.AggregateAccessor asAggregate()"), new Operation("de.elririo.remote.NetInstanceAccessor asNetInstance()"), new Operation("java.lang.String asString()"), new Operation("de.elririo.remote.TextTokenAccessor asTextToken()"), new Operation("de.elririo.remote.ObjectAccessor getField(int)"), new Operation("int getFieldCount()"), new Operation("java.lang.String getFieldNames()[]"), new Operation("java.lang.String getFieldValues()[]"), new Operation("java.lang.String getID()"), new Operation("de.elririo.remote.NetAccessor getNet()"), new Operation("de.elririo.remote.PlaceInstanceAccessor getPlaceInstance(de.elririo.net.NetElementID)"), new Operation("de.elririo.remote.TransitionInstanceAccessor getTransitionInstance(de.elririo.net.NetElementID)"), new Operation("boolean isInstanceOf(java.lang.Class)") };

    /**
     * Passed with every legacy newCall to identify this stub's interface in that protocol; the
     * reflective branch does not use it.
     */
    private static final long interfaceHash = -1677513737456726080L;

    /**
     * Leaves ref unset, so any call through this instance fails until a ref is supplied, as
     * RemoteObject does when a stub is read back from a stream.
     */
    public NetInstanceAccessorImpl_Stub() {
    }

    /**
     * Every method below sends its call through this.ref.
     */
    public NetInstanceAccessorImpl_Stub(RemoteRef ref) {
        super(ref);
    }

    @Override
    public AggregateAccessor asAggregate() throws ClassCastException, RemoteException {
        try {
            if (useNewInvoke) {
                // No arguments, so the argument array is null. The long is this method's hash,
                // which identifies it to the runtime. A reply of the wrong type fails the cast
                // with ClassCastException, which passes out unchanged as a RuntimeException.
                Object result = this.ref.invoke(this, asAggregateMethod, null, -543056864850122755L);

                return (AggregateAccessor) result;
            } else {
                // Operation 0 is the asAggregate entry in operations.
                RemoteCall call = this.ref.newCall(this, operations, 0, interfaceHash);

                // Sends the request and waits. An exception from the remote side is thrown by
                // invoke itself, so the reading below runs only after a normal reply.
                this.ref.invoke(call);

                AggregateAccessor value;

                try {
                    ObjectInput in = call.getInputStream();
                    Object obj = in.readObject();

                    value = (AggregateAccessor) obj;
                } catch (IOException e) {
                    // Stream failures and class-loading failures both become UnmarshalException.
                    // That is a RemoteException, so the outer catch passes it to the caller
                    // unchanged.
                    throw new UnmarshalException("error unmarshalling return", e);
                } catch (ClassNotFoundException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                } finally {
                    // In finally, so the call is released whether reading and casting succeed or
                    // throw.
                    this.ref.done(call);
                }

                return value;
            }
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Same steps as asAggregate with its own hash and operation 1. The reply is cast to
     * NetInstanceAccessor, so a reply of another type throws ClassCastException.
     */
    @Override
    public NetInstanceAccessor asNetInstance() throws ClassCastException, RemoteException {
        try {
            if (useNewInvoke) {
                Object result = this.ref.invoke(this, asNetInstanceMethod, null, -2624766755017795138L);

                return (NetInstanceAccessor) result;
            } else {
                RemoteCall call = this.ref.newCall(this, operations, 1, interfaceHash);

                this.ref.invoke(call);

                NetInstanceAccessor value;

                try {
                    ObjectInput in = call.getInputStream();
                    Object obj = in.readObject();

                    value = (NetInstanceAccessor) obj;
                } catch (IOException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                } catch (ClassNotFoundException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                } finally {
                    this.ref.done(call);
                }

                return value;
            }
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Operation 2. A null reply passes the String cast and is returned as null.
     */
    @Override
    public String asString() throws RemoteException {
        try {
            if (useNewInvoke) {
                Object result = this.ref.invoke(this, asStringMethod, null, 5959911983382352262L);

                return (String) result;
            } else {
                RemoteCall call = this.ref.newCall(this, operations, 2, interfaceHash);

                this.ref.invoke(call);

                String value;

                try {
                    ObjectInput in = call.getInputStream();
                    Object obj = in.readObject();

                    value = (String) obj;
                } catch (IOException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                } catch (ClassNotFoundException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                } finally {
                    this.ref.done(call);
                }

                return value;
            }
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Operation 3, with the same read, cast and done sequence as asAggregate.
     */
    @Override
    public TextTokenAccessor asTextToken() throws ClassCastException, RemoteException {
        try {
            if (useNewInvoke) {
                Object result = this.ref.invoke(this, asTextTokenMethod, null, 6660398387220513994L);

                return (TextTokenAccessor) result;
            } else {
                RemoteCall call = this.ref.newCall(this, operations, 3, interfaceHash);

                this.ref.invoke(call);

                TextTokenAccessor value;

                try {
                    ObjectInput in = call.getInputStream();
                    Object obj = in.readObject();

                    value = (TextTokenAccessor) obj;
                } catch (IOException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                } catch (ClassNotFoundException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                } finally {
                    this.ref.done(call);
                }

                return value;
            }
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    @Override
    public ObjectAccessor getField(int i) throws IllegalAccessException, RemoteException {
        try {
            if (useNewInvoke) {
                // The primitive i is boxed into an Integer because the reflective argument array
                // holds objects.
                Object result = this.ref.invoke(this, getFieldMethod, new Object[] { new Integer(i) },
                        -7728970917493560876L);

                return (ObjectAccessor) result;
            } else {
                // Operation 4. Here the argument is written after newCall and before invoke, the
                // order in which the call stream carries arguments ahead of the reply.
                RemoteCall call = this.ref.newCall(this, operations, 4, interfaceHash);

                try {
                    ObjectOutput out = call.getOutputStream();

                    // The legacy protocol carries the raw int, not an Integer object.
                    out.writeInt(i);
                } catch (IOException e) {
                    // A failure while writing the argument is reported as MarshalException,
                    // another RemoteException that the outer catch passes through.
                    throw new MarshalException("error marshalling arguments", e);
                }

                this.ref.invoke(call);

                ObjectAccessor value;

                try {
                    ObjectInput in = call.getInputStream();
                    Object obj = in.readObject();

                    value = (ObjectAccessor) obj;
                } catch (IOException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                } catch (ClassNotFoundException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                } finally {
                    this.ref.done(call);
                }

                return value;
            }
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (IllegalAccessException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    @Override
    public int getFieldCount() throws RemoteException {
        try {
            if (useNewInvoke) {
                Object result = this.ref.invoke(this, getFieldCountMethod, null, -6927040710213376216L);

                // The reflective invoke returns a primitive result boxed, so it is cast to Integer
                // and unboxed; a null reply would fail with NullPointerException.
                return ((Integer) result).intValue();
            } else {
                RemoteCall call = this.ref.newCall(this, operations, 5, interfaceHash);

                this.ref.invoke(call);

                Integer value;

                try {
                    ObjectInput in = call.getInputStream();
                    // The legacy branch reads a raw int with readInt, which loads no classes, so
                    // only IOException needs mapping here.
                    Object obj = new Integer(in.readInt());

                    value = (Integer) obj;
                } catch (IOException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                } finally {
                    this.ref.done(call);
                }

                return value.intValue();
            }
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    @Override
    public String[] getFieldNames() throws RemoteException {
        try {
            if (useNewInvoke) {
                // Operation 6 in the legacy branch. Either way the whole array arrives as one
                // serialized object and is cast to String[].
                Object result = this.ref.invoke(this, getFieldNamesMethod, null, -1951570492502571914L);

                return (String[]) result;
            } else {
                RemoteCall call = this.ref.newCall(this, operations, 6, interfaceHash);

                this.ref.invoke(call);

                String[] value;

                try {
                    ObjectInput in = call.getInputStream();
                    Object obj = in.readObject();

                    value = (String[]) obj;
                } catch (IOException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                } catch (ClassNotFoundException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                } finally {
                    this.ref.done(call);
                }

                return value;
            }
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    @Override
    public String[] getFieldValues() throws IllegalAccessException, RemoteException {
        try {
            if (useNewInvoke) {
                // Operation 7, read like getFieldNames. This method also declares
                // IllegalAccessException, which the catch chain passes through.
                Object result = this.ref.invoke(this, getFieldValuesMethod, null, 2308608475099201258L);

                return (String[]) result;
            } else {
                RemoteCall call = this.ref.newCall(this, operations, 7, interfaceHash);

                this.ref.invoke(call);

                String[] value;

                try {
                    ObjectInput in = call.getInputStream();
                    Object obj = in.readObject();

                    value = (String[]) obj;
                } catch (IOException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                } catch (ClassNotFoundException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                } finally {
                    this.ref.done(call);
                }

                return value;
            }
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (IllegalAccessException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    @Override
    public String getID() throws RemoteException {
        try {
            if (useNewInvoke) {
                Object result = this.ref.invoke(this, getIDMethod, null, -3973066801809333383L);

                return (String) result;
            } else {
                // Operation 8. A null reply is returned as null.
                RemoteCall call = this.ref.newCall(this, operations, 8, interfaceHash);

                this.ref.invoke(call);

                String value;

                try {
                    ObjectInput in = call.getInputStream();
                    Object obj = in.readObject();

                    value = (String) obj;
                } catch (IOException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                } catch (ClassNotFoundException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                } finally {
                    this.ref.done(call);
                }

                return value;
            }
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    @Override
    public NetAccessor getNet() throws RemoteException {
        try {
            if (useNewInvoke) {
                Object result = this.ref.invoke(this, getNetMethod, null, 2018895626454575563L);

                return (NetAccessor) result;
            } else {
                // Operation 9, read and cast like the other object-returning calls.
                RemoteCall call = this.ref.newCall(this, operations, 9, interfaceHash);

                this.ref.invoke(call);

                NetAccessor value;

                try {
                    ObjectInput in = call.getInputStream();
                    Object obj = in.readObject();

                    value = (NetAccessor) obj;
                } catch (IOException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                } catch (ClassNotFoundException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                } finally {
                    this.ref.done(call);
                }

                return value;
            }
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    @Override
    public PlaceInstanceAccessor getPlaceInstance(NetElementID id) throws RemoteException {
        try {
            if (useNewInvoke) {
                // Sends id inside the argument array. The legacy branch below sends it with
                // writeObject instead.
                Object result = this.ref.invoke(this, getPlaceInstanceMethod, new Object[] { id },
                        -2674259999289534162L);

                return (PlaceInstanceAccessor) result;
            } else {
                RemoteCall call = this.ref.newCall(this, operations, 10, interfaceHash);

                try {
                    ObjectOutput out = call.getOutputStream();

                    // writeObject needs a serializable id; otherwise the stream throws an
                    // IOException, which becomes MarshalException. A null id is written as null.
                    out.writeObject(id);
                } catch (IOException e) {
                    throw new MarshalException("error marshalling arguments", e);
                }

                this.ref.invoke(call);

                PlaceInstanceAccessor value;

                try {
                    ObjectInput in = call.getInputStream();
                    Object obj = in.readObject();

                    value = (PlaceInstanceAccessor) obj;
                } catch (IOException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                } catch (ClassNotFoundException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                } finally {
                    this.ref.done(call);
                }

                return value;
            }
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    @Override
    public TransitionInstanceAccessor getTransitionInstance(NetElementID id) throws RemoteException {
        try {
            if (useNewInvoke) {
                Object result = this.ref.invoke(this, getTransitionInstanceMethod, new Object[] { id },
                        -6914581144598359306L);

                return (TransitionInstanceAccessor) result;
            } else {
                // Operation 11, with id sent exactly as in getPlaceInstance.
                RemoteCall call = this.ref.newCall(this, operations, 11, interfaceHash);

                try {
                    ObjectOutput out = call.getOutputStream();

                    out.writeObject(id);
                } catch (IOException e) {
                    throw new MarshalException("error marshalling arguments", e);
                }

                this.ref.invoke(call);

                TransitionInstanceAccessor value;

                try {
                    ObjectInput in = call.getInputStream();
                    Object obj = in.readObject();

                    value = (TransitionInstanceAccessor) obj;
                } catch (IOException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                } catch (ClassNotFoundException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                } finally {
                    this.ref.done(call);
                }

                return value;
            }
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    @Override
    public boolean isInstanceOf(Class c) throws RemoteException {
        try {
            if (useNewInvoke) {
                // The Class argument travels as an object in both branches. The reply comes back
                // boxed and is unboxed here.
                Object result = this.ref.invoke(this, isInstanceOfMethod, new Object[] { c }, 7142951176643739440L);

                return ((Boolean) result).booleanValue();
            } else {
                // Operation 12, the last entry of operations.
                RemoteCall call = this.ref.newCall(this, operations, 12, interfaceHash);

                try {
                    ObjectOutput out = call.getOutputStream();

                    out.writeObject(c);
                } catch (IOException e) {
                    throw new MarshalException("error marshalling arguments", e);
                }

                this.ref.invoke(call);

                boolean value;

                try {
                    ObjectInput in = call.getInputStream();

                    // The legacy reply is a raw boolean, so readBoolean is used and there is no
                    // ClassNotFoundException clause.
                    value = in.readBoolean();
                } catch (IOException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                } finally {
                    this.ref.done(call);
                }

                return value;
            }
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
}
