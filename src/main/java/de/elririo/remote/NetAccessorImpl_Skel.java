/*
 * Dispatches remote calls on NetAccessorImpl objects under the Java RMI skeleton protocol. The RMI
 * runtime passes dispatch the target object, the open call, an operation number and a hash.
 * dispatch resolves the operation, reads any arguments from the call's input stream and releases
 * it, invokes the matching method on the server object, and writes the result to the call's result
 * stream. getOperations exposes the signature table, whose positions are the operation numbers. No
 * per-call state is kept; the only shared data are the static operation table and interface hash.
 */
package de.elririo.remote;

import java.rmi.MarshalException;
import java.rmi.Remote;
import java.rmi.UnmarshalException;
import java.rmi.server.Operation;
import java.rmi.server.RemoteCall;
import java.rmi.server.Skeleton;
import java.rmi.server.SkeletonMismatchException;

public final class NetAccessorImpl_Skel implements Skeleton {
    /**
     * The index of each entry is the operation number handled by the matching case in dispatch,
     * e.g. index 4 "getField(int)" is case 4. The table order, the hash chain and the switch cases
     * must change together, or calls would run the wrong method.
     */
    private static final Operation[] operations = new Operation[] {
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
      new Operation(
        "de.elririo.remote.TransitionAccessor getTransition(de.elririo.net.NetElementID)"
      ),
      new Operation("de.elririo.net.NetElementID getTransitionIDs()[]"),
      new Operation("boolean isInstanceOf(java.lang.Class)")
    };

    /**
     * Compared with the incoming hash only when the caller sends a non-negative operation number.
     * A caller built against a different view of the interface sends a different value and is
     * rejected with SkeletonMismatchException.
     */
    private static final long interfaceHash = -7549172138651645149L;

