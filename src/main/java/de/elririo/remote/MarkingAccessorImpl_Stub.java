/*
 * Client-side proxy for MarkingAccessor: each interface method forwards its call through the
 * inherited RemoteRef to a server object and returns the value sent back. A static initializer
 * decides once, for the whole class, which of two call styles every method uses. If RemoteRef
 * offers invoke(Remote, Method, Object[], long), methods pass their reflected Method, boxed
 * arguments and a per-method hash to that call. Otherwise each method opens a RemoteCall by
 * operation index, writes its int argument, invokes, reads the return value and releases the call
 * with done. Exceptions are sorted the same way everywhere: runtime and remote exceptions pass
 * through, and other checked exceptions are wrapped in UnexpectedException.
 */
package de.elririo.remote;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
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
 * Implements MarkingAccessor so callers use it like the local interface, while all work happens
 * remotely through the ref field inherited from RemoteStub.
 */
public final class MarkingAccessorImpl_Stub extends RemoteStub implements MarkingAccessor, Remote {

    /**
     * Operation descriptors for the index-based path; an entry's position is the opnum its method
     * passes to newCall, so getAllTokenFreeCounts uses 0 and removeOneOf uses 13. Reordering or
     * inserting entries without changing those indexes would send index-path calls to the wrong
     * server method.
     */
    private static final Operation[] operations = {
        new Operation("int getAllTokenFreeCounts()[]"),
        new Operation("java.lang.String getAllTokenStrings()[]"),
        new Operation("boolean getAllTokenTested()[]"),
        new Operation("double getCurrentTime()"),
        new Operation("int getDistinctTokenCount()"),
        new Operation("int getFreeTokenCount()"),
        new Operation("int getTestedTokenCount()"),
        new Operation("de.elririo.remote.ObjectAccessor getToken(int)"),
        new Operation("int getTokenFreeCount(int)"),
        new Operation("java.lang.String getTokenString(int)"),
        new Operation("boolean getTokenTested(int)"),
        new Operation("int getTokenTimeMultiplicities(int)[]"),
        new Operation("double getTokenTimes(int)[]"),
        new Operation("boolean removeOneOf(int)"),
    };

    /**
     * Passed with every newCall on the index path to identify this interface to the server; the
     * reflective path does not use it.
     */
    private static final long interfaceHash = -1289294148262441750L;

    /**
     * Fixed stream version for serializing the stub itself, since RemoteStub is Serializable.
     */
    private static final long serialVersionUID = 2;

    /**
     * Written only by the static initializer and read by every method to pick a call style. It
     * ends false when RemoteRef lacks the four-argument invoke, or when any MarkingAccessor method
     * lookup fails.
     */
    private static boolean useNewInvoke;
    /**
     * Reflected interface methods, numbered like the operations array, handed to ref.invoke on the
     * reflective path; when the initializer falls back they may be null, but they are then never
     * read.
     */
    private static java.lang.reflect.Method $method_getAllTokenFreeCounts_0;
    private static java.lang.reflect.Method $method_getAllTokenStrings_1;
    private static java.lang.reflect.Method $method_getAllTokenTested_2;
    private static java.lang.reflect.Method $method_getCurrentTime_3;
    private static java.lang.reflect.Method $method_getDistinctTokenCount_4;
    private static java.lang.reflect.Method $method_getFreeTokenCount_5;
    private static java.lang.reflect.Method $method_getTestedTokenCount_6;
    private static java.lang.reflect.Method $method_getToken_7;
    private static java.lang.reflect.Method $method_getTokenFreeCount_8;
    private static java.lang.reflect.Method $method_getTokenString_9;
    private static java.lang.reflect.Method $method_getTokenTested_10;
    private static java.lang.reflect.Method $method_getTokenTimeMultiplicities_11;
    private static java.lang.reflect.Method $method_getTokenTimes_12;
    private static java.lang.reflect.Method $method_removeOneOf_13;

