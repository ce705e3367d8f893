/*
 * Client-side proxy for a remote AggregateAccessor: each interface method forwards the call
 * through the inherited RemoteRef ref and returns the remote result. The static initializer
 * chooses the calling style once for all methods. If RemoteRef has invoke(Remote, Method,
 * Object[], long), a call passes the reflected Method, the boxed arguments and a per-method hash.
 * Otherwise it opens a RemoteCall with an operation index and the interface hash, marshals the
 * arguments itself, invokes, reads the result and finishes with done. RuntimeException,
 * RemoteException and each method's declared checked exceptions pass through unchanged; any other
 * checked exception is wrapped in UnexpectedException.
 */
package de.elririo.remote;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.rmi.MarshalException;
import java.rmi.Remote;
import java.rmi.UnmarshalException;
import java.rmi.server.RemoteCall;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;

public final class AggregateAccessorImpl_Stub extends RemoteStub
        implements AggregateAccessor, ObjectAccessor, Remote {

    /**
     * The index passed to newCall selects the matching case in
     * AggregateAccessorImpl_Skel.dispatch, so this order must equal the skeleton's table.
     */
    private static final java.rmi.server.Operation[] operations = {
            new java.rmi.server.Operation("de.elririo.remote.AggregateAccessor asAggregate()"), //$NON-NLS-1$
            new java.rmi.server.Operation("de.elririo.remote.NetInstanceAccessor asNetInstance()"), //$NON-NLS-1$
            new java.rmi.server.Operation("java.lang.String asString()"), //$NON-NLS-1$
            new java.rmi.server.Operation("de.elririo.remote.TextTokenAccessor asTextToken()"), //$NON-NLS-1$
            new java.rmi.server.Operation("de.elririo.remote.AggregateAccessor.AggregateEnumerationAccessor elements()"), //$NON-NLS-1$
            new java.rmi.server.Operation("de.elririo.remote.ObjectAccessor getField(int)"), //$NON-NLS-1$
            new java.rmi.server.Operation("int getFieldCount()"), //$NON-NLS-1$
            new java.rmi.server.Operation("java.lang.String getFieldNames()[]"), //$NON-NLS-1$
            new java.rmi.server.Operation("java.lang.String getFieldValues()[]"), //$NON-NLS-1$
            new java.rmi.server.Operation("boolean isInstanceOf(java.lang.Class)") //$NON-NLS-1$
    };

    /**
     * Sent with every fallback-path call. The skeleton rejects the call with
     * SkeletonMismatchException unless its own interfaceHash is the same value.
     */
    private static final long interfaceHash = 7189163941068476834L;

    /**
     * The stub is serializable through RemoteStub. Fixing this value keeps its serialized form's
     * version stable.
     */
    private static final long serialVersionUID = 2;

    /**
     * Written only in the static initializer. It is true only when the invoke overload and all ten
     * reflected methods were found.
     */
    private static boolean useNewInvoke;

    /**
     * This field and the nine below it are set only on the reflective-invoke path. They are read
     * only when useNewInvoke is true.
     */
    private static java.lang.reflect.Method $method_asAggregate_0;

    private static java.lang.reflect.Method $method_asNetInstance_1;

    private static java.lang.reflect.Method $method_asString_2;

    private static java.lang.reflect.Method $method_asTextToken_3;

    private static java.lang.reflect.Method $method_elements_4;

    private static java.lang.reflect.Method $method_getField_5;

    private static java.lang.reflect.Method $method_getFieldCount_6;

    private static java.lang.reflect.Method $method_getFieldNames_7;

    private static java.lang.reflect.Method $method_getFieldValues_8;

    private static java.lang.reflect.Method $method_isInstanceOf_9;

    static {
        try {
            // Probes for the four-argument invoke overload. A NoSuchMethodException from this
            // lookup, or from any lookup that follows, selects the fallback path.
            Class<?> remoteRefClass = (classForName("java.rmi.server.RemoteRef")); //$NON-NLS-1$
            remoteRefClass.getMethod("invoke", new java.lang.Class[]{ //$NON-NLS-1$
                    (classForName("java.rmi.Remote")), //$NON-NLS-1$
                    (classForName("java.lang.reflect.Method")), //$NON-NLS-1$
                    (classForName("[Ljava.lang.Object;")), long.class}); //$NON-NLS-1$
            // The flag is set before the method lookups, so a later failed lookup reaches the
            // catch block and turns it back off.
            useNewInvoke = true;
            // Nine of the methods are resolved on ObjectAccessor. elements is resolved on
            // AggregateAccessor.
            $method_asAggregate_0 = (classForName("de.elririo.remote.ObjectAccessor")).getMethod("asAggregate", new java.lang.Class[]{}); //$NON-NLS-1$//$NON-NLS-2$
            $method_asNetInstance_1 = (classForName("de.elririo.remote.ObjectAccessor")).getMethod("asNetInstance", new java.lang.Class[]{}); //$NON-NLS-1$//$NON-NLS-2$
            $method_asString_2 = (classForName("de.elririo.remote.ObjectAccessor")).getMethod("asString", new java.lang.Class[]{}); //$NON-NLS-1$//$NON-NLS-2$
            $method_asTextToken_3 = (classForName("de.elririo.remote.ObjectAccessor")).getMethod("asTextToken", new java.lang.Class[]{}); //$NON-NLS-1$//$NON-NLS-2$
            $method_elements_4 = (classForName("de.elririo.remote.AggregateAccessor")).getMethod("elements", new java.lang.Class[]{}); //$NON-NLS-1$//$NON-NLS-2$
            $method_getField_5 = (classForName("de.elririo.remote.ObjectAccessor")).getMethod("getField", new java.lang.Class[]{int.class}); //$NON-NLS-1$//$NON-NLS-2$
            $method_getFieldCount_6 = (classForName("de.elririo.remote.ObjectAccessor")).getMethod("getFieldCount", new java.lang.Class[]{}); //$NON-NLS-1$//$NON-NLS-2$
            $method_getFieldNames_7 = (classForName("de.elririo.remote.ObjectAccessor")).getMethod("getFieldNames", new java.lang.Class[]{}); //$NON-NLS-1$//$NON-NLS-2$
            $method_getFieldValues_8 = (classForName("de.elririo.remote.ObjectAccessor")).getMethod("getFieldValues", new java.lang.Class[]{}); //$NON-NLS-1$//$NON-NLS-2$
            $method_isInstanceOf_9 = (classForName("de.elririo.remote.ObjectAccessor")).getMethod("isInstanceOf", new java.lang.Class[]{classForName("java.lang.Class")}); //$NON-NLS-1$//$NON-NLS-2$
        } catch (java.lang.NoSuchMethodException ex) {
            // Any of the eleven lookups failing leaves every call on the newCall/invoke/done path.
            useNewInvoke = false;
        }
    }

    public AggregateAccessorImpl_Stub() {
    }

    /**
     * Every method in this class sends its call through the ref handed in here.
     */
    public AggregateAccessorImpl_Stub(RemoteRef ref) {
        super(ref);
    }

    @Override
    public AggregateAccessor asAggregate()
            throws java.lang.ClassCastException, java.rmi.RemoteException {
        try {
            // A no-argument method passes null as the argument array. The hash identifies the
            // method, and the skeleton maps this same hash to index 0.
            if (useNewInvoke) {
                Object $result = ref.invoke(this, $method_asAggregate_0, null,
                        -8038832835782183225L);
                return ((AggregateAccessor) $result);
            }
            // Fallback path: index 0 with the interface hash selects asAggregate on the skeleton
            // side.
            RemoteCall call = ref.newCall(this, operations, 0, interfaceHash);
            ref.invoke(call);
            try {
                ObjectInput in = call.getInputStream();
                // The result is read as an object and then cast. A result of another type raises
                // ClassCastException, which is declared and passes through unchanged.
                Object $result = in.readObject();
                return ((AggregateAccessor) $result);
            } catch (IOException ex) {
                throw new UnmarshalException(
                        "error unmarshalling return", ex); //$NON-NLS-1$
            }
            catch (java.lang.ClassNotFoundException ex) {
                throw new UnmarshalException(
                        "error unmarshalling return", ex); //$NON-NLS-1$
            } finally {
                // done runs in the finally block, so the call is completed even when reading the
                // result fails.
                ref.done(call);
            }
        } catch (java.lang.RuntimeException ex) {
            throw ex;
        } catch (java.rmi.RemoteException ex) {
            throw ex;
        } catch (java.lang.Exception ex) {
            throw new java.rmi.UnexpectedException(
                    "undeclared checked exception", ex); //$NON-NLS-1$
        }
    }

    @Override
    public NetInstanceAccessor asNetInstance()
            throws java.lang.ClassCastException, java.rmi.RemoteException {
        try {
            if (useNewInvoke) {
                Object $result = ref.invoke(this, $method_asNetInstance_1, null,
                        -6976941222205211686L);
                return ((NetInstanceAccessor) $result);
            }
            // Same pattern as asAggregate, with index 1 and this method's own hash.
            RemoteCall call = ref.newCall(this, operations, 1, interfaceHash);
            ref.invoke(call);
            try {
                ObjectInput in = call.getInputStream();
                Object $result = in.readObject();
                return ((NetInstanceAccessor) $result);
            } catch (IOException ex) {
                throw new UnmarshalException(
                        "error unmarshalling return", ex); //$NON-NLS-1$
            }
            catch (java.lang.ClassNotFoundException ex) {
                throw new UnmarshalException(
                        "error unmarshalling return", ex); //$NON-NLS-1$
            } finally {
                ref.done(call);
            }
        } catch (java.lang.RuntimeException ex) {
            throw ex;
        } catch (java.rmi.RemoteException ex) {
            throw ex;
        } catch (java.lang.Exception ex) {
            throw new java.rmi.UnexpectedException(
                    "undeclared checked exception", ex); //$NON-NLS-1$
        }
    }

    @Override
    public java.lang.String asString() throws java.rmi.RemoteException {
        try {
            if (useNewInvoke) {
                Object $result = ref.invoke(this, $method_asString_2, null,
                        5959911983382352262L);
                // The cast to String also covers a null result, which passes through unchanged.
                return ((java.lang.String) $result);
            }
            RemoteCall call = ref.newCall(this, operations, 2, interfaceHash);
            ref.invoke(call);
            try {
                ObjectInput in = call.getInputStream();
                Object $result = in.readObject();
                return ((java.lang.String) $result);
            } catch (IOException ex) {
                throw new UnmarshalException(
                        "error unmarshalling return", ex); //$NON-NLS-1$
            }
            catch (java.lang.ClassNotFoundException ex) {
                throw new UnmarshalException(
                        "error unmarshalling return", ex); //$NON-NLS-1$
            } finally {
                ref.done(call);
            }
        } catch (java.lang.RuntimeException ex) {
            throw ex;
        } catch (java.rmi.RemoteException ex) {
            throw ex;
        } catch (java.lang.Exception ex) {
            throw new java.rmi.UnexpectedException(
                    "undeclared checked exception", ex); //$NON-NLS-1$
        }
    }

    @Override
    public TextTokenAccessor asTextToken()
            throws java.lang.ClassCastException, java.rmi.RemoteException {
        try {
            if (useNewInvoke) {
                Object $result = ref.invoke(this, $method_asTextToken_3, null,
                        -835956640576714748L);
                return ((TextTokenAccessor) $result);
            }
            RemoteCall call = ref.newCall(this, operations, 3, interfaceHash);
            ref.invoke(call);
            try {
                ObjectInput in = call.getInputStream();
                Object $result = in.readObject();
                return ((TextTokenAccessor) $result);
            } catch (IOException ex) {
                throw new UnmarshalException(
                        "error unmarshalling return", ex); //$NON-NLS-1$
            }
            catch (java.lang.ClassNotFoundException ex) {
                throw new UnmarshalException(
                        "error unmarshalling return", ex); //$NON-NLS-1$
            } finally {
                ref.done(call);
            }
        } catch (java.lang.RuntimeException ex) {
            throw ex;
        } catch (java.rmi.RemoteException ex) {
            throw ex;
        } catch (java.lang.Exception ex) {
            throw new java.rmi.UnexpectedException(
                    "undeclared checked exception", ex); //$NON-NLS-1$
        }
    }

    /**
     * ClassNotFoundException is turned into NoClassDefFoundError. Being an Error, it escapes the
     * static initializer's catch, which handles only NoSuchMethodException, so class
     * initialisation fails instead of falling back.
     */
    static java.lang.Class<?> classForName(java.lang.String s) {
        try {
            return Class.forName(s);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    @Override
    public AggregateAccessor.AggregateEnumerationAccessor elements()
            throws java.rmi.RemoteException {
        try {
            if (useNewInvoke) {
                Object $result = ref.invoke(this, $method_elements_4, null,
                        -7965081414265623596L);
                return ((AggregateAccessor.AggregateEnumerationAccessor) $result);
            }
            RemoteCall call = ref.newCall(this, operations, 4, interfaceHash);
            ref.invoke(call);
            try {
                ObjectInput in = call.getInputStream();
                Object $result = in.readObject();
                return ((AggregateAccessor.AggregateEnumerationAccessor) $result);
            } catch (IOException ex) {
                throw new UnmarshalException(
                        "error unmarshalling return", ex); //$NON-NLS-1$
            }
            catch (java.lang.ClassNotFoundException ex) {
                throw new UnmarshalException(
                        "error unmarshalling return", ex); //$NON-NLS-1$
            } finally {
                ref.done(call);
            }
        } catch (java.lang.RuntimeException ex) {
            throw ex;
        } catch (java.rmi.RemoteException ex) {
            throw ex;
        } catch (java.lang.Exception ex) {
            throw new java.rmi.UnexpectedException(
                    "undeclared checked exception", ex); //$NON-NLS-1$
        }
    }

    @Override
    public ObjectAccessor getField(int id)
            throws java.lang.IllegalAccessException, java.rmi.RemoteException {
        try {
            if (useNewInvoke) {
                // The int argument is boxed into an Integer so it can be passed in the Object[]
                // the reflective invoke takes.
                Object $result = ref.invoke(this, $method_getField_5,
                        new java.lang.Object[]{(java.lang.Integer) id},
                        -3823891964165974922L);
                return ((ObjectAccessor) $result);
            }
            RemoteCall call = ref.newCall(this, operations, 5, interfaceHash);
            try {
                // Arguments must be written before ref.invoke sends the call. writeInt matches the
                // skeleton's readInt for this operation.
                ObjectOutput out = call.getOutputStream();
                out.writeInt(id);
            } catch (IOException ex) {
                // A failure to write the argument happens before invoke, so no done is called for
                // this call.
                throw new MarshalException(
                        "error marshalling arguments", ex); //$NON-NLS-1$
            }
            ref.invoke(call);
            try {
                ObjectInput in = call.getInputStream();
                Object $result = in.readObject();
                return ((ObjectAccessor) $result);
            } catch (IOException ex) {
                throw new UnmarshalException(
                        "error unmarshalling return", ex); //$NON-NLS-1$
            }
            catch (java.lang.ClassNotFoundException ex) {
                throw new UnmarshalException(
                        "error unmarshalling return", ex); //$NON-NLS-1$
            } finally {
                ref.done(call);
            }
        } catch (java.lang.RuntimeException ex) {
            throw ex;
        } catch (java.rmi.RemoteException ex) {
            throw ex;
        } catch (java.lang.IllegalAccessException ex) {
            throw ex;
        } catch (java.lang.Exception ex) {
            throw new java.rmi.UnexpectedException(
                    "undeclared checked exception", ex); //$NON-NLS-1$
        }
    }

    @Override
    public int getFieldCount() throws java.rmi.RemoteException {
        try {
            if (useNewInvoke) {
                Object $result = ref.invoke(this, $method_getFieldCount_6, null,
                        -6927040710213376216L);
                // The reflective path returns the int boxed as an Integer, which is unboxed here.
                // A null result would throw NullPointerException.
                return ((java.lang.Integer) $result).intValue();
            }
            RemoteCall call = ref.newCall(this, operations, 6, interfaceHash);
            ref.invoke(call);
            try {
                ObjectInput in = call.getInputStream();
                // readInt can fail only with IOException, so, unlike the object-returning methods,
                // there is no ClassNotFoundException branch.
                int $result = in.readInt();
                return $result;
            } catch (IOException ex) {
                throw new UnmarshalException(
                        "error unmarshalling return", ex); //$NON-NLS-1$
            } finally {
                ref.done(call);
            }
        } catch (java.lang.RuntimeException ex) {
            throw ex;
        } catch (java.rmi.RemoteException ex) {
            throw ex;
        } catch (java.lang.Exception ex) {
            throw new java.rmi.UnexpectedException(
                    "undeclared checked exception", ex); //$NON-NLS-1$
        }
    }

    @Override
    public java.lang.String[] getFieldNames() throws java.rmi.RemoteException {
        try {
            if (useNewInvoke) {
                Object $result = ref.invoke(this, $method_getFieldNames_7, null,
                        -1951570492502571914L);
                return ((java.lang.String[]) $result);
            }
            RemoteCall call = ref.newCall(this, operations, 7, interfaceHash);
            ref.invoke(call);
            try {
                ObjectInput in = call.getInputStream();
                Object $result = in.readObject();
                return ((java.lang.String[]) $result);
            } catch (IOException ex) {
                throw new UnmarshalException(
                        "error unmarshalling return", ex); //$NON-NLS-1$
            }
            catch (java.lang.ClassNotFoundException ex) {
                throw new UnmarshalException(
                        "error unmarshalling return", ex); //$NON-NLS-1$
            } finally {
                ref.done(call);
            }
        } catch (java.lang.RuntimeException ex) {
            throw ex;
        } catch (java.rmi.RemoteException ex) {
            throw ex;
        } catch (java.lang.Exception ex) {
            throw new java.rmi.UnexpectedException(
                    "undeclared checked exception", ex); //$NON-NLS-1$
        }
    }

    @Override
    public java.lang.String[] getFieldValues()
            throws java.lang.IllegalAccessException, java.rmi.RemoteException {
        try {
            if (useNewInvoke) {
                Object $result = ref.invoke(this, $method_getFieldValues_8, null,
                        2308608475099201258L);
                return ((java.lang.String[]) $result);
            }
            RemoteCall call = ref.newCall(this, operations, 8, interfaceHash);
            ref.invoke(call);
            try {
                ObjectInput in = call.getInputStream();
                Object $result = in.readObject();
                return ((java.lang.String[]) $result);
            } catch (IOException ex) {
                throw new UnmarshalException(
                        "error unmarshalling return", ex); //$NON-NLS-1$
            }
            catch (java.lang.ClassNotFoundException ex) {
                throw new UnmarshalException(
                        "error unmarshalling return", ex); //$NON-NLS-1$
            } finally {
                ref.done(call);
            }
        } catch (java.lang.RuntimeException ex) {
            throw ex;
        } catch (java.rmi.RemoteException ex) {
            throw ex;
        } catch (java.lang.IllegalAccessException ex) {
            throw ex;
        } catch (java.lang.Exception ex) {
            throw new java.rmi.UnexpectedException(
                    "undeclared checked exception", ex); //$NON-NLS-1$
        }
    }

    @Override
    public boolean isInstanceOf(java.lang.Class type)
            throws java.rmi.RemoteException {
        try {
            if (useNewInvoke) {
                Object $result = ref.invoke(this, $method_isInstanceOf_9,
                        new java.lang.Object[]{type}, 7142951176643739440L);
                // The boolean result comes back boxed as a Boolean on the reflective path.
                return ((java.lang.Boolean) $result).booleanValue();
            }
            RemoteCall call = ref.newCall(this, operations, 9, interfaceHash);
            try {
                ObjectOutput out = call.getOutputStream();
                // The Class argument is serialized with writeObject, and the skeleton reads it
                // back with readObject.
                out.writeObject(type);
            } catch (IOException ex) {
                throw new MarshalException(
                        "error marshalling arguments", ex); //$NON-NLS-1$
            }
            ref.invoke(call);
            try {
                ObjectInput in = call.getInputStream();
                // readBoolean matches the skeleton's writeBoolean for operation 9.
                boolean $result = in.readBoolean();
                return $result;
            } catch (IOException ex) {
                throw new UnmarshalException(
                        "error unmarshalling return", ex); //$NON-NLS-1$
            } finally {
                ref.done(call);
            }
        } catch (java.lang.RuntimeException ex) {
            throw ex;
        } catch (java.rmi.RemoteException ex) {
            throw ex;
        } catch (java.lang.Exception ex) {
            throw new java.rmi.UnexpectedException(
                    "undeclared checked exception", ex); //$NON-NLS-1$
        }
    }
}
