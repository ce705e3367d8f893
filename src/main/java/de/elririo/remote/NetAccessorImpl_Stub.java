/*
 * Client-side proxy that forwards every NetAccessor and ObjectAccessor call over Java RMI to a
 * remote object, through the `ref` reference inherited from RemoteStub. Each of the fourteen
 * methods follows one template. When the static initializer found the four-argument
 * RemoteRef.invoke, a method makes a single call with a reflected Method, its boxed arguments and
 * a per-method constant. Otherwise it opens a RemoteCall by its index into `operations`, writes
 * the arguments, invokes, reads the result and releases the call with done. The mode flag, the
 * Method handles and the cached Class objects are static, set once when the class initializes, and
 * shared by every instance.
 */
package de.elririo.remote;

import de.elririo.net.NetElementID;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.server.Operation;
import java.rmi.server.RemoteCall;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;

/**
 * One stub object serves the methods of both accessor interfaces, and every method routes through
 * the same `ref`. Callers see only four kinds of failure: runtime exceptions, RemoteException
 * subclasses, the checked exceptions a method declares, and UnexpectedException.
 */
public final class NetAccessorImpl_Stub
        extends RemoteStub
        implements NetAccessor, ObjectAccessor, Remote {
    /**
     * Operation descriptors for the fallback path. Each method passes its own position in this
     * array to newCall, from asAggregate at 0 to isInstanceOf at 13. Inserting, removing or
     * reordering entries would make the index sent for a call name a different signature. The
     * entries list ObjectAccessor and NetAccessor methods together in one alphabetical sequence.
     */
    private static final Operation[] operations = {
        new Operation("de.elririo.remote.AggregateAccessor asAggregate()"),
        new Operation("de.elririo.remote.NetInstanceAccessor asNetInstance()"),
        new Operation("java.lang.String asString()"),
        new Operation("de.elririo.remote.TextTokenAccessor asTextToken()"),
        new Operation("de.elririo.remote.ObjectAccessor getField(int)"),
        new Operation("int getFieldCount()"),
        new Operation("java.lang.String getFieldNames()[]"),
        new Operation("java.lang.String getFieldValues()[]"),
        new Operation("java.lang.String getName()"),
        new Operation("de.elririo.remote.PlaceAccessor getPlace(de.elririo.net.NetElementID)"),
        new Operation("de.elririo.net.NetElementID getPlaceIDs()[]"),
        new Operation("de.elririo.remote.TransitionAccessor getTransition(de.elririo.net.NetElementID)"),
        new Operation("de.elririo.net.NetElementID getTransitionIDs()[]"),
        new Operation("boolean isInstanceOf(java.lang.Class)")
    };
    /**
     * Sent with every fallback newCall alongside the operation index. The method-based path does
     * not use it; there, each method passes its own long constant instead.
     */
    private static final long interfaceHash = -7549172138651645149L;
    /**
     * Fixed serial version, because the stub is serializable through RemoteObject, which
     * RemoteStub extends. Changing it makes streams written with the old value fail to
     * deserialize.
     */
    private static final long serialVersionUID = 2L;
    /**
     * Chosen once in the static initializer. It ends up true only when RemoteRef has
     * invoke(Remote, Method, Object[], long) and all fourteen Method handles resolved. When false,
     * every call takes the newCall, invoke, done path.
     */
    private static boolean useNewInvoke;
    /**
     * Reflected interface methods handed to the method-based invoke; each numeric suffix matches
     * that method's index in `operations`. When useNewInvoke is false, some or all of these may be
     * null, but only the method-based branch reads them.
     */
    private static java.lang.reflect.Method $method_asAggregate_0;
    private static java.lang.reflect.Method $method_asNetInstance_1;
    private static java.lang.reflect.Method $method_asString_2;
    private static java.lang.reflect.Method $method_asTextToken_3;
    private static java.lang.reflect.Method $method_getField_4;
    private static java.lang.reflect.Method $method_getFieldCount_5;
    private static java.lang.reflect.Method $method_getFieldNames_6;
    private static java.lang.reflect.Method $method_getFieldValues_7;
    private static java.lang.reflect.Method $method_getName_8;
    private static java.lang.reflect.Method $method_getPlace_9;
    private static java.lang.reflect.Method $method_getPlaceIDs_10;
    private static java.lang.reflect.Method $method_getTransition_11;
    private static java.lang.reflect.Method $method_getTransitionIDs_12;
    private static java.lang.reflect.Method $method_isInstanceOf_13;

    /**
     * Class objects cached by the static initializer. Each `x != null ? x : (x = loadClass(...))`
     * expression loads a class on first use and reuses it afterwards, so ObjectAccessor and
     * NetAccessor are each resolved by name once, although they are named many times.
     */
    static Class remoteClass;
    static Class methodClass;
    static Class objectArrayClass;
    static Class objectAccessorClass;
    static Class netAccessorClass;
    static Class netElementIDClass;
    static Class classClass;
    static Class remoteRefClass;

    /**
     * Passes no remote reference to the superclass, so `ref` is unset until something installs it,
     * for example RemoteObject's deserialization. Every method dereferences `ref`, so no call can
     * succeed before then.
     */
    public NetAccessorImpl_Stub() {
        super();
    }

    /**
     * Wraps an existing reference to the exported remote object; every call on this stub is routed
     * through it.
     */
    public NetAccessorImpl_Stub(RemoteRef $remoteRef) {
        super($remoteRef);
    }

    /**
     * Takes no arguments, so both paths skip marshalling and only read back a result. The declared
     * ClassCastException is unchecked and leaves through the RuntimeException rethrow, like any
     * other runtime exception.
     */
    public AggregateAccessor asAggregate() throws ClassCastException, RemoteException {
        try {
            if (useNewInvoke) {
                // One round trip with a null argument array. The reference performs the call and
                // returns the result as Object, which is then cast to the declared return type.
                // The long constant is the value RemoteRef.invoke takes as the method hash.
                return (AggregateAccessor) this.ref.invoke(this, $method_asAggregate_0, null, -8038832835782183225L);
            } else {
                // Opens a call for operation 0 in `operations`; this index must stay aligned with
                // the asAggregate() entry there.
                RemoteCall $call = this.ref.newCall(this, operations, 0, interfaceHash);
                // Sends the call and waits for the reply. An exception raised by the remote method
                // is rethrown here by the reference, before any result is read.
                this.ref.invoke($call);
                // unmarshal return
                final AggregateAccessor $result;
                // Runs only after invoke returns normally. Both kinds of unmarshalling failure
                // become UnmarshalException, which is a RemoteException, so they reach the caller
                // through the RemoteException rethrow below.
                try {
                    java.io.ObjectInput $in = $call.getInputStream();
                    $result = (AggregateAccessor) $in.readObject();
                } catch (java.io.IOException $unmarshalException) {
                    throw new java.rmi.UnmarshalException("error unmarshalling return",
                                                          $unmarshalException);
                } catch (java.lang.ClassNotFoundException $unmarshalCNFException) {
                    throw new java.rmi.UnmarshalException("error unmarshalling return",
                                                          $unmarshalCNFException);
                } finally {
                    // Runs whether or not reading succeeded, letting the reference clean up or
                    // reuse the call's connection. A cast failure on the read object also passes
                    // through here before propagating.
                    this.ref.done($call);
                }
                return $result;
            }
        }
        catch (RuntimeException $catchException) {
            // Runtime exceptions pass through unchanged, including ClassCastException from the
            // result cast. This clause must come before the generic Exception catch, or they would
            // be wrapped.
            throw $catchException;
        }
        catch (RemoteException $rmiException) {
            // RemoteException and its subclasses pass through unchanged. These include
            // MarshalException, UnmarshalException and UnexpectedException raised by the
            // reference.
            throw $rmiException;
        } catch (Exception $checkedException) {
            // Any remaining checked exception is not declared by this method, so it is wrapped in
            // UnexpectedException. That class is itself a RemoteException, so the throws clause
            // still covers it.
            throw new UnexpectedException("undeclared checked exception",
                                          $checkedException);
        }
    }

    /**
     * Same template as asAggregate, with operation index 1 and the asNetInstance Method handle. No
     * arguments are sent, and the result is read as one object and cast.
     */
    public NetInstanceAccessor asNetInstance() throws ClassCastException, RemoteException {
        try {
            if (useNewInvoke) {
                return (NetInstanceAccessor) this.ref.invoke(this, $method_asNetInstance_1, null, -6976941222205211686L);
            } else {
                RemoteCall $call = this.ref.newCall(this, operations, 1, interfaceHash);
                this.ref.invoke($call);
                // unmarshal return
                final NetInstanceAccessor $result;
                try {
                    java.io.ObjectInput $in = $call.getInputStream();
                    $result = (NetInstanceAccessor) $in.readObject();
                } catch (java.io.IOException $unmarshalException) {
                    throw new java.rmi.UnmarshalException("error unmarshalling return",
                                                          $unmarshalException);
                } catch (java.lang.ClassNotFoundException $unmarshalCNFException) {
                    throw new java.rmi.UnmarshalException("error unmarshalling return",
                                                          $unmarshalCNFException);
                } finally {
                    this.ref.done($call);
                }
                return $result;
            }
        }
        catch (RuntimeException $catchException) {
            throw $catchException;
        }
        catch (RemoteException $rmiException) {
            throw $rmiException;
        } catch (Exception $checkedException) {
            throw new UnexpectedException("undeclared checked exception",
                                          $checkedException);
        }
    }

    /**
     * Same template with operation index 2. The String result is read with readObject, so a null
     * written by the server comes back as null.
     */
    public java.lang.String asString() throws RemoteException {
        try {
            if (useNewInvoke) {
                return (java.lang.String) this.ref.invoke(this, $method_asString_2, null, 5959911983382352262L);
            } else {
                RemoteCall $call = this.ref.newCall(this, operations, 2, interfaceHash);
                this.ref.invoke($call);
                // unmarshal return
                final java.lang.String $result;
                try {
                    java.io.ObjectInput $in = $call.getInputStream();
                    $result = (java.lang.String) $in.readObject();
                } catch (java.io.IOException $unmarshalException) {
                    throw new java.rmi.UnmarshalException("error unmarshalling return",
                                                          $unmarshalException);
                } catch (java.lang.ClassNotFoundException $unmarshalCNFException) {
                    throw new java.rmi.UnmarshalException("error unmarshalling return",
                                                          $unmarshalCNFException);
                } finally {
                    this.ref.done($call);
                }
                return $result;
            }
        }
        catch (RuntimeException $catchException) {
            throw $catchException;
        }
        catch (RemoteException $rmiException) {
            throw $rmiException;
        } catch (Exception $checkedException) {
            throw new UnexpectedException("undeclared checked exception",
                                          $checkedException);
        }
    }

    /**
     * Same template with operation index 3. ClassCastException is declared but unchecked, so the
     * RuntimeException clause lets it through.
     */
    public TextTokenAccessor asTextToken() throws ClassCastException, RemoteException {
        try {
            if (useNewInvoke) {
                return (TextTokenAccessor) this.ref.invoke(this, $method_asTextToken_3, null, -835956640576714748L);
            } else {
                RemoteCall $call = this.ref.newCall(this, operations, 3, interfaceHash);
                this.ref.invoke($call);
                // unmarshal return
                final TextTokenAccessor $result;
                try {
                    java.io.ObjectInput $in = $call.getInputStream();
                    $result = (TextTokenAccessor) $in.readObject();
                } catch (java.io.IOException $unmarshalException) {
                    throw new java.rmi.UnmarshalException("error unmarshalling return",
                                                          $unmarshalException);
                } catch (java.lang.ClassNotFoundException $unmarshalCNFException) {
                    throw new java.rmi.UnmarshalException("error unmarshalling return",
                                                          $unmarshalCNFException);
                } finally {
                    this.ref.done($call);
                }
                return $result;
            }
        }
        catch (RuntimeException $catchException) {
            throw $catchException;
        }
        catch (RemoteException $rmiException) {
            throw $rmiException;
        } catch (Exception $checkedException) {
            throw new UnexpectedException("undeclared checked exception",
                                          $checkedException);
        }
    }

    /**
     * Resolves a class by name for the static initializer, turning ClassNotFoundException into
     * NoClassDefFoundError. The initializer catches only NoSuchMethodException, so a missing class
     * makes the stub's class initialization fail instead of selecting the fallback.
     */
    static java.lang.Class loadClass(java.lang.String $name) {
        try {
            return java.lang.Class.forName($name);
        } catch (java.lang.ClassNotFoundException $ex) {
            throw new java.lang.NoClassDefFoundError($ex.getMessage());
        }
    }

    /**
     * Sends one int argument. The method-based path boxes it into an Integer in the argument
     * array; the fallback writes it with writeInt, matching the int parameter in the operation
     * signature. IllegalAccessException is declared, so it has its own rethrow clause instead of
     * being wrapped.
     */
    public ObjectAccessor getField(int index) throws IllegalAccessException, RemoteException {
        try {
            if (useNewInvoke) {
                return (ObjectAccessor) this.ref.invoke(this, $method_getField_4,
                                                        new java.lang.Object[] {new java.lang.Integer(index)},
                                                        -3823891964165974922L);
            } else {
                // Index 4 selects the getField(int) entry in `operations`.
                RemoteCall $call = this.ref.newCall(this, operations, 4, interfaceHash);
                try {
                    // Arguments go onto the call's output stream before invoke. A write failure is
                    // reported as MarshalException, which passes through the RemoteException
                    // rethrow.
                    java.io.ObjectOutput $out = $call.getOutputStream();
                    $out.writeInt(index);
                } catch (java.io.IOException $ioException) {
                    throw new java.rmi.MarshalException("error marshalling arguments",
                                                         $ioException);
                }
                // Must follow the argument writes, because it executes the call; anything written
                // afterwards would not be part of the request.
                this.ref.invoke($call);
                // unmarshal return
                final ObjectAccessor $result;
                try {
                    java.io.ObjectInput $in = $call.getInputStream();
                    $result = (ObjectAccessor) $in.readObject();
                } catch (java.io.IOException $unmarshalException) {
                    throw new java.rmi.UnmarshalException("error unmarshalling return",
                                                          $unmarshalException);
                } catch (java.lang.ClassNotFoundException $unmarshalCNFException) {
                    throw new java.rmi.UnmarshalException("error unmarshalling return",
                                                          $unmarshalCNFException);
                } finally {
                    this.ref.done($call);
                }
                return $result;
            }
        }
        catch (RuntimeException $catchException) {
            throw $catchException;
        }
        catch (RemoteException $rmiException) {
            throw $rmiException;
        }
        catch (IllegalAccessException $catchException) {
            // Declared by getField, so an IllegalAccessException thrown by the remote method
            // reaches the caller unwrapped. Any other checked exception falls to the
            // UnexpectedException wrapper below.
            throw $catchException;
        } catch (Exception $checkedException) {
            throw new UnexpectedException("undeclared checked exception",
                                          $checkedException);
        }
    }

    /**
     * Returns a primitive, so the two paths decode differently. The method-based invoke yields an
     * Integer that is unboxed, while the fallback reads a raw int. Because no object is
     * deserialized, that read has no ClassNotFoundException clause.
     */
    public int getFieldCount() throws RemoteException {
        try {
            if (useNewInvoke) {
                // Unboxing throws NullPointerException if invoke returned null; that would leave
                // as a runtime exception.
                return ((Integer) this.ref.invoke(this, $method_getFieldCount_5, null, -6927040710213376216L)).intValue();
            } else {
                RemoteCall $call = this.ref.newCall(this, operations, 5, interfaceHash);
                this.ref.invoke($call);
                // unmarshal return
                final int $result;
                try {
                    java.io.ObjectInput $in = $call.getInputStream();
                    // readInt decodes four bytes from the reply stream, and only an IOException
                    // can arise here.
                    $result = $in.readInt();
                } catch (java.io.IOException $unmarshalException) {
                    throw new java.rmi.UnmarshalException("error unmarshalling return",
                                                          $unmarshalException);
                } finally {
                    this.ref.done($call);
                }
                return $result;
            }
        }
        catch (RuntimeException $catchException) {
            throw $catchException;
        }
        catch (RemoteException $rmiException) {
            throw $rmiException;
        } catch (Exception $checkedException) {
            throw new UnexpectedException("undeclared checked exception",
                                          $checkedException);
        }
    }

    /**
     * Index 6. The reply is deserialized as one object and cast to String[], so an array of
     * another component type raises ClassCastException, which passes through as a runtime
     * exception.
     */
    public java.lang.String[] getFieldNames() throws RemoteException {
        try {
            if (useNewInvoke) {
                return (java.lang.String[]) this.ref.invoke(this, $method_getFieldNames_6, null, -1951570492502571914L);
            } else {
                RemoteCall $call = this.ref.newCall(this, operations, 6, interfaceHash);
                this.ref.invoke($call);
                // unmarshal return
                final java.lang.String[] $result;
                try {
                    java.io.ObjectInput $in = $call.getInputStream();
                    $result = (java.lang.String[]) $in.readObject();
                } catch (java.io.IOException $unmarshalException) {
                    throw new java.rmi.UnmarshalException("error unmarshalling return",
                                                          $unmarshalException);
                } catch (java.lang.ClassNotFoundException $unmarshalCNFException) {
                    throw new java.rmi.UnmarshalException("error unmarshalling return",
                                                          $unmarshalCNFException);
                } finally {
                    this.ref.done($call);
                }
                return $result;
            }
        }
        catch (RuntimeException $catchException) {
            throw $catchException;
        }
        catch (RemoteException $rmiException) {
            throw $rmiException;
        } catch (Exception $checkedException) {
            throw new UnexpectedException("undeclared checked exception",
                                          $checkedException);
        }
    }

    /**
     * Index 7, no arguments, and a String[] result. Like getField, it declares
     * IllegalAccessException and rethrows it unwrapped, ahead of the generic wrapper.
     */
    public java.lang.String[] getFieldValues() throws IllegalAccessException, RemoteException {
        try {
            if (useNewInvoke) {
                return (java.lang.String[]) this.ref.invoke(this, $method_getFieldValues_7, null, 2308608475099201258L);
            } else {
                RemoteCall $call = this.ref.newCall(this, operations, 7, interfaceHash);
                this.ref.invoke($call);
                // unmarshal return
                final java.lang.String[] $result;
                try {
                    java.io.ObjectInput $in = $call.getInputStream();
                    $result = (java.lang.String[]) $in.readObject();
                } catch (java.io.IOException $unmarshalException) {
                    throw new java.rmi.UnmarshalException("error unmarshalling return",
                                                          $unmarshalException);
                } catch (java.lang.ClassNotFoundException $unmarshalCNFException) {
                    throw new java.rmi.UnmarshalException("error unmarshalling return",
                                                          $unmarshalCNFException);
                } finally {
                    this.ref.done($call);
                }
                return $result;
            }
        }
        catch (RuntimeException $catchException) {
            throw $catchException;
        }
        catch (RemoteException $rmiException) {
            throw $rmiException;
        }
        catch (IllegalAccessException $catchException) {
            throw $catchException;
        } catch (Exception $checkedException) {
            throw new UnexpectedException("undeclared checked exception",
                                          $checkedException);
        }
    }

    /**
     * Index 8. This is the first method whose Method handle comes from NetAccessor rather than
     * ObjectAccessor; otherwise it is the plain no-argument String template.
     */
    public java.lang.String getName() throws RemoteException {
        try {
            if (useNewInvoke) {
                return (java.lang.String) this.ref.invoke(this, $method_getName_8, null, 6317137956467216454L);
            } else {
                RemoteCall $call = this.ref.newCall(this, operations, 8, interfaceHash);
                this.ref.invoke($call);
                // unmarshal return
                final java.lang.String $result;
                try {
                    java.io.ObjectInput $in = $call.getInputStream();
                    $result = (java.lang.String) $in.readObject();
                } catch (java.io.IOException $unmarshalException) {
                    throw new java.rmi.UnmarshalException("error unmarshalling return",
                                                          $unmarshalException);
                } catch (java.lang.ClassNotFoundException $unmarshalCNFException) {
                    throw new java.rmi.UnmarshalException("error unmarshalling return",
                                                          $unmarshalCNFException);
                } finally {
                    this.ref.done($call);
                }
                return $result;
            }
        }
        catch (RuntimeException $catchException) {
            throw $catchException;
        }
        catch (RemoteException $rmiException) {
            throw $rmiException;
        } catch (Exception $checkedException) {
            throw new UnexpectedException("undeclared checked exception",
                                          $checkedException);
        }
    }

    /**
     * Index 9, with one object argument. On both paths the id must be serializable. If it is not,
     * the fallback's writeObject fails and the call ends in MarshalException.
     */
    public PlaceAccessor getPlace(NetElementID id) throws RemoteException {
        try {
            if (useNewInvoke) {
                // The id travels inside a one-element argument array; a null id is sent as a null
                // element.
                return (PlaceAccessor) this.ref.invoke(this, $method_getPlace_9, new java.lang.Object[] {id}, 2772135042764129043L);
            } else {
                RemoteCall $call = this.ref.newCall(this, operations, 9, interfaceHash);
                try {
                    java.io.ObjectOutput $out = $call.getOutputStream();
                    // Writes the id as a serialized object; a null id is written as a null
                    // reference.
                    $out.writeObject(id);
                } catch (java.io.IOException $ioException) {
                    throw new java.rmi.MarshalException("error marshalling arguments",
                                                         $ioException);
                }
                this.ref.invoke($call);
                // unmarshal return
                final PlaceAccessor $result;
                try {
                    java.io.ObjectInput $in = $call.getInputStream();
                    $result = (PlaceAccessor) $in.readObject();
                } catch (java.io.IOException $unmarshalException) {
                    throw new java.rmi.UnmarshalException("error unmarshalling return",
                                                          $unmarshalException);
                } catch (java.lang.ClassNotFoundException $unmarshalCNFException) {
                    throw new java.rmi.UnmarshalException("error unmarshalling return",
                                                          $unmarshalCNFException);
                } finally {
                    this.ref.done($call);
                }
                return $result;
            }
        }
        catch (RuntimeException $catchException) {
            throw $catchException;
        }
        catch (RemoteException $rmiException) {
            throw $rmiException;
        } catch (Exception $checkedException) {
            throw new UnexpectedException("undeclared checked exception",
                                          $checkedException);
        }
    }

    /**
     * Index 10, no arguments. The result is read as one object and cast to NetElementID[], so the
     * element class must be loadable on this side, or the read fails with UnmarshalException.
     */
    public NetElementID[] getPlaceIDs() throws RemoteException {
        try {
            if (useNewInvoke) {
                return (NetElementID[]) this.ref.invoke(this, $method_getPlaceIDs_10, null, 4174238884335518781L);
            } else {
                RemoteCall $call = this.ref.newCall(this, operations, 10, interfaceHash);
                this.ref.invoke($call);
                // unmarshal return
                final NetElementID[] $result;
                try {
                    java.io.ObjectInput $in = $call.getInputStream();
                    $result = (NetElementID[]) $in.readObject();
                } catch (java.io.IOException $unmarshalException) {
                    throw new java.rmi.UnmarshalException("error unmarshalling return",
                                                          $unmarshalException);
                } catch (java.lang.ClassNotFoundException $unmarshalCNFException) {
                    throw new java.rmi.UnmarshalException("error unmarshalling return",
                                                          $unmarshalCNFException);
                } finally {
                    this.ref.done($call);
                }
                return $result;
            }
        }
        catch (RuntimeException $catchException) {
            throw $catchException;
        }
        catch (RemoteException $rmiException) {
            throw $rmiException;
        } catch (Exception $checkedException) {
            throw new UnexpectedException("undeclared checked exception",
                                          $checkedException);
        }
    }

    /**
     * Index 11. Mirrors getPlace in argument handling, but returns a TransitionAccessor and uses
     * the getTransition Method handle.
     */
    public TransitionAccessor getTransition(NetElementID id) throws RemoteException {
        try {
            if (useNewInvoke) {
                return (TransitionAccessor) this.ref.invoke(this, $method_getTransition_11, new java.lang.Object[] {id}, 3357256265567976755L);
            } else {
                RemoteCall $call = this.ref.newCall(this, operations, 11, interfaceHash);
                try {
                    java.io.ObjectOutput $out = $call.getOutputStream();
                    // Same object marshalling as getPlace: an IOException while writing the id
                    // becomes MarshalException.
                    $out.writeObject(id);
                } catch (java.io.IOException $ioException) {
                    throw new java.rmi.MarshalException("error marshalling arguments",
                                                         $ioException);
                }
                this.ref.invoke($call);
                // unmarshal return
                final TransitionAccessor $result;
                try {
                    java.io.ObjectInput $in = $call.getInputStream();
                    $result = (TransitionAccessor) $in.readObject();
                } catch (java.io.IOException $unmarshalException) {
                    throw new java.rmi.UnmarshalException("error unmarshalling return",
                                                          $unmarshalException);
                } catch (java.lang.ClassNotFoundException $unmarshalCNFException) {
                    throw new java.rmi.UnmarshalException("error unmarshalling return",
                                                          $unmarshalCNFException);
                } finally {
                    this.ref.done($call);
                }
                return $result;
            }
        }
        catch (RuntimeException $catchException) {
            throw $catchException;
        }
        catch (RemoteException $rmiException) {
            throw $rmiException;
        } catch (Exception $checkedException) {
            throw new UnexpectedException("undeclared checked exception",
                                          $checkedException);
        }
    }

    /**
     * Index 12, no arguments, with a NetElementID[] result read and cast exactly as in
     * getPlaceIDs.
     */
    public NetElementID[] getTransitionIDs() throws RemoteException {
        try {
            if (useNewInvoke) {
                return (NetElementID[]) this.ref.invoke(this, $method_getTransitionIDs_12, null, 2613871736442971837L);
            } else {
                RemoteCall $call = this.ref.newCall(this, operations, 12, interfaceHash);
                this.ref.invoke($call);
                // unmarshal return
                final NetElementID[] $result;
                try {
                    java.io.ObjectInput $in = $call.getInputStream();
                    $result = (NetElementID[]) $in.readObject();
                } catch (java.io.IOException $unmarshalException) {
                    throw new java.rmi.UnmarshalException("error unmarshalling return",
                                                          $unmarshalException);
                } catch (java.lang.ClassNotFoundException $unmarshalCNFException) {
                    throw new java.rmi.UnmarshalException("error unmarshalling return",
                                                          $unmarshalCNFException);
                } finally {
                    this.ref.done($call);
                }
                return $result;
            }
        }
        catch (RuntimeException $catchException) {
            throw $catchException;
        }
        catch (RemoteException $rmiException) {
            throw $rmiException;
        } catch (Exception $checkedException) {
            throw new UnexpectedException("undeclared checked exception",
                                          $checkedException);
        }
    }

    /**
     * Index 13. Takes a Class argument and returns a primitive boolean, so it combines object
     * marshalling on the way out with primitive decoding on the way back.
     */
    public boolean isInstanceOf(java.lang.Class type) throws RemoteException {
        try {
            if (useNewInvoke) {
                // Unboxes the Boolean returned by invoke; a null result would raise
                // NullPointerException as a runtime exception.
                return ((Boolean) this.ref.invoke(this, $method_isInstanceOf_13, new java.lang.Object[] {type}, 7142951176643739440L)).booleanValue();
            } else {
                RemoteCall $call = this.ref.newCall(this, operations, 13, interfaceHash);
                try {
                    java.io.ObjectOutput $out = $call.getOutputStream();
                    // A Class object is written through writeObject like any serializable object,
                    // so the receiving side needs the named class to read it back.
                    $out.writeObject(type);
                } catch (java.io.IOException $ioException) {
                    throw new java.rmi.MarshalException("error marshalling arguments",
                                                         $ioException);
                }
                this.ref.invoke($call);
                // unmarshal return
                final boolean $result;
                try {
                    java.io.ObjectInput $in = $call.getInputStream();
                    // readBoolean decodes one byte of the reply, so this block, like
                    // getFieldCount's, catches only IOException.
                    $result = $in.readBoolean();
                } catch (java.io.IOException $unmarshalException) {
                    throw new java.rmi.UnmarshalException("error unmarshalling return",
                                                          $unmarshalException);
                } finally {
                    this.ref.done($call);
                }
                return $result;
            }
        }
        catch (RuntimeException $catchException) {
            throw $catchException;
        }
        catch (RemoteException $rmiException) {
            throw $rmiException;
        } catch (Exception $checkedException) {
            throw new UnexpectedException("undeclared checked exception",
                                          $checkedException);
        }
    }

    // Uses the method-based RemoteRef.invoke when available, otherwise falls back to operation-based calls.
    static {
        // Probes for the four-argument invoke first. If RemoteRef lacks it, getMethod throws
        // NoSuchMethodException before useNewInvoke is set, and the flag keeps its default of
        // false. The method-based path is used only when this probe succeeds.
        try {
            (remoteRefClass != null ? remoteRefClass : (remoteRefClass = loadClass("java.rmi.server.RemoteRef")))
            .getMethod("invoke",
            new Class[] {
                remoteClass != null ? remoteClass : (remoteClass = loadClass("java.rmi.Remote")),
                methodClass != null ? methodClass : (methodClass = loadClass("java.lang.reflect.Method")),
                objectArrayClass != null ? objectArrayClass : (objectArrayClass = loadClass("[Ljava.lang.Object;")),
                Long.TYPE
            });
            // Set before the handles are resolved. If any later getMethod throws
            // NoSuchMethodException, the catch below resets the flag, so a true value means all
            // fourteen lookups succeeded.
            useNewInvoke = true;
            // Each parameter-type array must list the interface method's exact parameter types; an
            // empty array selects the no-argument method of that name.
            $method_asAggregate_0 = (objectAccessorClass != null ? objectAccessorClass : (objectAccessorClass = loadClass("de.elririo.remote.ObjectAccessor")))
                                    .getMethod("asAggregate", new Class[] {});
            $method_asNetInstance_1 = (objectAccessorClass != null ? objectAccessorClass : (objectAccessorClass = loadClass("de.elririo.remote.ObjectAccessor")))
                                      .getMethod("asNetInstance", new Class[] {});
            $method_asString_2 = (objectAccessorClass != null ? objectAccessorClass : (objectAccessorClass = loadClass("de.elririo.remote.ObjectAccessor")))
                                 .getMethod("asString", new Class[] {});
            $method_asTextToken_3 = (objectAccessorClass != null ? objectAccessorClass : (objectAccessorClass = loadClass("de.elririo.remote.ObjectAccessor")))
                                    .getMethod("asTextToken", new Class[] {});
            // Integer.TYPE is the primitive int class, matching getField(int); the wrapper class
            // Integer would not match.
            $method_getField_4 = (objectAccessorClass != null ? objectAccessorClass : (objectAccessorClass = loadClass("de.elririo.remote.ObjectAccessor")))
                                 .getMethod("getField",
                                            new Class[] {Integer.TYPE});
            $method_getFieldCount_5 = (objectAccessorClass != null ? objectAccessorClass : (objectAccessorClass = loadClass("de.elririo.remote.ObjectAccessor")))
                                      .getMethod("getFieldCount", new Class[] {});
            $method_getFieldNames_6 = (objectAccessorClass != null ? objectAccessorClass : (objectAccessorClass = loadClass("de.elririo.remote.ObjectAccessor")))
                                      .getMethod("getFieldNames", new Class[] {});
            $method_getFieldValues_7 = (objectAccessorClass != null ? objectAccessorClass : (objectAccessorClass = loadClass("de.elririo.remote.ObjectAccessor")))
                                       .getMethod("getFieldValues",
                                                  new Class[] {});
            // getName, getPlace, getPlaceIDs, getTransition and getTransitionIDs are looked up on
            // NetAccessor; the remaining methods come from ObjectAccessor.
            $method_getName_8 = (netAccessorClass != null ? netAccessorClass : (netAccessorClass = loadClass("de.elririo.remote.NetAccessor")))
                                .getMethod("getName", new Class[] {});
            // The parameter type is the cached NetElementID class, loaded here on first use and
            // reused for getTransition below.
            $method_getPlace_9 = (netAccessorClass != null ? netAccessorClass : (netAccessorClass = loadClass("de.elririo.remote.NetAccessor")))
                                 .getMethod("getPlace",
                                            new Class[] {((netElementIDClass != null) ? netElementIDClass : (netElementIDClass = loadClass("de.elririo.net.NetElementID")))});
            $method_getPlaceIDs_10 = (netAccessorClass != null ? netAccessorClass : (netAccessorClass = loadClass("de.elririo.remote.NetAccessor")))
                                     .getMethod("getPlaceIDs", new Class[] {});
            $method_getTransition_11 = (netAccessorClass != null ? netAccessorClass : (netAccessorClass = loadClass("de.elririo.remote.NetAccessor")))
                                       .getMethod("getTransition",
                                                  new Class[] {((netElementIDClass != null) ? netElementIDClass : (netElementIDClass = loadClass("de.elririo.net.NetElementID")))});
            $method_getTransitionIDs_12 = (netAccessorClass != null ? netAccessorClass : (netAccessorClass = loadClass("de.elririo.remote.NetAccessor")))
                                          .getMethod("getTransitionIDs",
                                                     new Class[] {});
            // The last lookup; the parameter type java.lang.Class matches isInstanceOf(Class).
            $method_isInstanceOf_13 = (objectAccessorClass != null ? objectAccessorClass : (objectAccessorClass = loadClass("de.elririo.remote.ObjectAccessor")))
                                      .getMethod("isInstanceOf",
                                                 new Class[] {((classClass != null) ? classClass : (classClass = loadClass("java.lang.Class")))});
        }
        catch (NoSuchMethodException e) {
            // Selects the fallback: every call then goes through newCall with its `operations`
            // index and interfaceHash, never through the Method handles.
            useNewInvoke = false;
        }
    }
}