    /**
     * These Class fields are initialized in declaration order before the static block below, which
     * needs all five of them. Each is resolved through $class, so a missing class stops class
     * loading with NoClassDefFoundError.
     */
    static Class $class_java_lang_reflect_Method = $class("java.lang.reflect.Method");

    static Class $class_java_rmi_server_RemoteRef = $class(
            "java.rmi.server.RemoteRef"
    );

    static Class $class_java_rmi_Remote = $class("java.rmi.Remote");

    /**
     * Class of Object[], named in JVM descriptor form because Class.forName needs that syntax for
     * array types; it is the third parameter type of the reflective invoke.
     */
    static Class $array_java_lang_Object = $class("[Ljava.lang.Object;");

    static Class $class_de_elririo_remote_MarkingAccessor = $class(
            "de.elririo.remote.MarkingAccessor"
    );

    static {
        // Probes for RemoteRef.invoke(Remote, Method, Object[], long); when it is absent,
        // getMethod throws NoSuchMethodException and control jumps to the catch before any
        // interface lookup.
        try {
            $class_java_rmi_server_RemoteRef.getMethod(
                    "invoke",
                    new Class[]{$class_java_rmi_Remote,
                            $class_java_lang_reflect_Method,
                            $array_java_lang_Object,
                            Long.TYPE
                    }
            );
            // Set before the lookups below, so a NoSuchMethodException from any of them also lands
            // in the catch and turns the flag back to false.
            useNewInvoke = true;
            // A null parameter array matches a method with no parameters, as used for the seven
            // no-argument methods.
            $method_getAllTokenFreeCounts_0 = $class_de_elririo_remote_MarkingAccessor.getMethod(
                    "getAllTokenFreeCounts",
                    (Class[]) null
            );
            $method_getAllTokenStrings_1 = $class_de_elririo_remote_MarkingAccessor.getMethod(
                    "getAllTokenStrings",
                    (Class[]) null
            );
            $method_getAllTokenTested_2 = $class_de_elririo_remote_MarkingAccessor.getMethod(
                    "getAllTokenTested",
                    (Class[]) null
            );
            $method_getCurrentTime_3 = $class_de_elririo_remote_MarkingAccessor.getMethod(
                    "getCurrentTime",
                    (Class[]) null
            );
            $method_getDistinctTokenCount_4 = $class_de_elririo_remote_MarkingAccessor.getMethod(
                    "getDistinctTokenCount",
                    (Class[]) null
            );
            $method_getFreeTokenCount_5 = $class_de_elririo_remote_MarkingAccessor.getMethod(
                    "getFreeTokenCount",
                    (Class[]) null
            );
            $method_getTestedTokenCount_6 = $class_de_elririo_remote_MarkingAccessor.getMethod(
                    "getTestedTokenCount",
                    (Class[]) null
            );
            // The remaining lookups pass Integer.TYPE, the class of primitive int, because these
            // methods take an int; Integer.class would not match and would trigger the fallback.
            $method_getToken_7 = $class_de_elririo_remote_MarkingAccessor.getMethod(
                    "getToken",
                    new Class[]{Integer.TYPE}
            );
            $method_getTokenFreeCount_8 = $class_de_elririo_remote_MarkingAccessor.getMethod(
                    "getTokenFreeCount",
                    new Class[]{Integer.TYPE}
            );
            $method_getTokenString_9 = $class_de_elririo_remote_MarkingAccessor.getMethod(
                    "getTokenString",
                    new Class[]{Integer.TYPE}
            );
            $method_getTokenTested_10 = $class_de_elririo_remote_MarkingAccessor.getMethod(
                    "getTokenTested",
                    new Class[]{Integer.TYPE}
            );
            $method_getTokenTimeMultiplicities_11 = $class_de_elririo_remote_MarkingAccessor.getMethod(
                    "getTokenTimeMultiplicities",
                    new Class[]{Integer.TYPE}
            );
            $method_getTokenTimes_12 = $class_de_elririo_remote_MarkingAccessor.getMethod(
                    "getTokenTimes",
                    new Class[]{Integer.TYPE}
            );
            $method_removeOneOf_13 = $class_de_elririo_remote_MarkingAccessor.getMethod(
                    "removeOneOf",
                    new Class[]{Integer.TYPE}
            );
        } catch (NoSuchMethodException e) {
            // From here on every method uses newCall, invoke(RemoteCall) and done with the
            // operations table and interfaceHash.
            useNewInvoke = false;
        }
    }