    /**
     * Failures while reading arguments surface as UnmarshalException, and failures while writing
     * the return as MarshalException. Exceptions thrown by the server method itself are not caught
     * and propagate out of dispatch unchanged, so no result stream is requested for them here.
     */
    public void dispatch(
            Remote obj, RemoteCall theCall, int opnum, long hash)
            throws Exception {
        // A negative number means the caller names the method by a per-method hash instead of an
        // index. The chain turns each known hash into the table index of that method. For example,
        // the third hash yields 2, which the switch handles as asString(). Any other hash ends the
        // call with UnmarshalException.
        if (opnum < 0) {
            if (hash == -8038832835782183225L) {
                opnum = 0;
            } else if (hash == -6976941222205211686L) {
                opnum = 1;
            } else if (hash == 5959911983382352262L) {
                opnum = 2;
            } else if (hash == -835956640576714748L) {
                opnum = 3;
            } else if (hash == -3823891964165974922L) {
                opnum = 4;
            } else if (hash == -6927040710213376216L) {
                opnum = 5;
            } else if (hash == -1951570492502571914L) {
                opnum = 6;
            } else if (hash == 2308608475099201258L) {
                opnum = 7;
            } else if (hash == 6317137956467216454L) {
                opnum = 8;
            } else if (hash == 2772135042764129043L) {
                opnum = 9;
            } else if (hash == 4174238884335518781L) {
                opnum = 10;
            } else if (hash == 3357256265567976755L) {
                opnum = 11;
            } else if (hash == 2613871736442971837L) {
                opnum = 12;
            } else if (hash == 7142951176643739440L) {
                opnum = 13;
            } else {
                throw new UnmarshalException("invalid method hash");
            }
        } else {
            // A non-negative number is accepted as an index only after the whole-interface hash
            // matches. Its range is checked later, by the switch default.
            if (hash != interfaceHash)
                throw new SkeletonMismatchException("interface hash mismatch");
        }

        // obj must be a NetAccessorImpl. Any other object fails with ClassCastException before
        // either stream is touched.
        NetAccessorImpl server = (NetAccessorImpl) obj;
        switch (opnum) {
            case 0: // asAggregate()
            {
                // No arguments are expected, so the input stream is released before the server
                // method runs.
                theCall.releaseInputStream();
                de.elririo.remote.AggregateAccessor $result = server.asAggregate();
                try {
                    // Passing true asks for a stream that marks a normal return. It is opened only
                    // after the server method has returned, so a thrown exception never leaves a
                    // half-written success result.
                    java.io.ObjectOutput out = theCall.getResultStream(true);
                    out.writeObject($result);
                } catch (java.io.IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
                break;
            }

            case 1: // asNetInstance()
            {
                theCall.releaseInputStream();
                de.elririo.remote.NetInstanceAccessor $result = server.asNetInstance();
                try {
                    java.io.ObjectOutput out = theCall.getResultStream(true);
                    out.writeObject($result);
                } catch (java.io.IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
                break;
            }

            case 2: // asString()
            {
                theCall.releaseInputStream();
                java.lang.String $result = server.asString();
                try {
                    java.io.ObjectOutput out = theCall.getResultStream(true);
                    out.writeObject($result);
                } catch (java.io.IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
                break;
            }

            case 3: // asTextToken()
            {
                theCall.releaseInputStream();
                de.elririo.remote.TextTokenAccessor $result = server.asTextToken();
                try {
                    java.io.ObjectOutput out = theCall.getResultStream(true);
                    out.writeObject($result);
                } catch (java.io.IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
                break;
            }

            case 4: // getField(int)
            {
                // The argument is declared outside the try so that it stays usable after the
                // finally block releases the stream.
                int $param_int_1;
                try {
                    java.io.ObjectInput in = theCall.getInputStream();
                    // Read as a raw int, so the caller must have written it with writeInt and not
                    // as a boxed object.
                    $param_int_1 = in.readInt();
                } catch (java.io.IOException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                } finally {
                    // Runs whether or not the read succeeds, so the input stream is released
                    // before the server method runs and also before an UnmarshalException leaves.
                    theCall.releaseInputStream();
                }
                de.elririo.remote.ObjectAccessor $result = server.getField($param_int_1);
                try {
                    java.io.ObjectOutput out = theCall.getResultStream(true);
                    out.writeObject($result);
                } catch (java.io.IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
                break;
            }

            case 5: // getFieldCount()
            {
                theCall.releaseInputStream();
                int $result = server.getFieldCount();
                try {
                    java.io.ObjectOutput out = theCall.getResultStream(true);
                    // A primitive int is written with writeInt rather than writeObject, so the
                    // caller must read it back with readInt.
                    out.writeInt($result);
                } catch (java.io.IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
                break;
            }

            case 6: // getFieldNames()
            {
                theCall.releaseInputStream();
                // The whole array goes out as one object through writeObject. A null array is
                // written as null.
                java.lang.String[] $result = server.getFieldNames();
                try {
                    java.io.ObjectOutput out = theCall.getResultStream(true);
                    out.writeObject($result);
                } catch (java.io.IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
                break;
            }

            case 7: // getFieldValues()
            {
                theCall.releaseInputStream();
                java.lang.String[] $result = server.getFieldValues();
                try {
                    java.io.ObjectOutput out = theCall.getResultStream(true);
                    out.writeObject($result);
                } catch (java.io.IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
                break;
            }

            case 8: // getName()
            {
                theCall.releaseInputStream();
                java.lang.String $result = server.getName();
                try {
                    java.io.ObjectOutput out = theCall.getResultStream(true);
                    out.writeObject($result);
                } catch (java.io.IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
                break;
            }

            case 9: // getPlace(de.elririo.net.NetElementID)
            {
                de.elririo.net.NetElementID $param_NetElementID_1;
                try {
                    java.io.ObjectInput in = theCall.getInputStream();
                    // ClassNotFoundException, raised when the class of the sent object cannot be
                    // loaded here, is wrapped like an I/O failure. A sent object of another type
                    // fails the cast with a ClassCastException that these catch blocks do not
                    // wrap.
                    $param_NetElementID_1 = (de.elririo.net.NetElementID) in.readObject();
                } catch (java.io.IOException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                } catch (java.lang.ClassNotFoundException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                } finally {
                    theCall.releaseInputStream();
                }
                // A null sent by the caller arrives here as null and is passed on unchanged.
                de.elririo.remote.PlaceAccessor $result = server.getPlace($param_NetElementID_1);
                try {
                    java.io.ObjectOutput out = theCall.getResultStream(true);
                    out.writeObject($result);
                } catch (java.io.IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
                break;
            }

            case 10: // getPlaceIDs()
            {
                theCall.releaseInputStream();
                de.elririo.net.NetElementID[] $result = server.getPlaceIDs();
                try {
                    java.io.ObjectOutput out = theCall.getResultStream(true);
                    out.writeObject($result);
                } catch (java.io.IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
                break;
            }

            case 11: // getTransition(de.elririo.net.NetElementID)
            {
                de.elririo.net.NetElementID $param_NetElementID_1;
                try {
                    java.io.ObjectInput in = theCall.getInputStream();
                    // Same argument handling as getPlace: read one object, cast it, wrap I/O and
                    // class-loading failures, and release the stream in finally.
                    $param_NetElementID_1 = (de.elririo.net.NetElementID) in.readObject();
                } catch (java.io.IOException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                } catch (java.lang.ClassNotFoundException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                } finally {
                    theCall.releaseInputStream();
                }
                de.elririo.remote.TransitionAccessor $result = server.getTransition($param_NetElementID_1);
                try {
                    java.io.ObjectOutput out = theCall.getResultStream(true);
                    out.writeObject($result);
                } catch (java.io.IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
                break;
            }

            case 12: // getTransitionIDs()
            {
                theCall.releaseInputStream();
                de.elririo.net.NetElementID[] $result = server.getTransitionIDs();
                try {
                    java.io.ObjectOutput out = theCall.getResultStream(true);
                    out.writeObject($result);
                } catch (java.io.IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
                break;
            }

            case 13: // isInstanceOf(java.lang.Class)
            {
                java.lang.Class $param_Class_1;
                try {
                    java.io.ObjectInput in = theCall.getInputStream();
                    // The argument is a Class object, so its class must be loadable on this side,
                    // or the call fails with UnmarshalException.
                    $param_Class_1 = (java.lang.Class) in.readObject();
                } catch (java.io.IOException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                } catch (java.lang.ClassNotFoundException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                } finally {
                    theCall.releaseInputStream();
                }
                boolean $result = server.isInstanceOf($param_Class_1);
                try {
                    java.io.ObjectOutput out = theCall.getResultStream(true);
                    // The boolean is written as a primitive, so the caller must read it with
                    // readBoolean.
                    out.writeBoolean($result);
                } catch (java.io.IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
                break;
            }

            default:
                // Reached when the interface hash matched but the number has no case, e.g. 14 or
                // higher.
                throw new UnmarshalException("invalid method number");
        }
    }

    public Operation[] getOperations() {
        // Cloning the array keeps callers from reordering or replacing entries in the shared
        // static table, whose order defines the operation numbers. The clone is shallow, so the
        // Operation objects themselves are shared.
        return operations.clone();
    }
}