    /**
     * Leaves the inherited ref null; only the RemoteRef constructor binds the stub to a server
     * object.
     */
    public MarkingAccessorImpl_Stub() {
    }

    public MarkingAccessorImpl_Stub(RemoteRef ref) {
        // Every method of this stub sends its call through the reference stored here.
        super(ref);
    }

    /**
     * Resolves a class by name for the static field initializers. The checked
     * ClassNotFoundException is rethrown as NoClassDefFoundError because a static initializer
     * cannot throw checked exceptions.
     */
    static Class $class(String s) {
        try {
            return Class.forName(s);
        } catch (ClassNotFoundException x) {
            throw new NoClassDefFoundError(x.getMessage());
        }
    }

    /**
     * Reflective path: with no arguments, null is passed as the argument array, and the result
     * arrives already deserialized. Index path: operation 0 is opened, nothing is written, and the
     * array is read back with readObject.
     */
    public int[] getAllTokenFreeCounts() throws RemoteException {
        try {
            if (useNewInvoke) {
                // The long constant is the per-method hash that this form of RemoteRef.invoke
                // takes to name the target method. Each method has its own hash, and it has to
                // match what the server expects.
                return (int[]) ref.invoke(
                        this, $method_getAllTokenFreeCounts_0, null,
                        5514889674732388309L
                );
            }
            RemoteCall call = ref.newCall(this, operations, 0, interfaceHash);
            // Sends the request and blocks until the reply arrives; the return value is then read
            // from the call's input stream.
            ref.invoke(call);
            try {
                ObjectInput in = call.getInputStream();
                Object obj = in.readObject();
                return (int[]) obj;
            } catch (IOException e) {
                throw new UnmarshalException("error unmarshalling return", e);
            } catch (ClassNotFoundException e) {
                throw new UnmarshalException("error unmarshalling return", e);
            } finally {
                // Releases the call after every outcome of the read, including an unmarshalling
                // error or a failed cast.
                ref.done(call);
            }
        } catch (RuntimeException e) {
            // MarshalException and UnmarshalException are RemoteException subclasses, so they pass
            // through unchanged along with runtime exceptions. ref.invoke declares Exception, so
            // any other checked exception reaches the last catch and is wrapped to fit the throws
            // RemoteException clause.
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Same two paths as getAllTokenFreeCounts, using operation 1. A reply whose class is not
     * String[] fails the cast with ClassCastException, which passes through unwrapped as a runtime
     * exception.
     */
    public String[] getAllTokenStrings() throws RemoteException {
        try {
            if (useNewInvoke) {
                return (String[]) ref.invoke(
                        this, $method_getAllTokenStrings_1, null,
                        -21192138075975584L
                );
            }
            // Index 1 selects the java.lang.String getAllTokenStrings()[] descriptor in
            // operations.
            RemoteCall call = ref.newCall(this, operations, 1, interfaceHash);
            ref.invoke(call);
            try {
                ObjectInput in = call.getInputStream();
                Object obj = in.readObject();
                return (String[]) obj;
            } catch (IOException e) {
                throw new UnmarshalException("error unmarshalling return", e);
            } catch (ClassNotFoundException e) {
                throw new UnmarshalException("error unmarshalling return", e);
            } finally {
                ref.done(call);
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
     * Operation 2; the boolean array comes back as a serialized object, so the index path uses
     * readObject and also has to handle ClassNotFoundException.
     */
    public boolean[] getAllTokenTested() throws RemoteException {
        try {
            if (useNewInvoke) {
                return (boolean[]) ref.invoke(
                        this, $method_getAllTokenTested_2, null,
                        -6452137789069201147L
                );
            }
            RemoteCall call = ref.newCall(this, operations, 2, interfaceHash);
            ref.invoke(call);
            try {
                ObjectInput in = call.getInputStream();
                Object obj = in.readObject();
                return (boolean[]) obj;
            } catch (IOException e) {
                throw new UnmarshalException("error unmarshalling return", e);
            } catch (ClassNotFoundException e) {
                throw new UnmarshalException("error unmarshalling return", e);
            } finally {
                ref.done(call);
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
     * A primitive double result: the reflective invoke returns it boxed as a Double, which is
     * unboxed here. The index path reads the raw value with readDouble, so no
     * ClassNotFoundException can occur and only IOException is caught.
     */
    public double getCurrentTime() throws RemoteException {
        try {
            if (useNewInvoke) {
                return ((Double) ref.invoke(
                        this, $method_getCurrentTime_3, null,
                        4140039875140283600L
                )).doubleValue();
            }
            // Operation 3, with no arguments written before invoke.
            RemoteCall call = ref.newCall(this, operations, 3, interfaceHash);
            ref.invoke(call);
            try {
                ObjectInput in = call.getInputStream();
                return in.readDouble();
            } catch (IOException e) {
                throw new UnmarshalException("error unmarshalling return", e);
            } finally {
                ref.done(call);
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
     * Operation 4. The int result arrives as an Integer on the reflective path and through readInt
     * on the index path.
     */
    public int getDistinctTokenCount() throws RemoteException {
        try {
            if (useNewInvoke) {
                return ((Integer) ref.invoke(
                        this, $method_getDistinctTokenCount_4, null,
                        6285079250808334958L
                )).intValue();
            }
            RemoteCall call = ref.newCall(this, operations, 4, interfaceHash);
            ref.invoke(call);
            try {
                ObjectInput in = call.getInputStream();
                // Reads exactly four bytes; a short or broken stream raises IOException, which
                // becomes UnmarshalException.
                return in.readInt();
            } catch (IOException e) {
                throw new UnmarshalException("error unmarshalling return", e);
            } finally {
                ref.done(call);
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
     * Operation 5, following the same int-return pattern as getDistinctTokenCount.
     */
    public int getFreeTokenCount() throws RemoteException {
        try {
            if (useNewInvoke) {
                return ((Integer) ref.invoke(
                        this, $method_getFreeTokenCount_5, null,
                        4265895878049493455L
                )).intValue();
            }
            RemoteCall call = ref.newCall(this, operations, 5, interfaceHash);
            ref.invoke(call);
            try {
                ObjectInput in = call.getInputStream();
                return in.readInt();
            } catch (IOException e) {
                throw new UnmarshalException("error unmarshalling return", e);
            } finally {
                ref.done(call);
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
     * Operation 6, following the same int-return pattern as getDistinctTokenCount.
     */
    public int getTestedTokenCount() throws RemoteException {
        try {
            if (useNewInvoke) {
                return ((Integer) ref.invoke(
                        this, $method_getTestedTokenCount_6, null,
                        6261875111461293518L
                )).intValue();
            }
            RemoteCall call = ref.newCall(this, operations, 6, interfaceHash);
            ref.invoke(call);
            try {
                ObjectInput in = call.getInputStream();
                return in.readInt();
            } catch (IOException e) {
                throw new UnmarshalException("error unmarshalling return", e);
            } finally {
                ref.done(call);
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
     * First method with an argument. On the reflective path the int is boxed into a one-element
     * array, so getToken(2) sends {Integer 2}. On the index path, operation 7 writes the int with
     * writeInt before invoke, then reads the returned object and casts it to ObjectAccessor.
     */
    public ObjectAccessor getToken(int $param_int_1) throws RemoteException {
        try {
            if (useNewInvoke) {
                return (ObjectAccessor) ref.invoke(
                        this, $method_getToken_7,
                        new Object[]{
                                new Integer($param_int_1)
                        },
                        2280105654813301316L
                );
            }
            RemoteCall call = ref.newCall(this, operations, 7, interfaceHash);
            // Arguments must be written before ref.invoke sends the request. A write failure
            // becomes MarshalException, so callers see it as a remote failure rather than an
            // IOException.
            try {
                ObjectOutput out = call.getOutputStream();
                out.writeInt($param_int_1);
            } catch (IOException e) {
                throw new MarshalException("error marshalling arguments", e);
            }
            ref.invoke(call);
            try {
                ObjectInput in = call.getInputStream();
                Object obj = in.readObject();
                // A null reply casts without error and is returned as null.
                return (ObjectAccessor) obj;
            } catch (IOException e) {
                throw new UnmarshalException("error unmarshalling return", e);
            } catch (ClassNotFoundException e) {
                throw new UnmarshalException("error unmarshalling return", e);
            } finally {
                ref.done(call);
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
     * For example, getTokenFreeCount(3) on the index path opens operation 8, int
     * getTokenFreeCount(int), writes the int 3, and reads one int back with readInt. On the
     * reflective path it sends {Integer 3} and unboxes the Integer reply.
     */
    public int getTokenFreeCount(int $param_int_1) throws RemoteException {
        try {
            if (useNewInvoke) {
                return ((Integer) ref.invoke(
                        this, $method_getTokenFreeCount_8,
                        new Object[]{
                                new Integer($param_int_1)
                        },
                        8137270903130213920L
                )).intValue();
            }
            RemoteCall call = ref.newCall(this, operations, 8, interfaceHash);
            try {
                ObjectOutput out = call.getOutputStream();
                out.writeInt($param_int_1);
            } catch (IOException e) {
                throw new MarshalException("error marshalling arguments", e);
            }
            ref.invoke(call);
            try {
                ObjectInput in = call.getInputStream();
                return in.readInt();
            } catch (IOException e) {
                throw new UnmarshalException("error unmarshalling return", e);
            } finally {
                ref.done(call);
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
     * Operation 9; a String reply is read as an object, and a null sent by the server comes back
     * as null because casting null never fails.
     */
    public String getTokenString(int $param_int_1) throws RemoteException {
        try {
            if (useNewInvoke) {
                return (String) ref.invoke(
                        this, $method_getTokenString_9,
                        new Object[]{
                                new Integer($param_int_1)
                        },
                        2525607514294252118L
                );
            }
            RemoteCall call = ref.newCall(this, operations, 9, interfaceHash);
            try {
                ObjectOutput out = call.getOutputStream();
                out.writeInt($param_int_1);
            } catch (IOException e) {
                throw new MarshalException("error marshalling arguments", e);
            }
            // Only after the argument is fully written is the call sent.
            ref.invoke(call);
            try {
                ObjectInput in = call.getInputStream();
                Object obj = in.readObject();
                return (String) obj;
            } catch (IOException e) {
                throw new UnmarshalException("error unmarshalling return", e);
            } catch (ClassNotFoundException e) {
                throw new UnmarshalException("error unmarshalling return", e);
            } finally {
                ref.done(call);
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
     * Operation 10. The boolean reply is unboxed from Boolean on the reflective path and read with
     * readBoolean on the index path.
     */
    public boolean getTokenTested(int $param_int_1) throws RemoteException {
        try {
            if (useNewInvoke) {
                return ((Boolean) ref.invoke(
                        this, $method_getTokenTested_10,
                        new Object[]{
                                new Integer($param_int_1)
                        },
                        -7829021396623721670L
                )).booleanValue();
            }
            RemoteCall call = ref.newCall(this, operations, 10, interfaceHash);
            try {
                ObjectOutput out = call.getOutputStream();
                out.writeInt($param_int_1);
            } catch (IOException e) {
                throw new MarshalException("error marshalling arguments", e);
            }
            ref.invoke(call);
            try {
                ObjectInput in = call.getInputStream();
                return in.readBoolean();
            } catch (IOException e) {
                throw new UnmarshalException("error unmarshalling return", e);
            } finally {
                ref.done(call);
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
     * Operation 11. The int array reply is a serialized object even though its elements are
     * primitive, hence readObject and the ClassNotFoundException case.
     */
    public int[] getTokenTimeMultiplicities(int $param_int_1)
            throws RemoteException {
        try {
            if (useNewInvoke) {
                return (int[]) ref.invoke(
                        this, $method_getTokenTimeMultiplicities_11,
                        new Object[]{
                                new Integer($param_int_1)
                        },
                        555897980994752457L
                );
            }
            // Index 11 must stay aligned with the getTokenTimeMultiplicities descriptor in
            // operations.
            RemoteCall call = ref.newCall(this, operations, 11, interfaceHash);
            try {
                ObjectOutput out = call.getOutputStream();
                out.writeInt($param_int_1);
            } catch (IOException e) {
                throw new MarshalException("error marshalling arguments", e);
            }
            ref.invoke(call);
            try {
                ObjectInput in = call.getInputStream();
                Object obj = in.readObject();
                return (int[]) obj;
            } catch (IOException e) {
                throw new UnmarshalException("error unmarshalling return", e);
            } catch (ClassNotFoundException e) {
                throw new UnmarshalException("error unmarshalling return", e);
            } finally {
                ref.done(call);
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
     * Operation 12, a double array read back like the int array of getTokenTimeMultiplicities.
     */
    public double[] getTokenTimes(int $param_int_1) throws RemoteException {
        try {
            if (useNewInvoke) {
                return (double[]) ref.invoke(
                        this, $method_getTokenTimes_12,
                        new Object[]{
                                new Integer($param_int_1)
                        },
                        -3163399115219710797L
                );
            }
            RemoteCall call = ref.newCall(this, operations, 12, interfaceHash);
            try {
                ObjectOutput out = call.getOutputStream();
                out.writeInt($param_int_1);
            } catch (IOException e) {
                throw new MarshalException("error marshalling arguments", e);
            }
            ref.invoke(call);
            try {
                ObjectInput in = call.getInputStream();
                Object obj = in.readObject();
                return (double[]) obj;
            } catch (IOException e) {
                throw new UnmarshalException("error unmarshalling return", e);
            } catch (ClassNotFoundException e) {
                throw new UnmarshalException("error unmarshalling return", e);
            } finally {
                // The call is released even if the cast to double[] fails.
                ref.done(call);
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
     * Operation 13, the last entry of operations. The int argument goes out as in the other
     * one-argument methods, and the boolean reply comes back through readBoolean or a Boolean
     * unboxing.
     */
    public boolean removeOneOf(int $param_int_1) throws RemoteException {
        try {
            if (useNewInvoke) {
                return ((Boolean) ref.invoke(
                        this, $method_removeOneOf_13,
                        new Object[]{
                                new Integer($param_int_1)
                        },
                        -8815127700322178292L
                )).booleanValue();
            }
            RemoteCall call = ref.newCall(this, operations, 13, interfaceHash);
            try {
                ObjectOutput out = call.getOutputStream();
                out.writeInt($param_int_1);
            } catch (IOException e) {
                throw new MarshalException("error marshalling arguments", e);
            }
            ref.invoke(call);
            try {
                ObjectInput in = call.getInputStream();
                // Reads the single boolean the server writes as the result of the call.
                return in.readBoolean();
            } catch (IOException e) {
                throw new UnmarshalException("error unmarshalling return", e);
            } finally {
                ref.done(call);
            }
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            // As in every method, only checked exceptions that are neither runtime nor remote
            // reach this point, and they are wrapped so that the method keeps its declared throws
            // clause.
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
}
