/*
 * Receives Java RMI calls for a PlaceInstanceAccessorImpl and turns each one into a local method
 * call. dispatch first settles on an operation number, then casts the target, reads any argument
 * from the call's input stream, invokes the matching server method and writes the result to the
 * call's result stream. The operations array lists the same methods in the same order as the
 * switch cases, so entry n of the array describes the method that case n calls. Every case
 * releases the input stream before the server method runs and asks for the result stream only
 * after that method has returned.
 */
package de.elririo.remote;

import de.elririo.net.NetElementID;

import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.io.Serializable;
import java.rmi.MarshalException;
import java.rmi.Remote;
import java.rmi.UnmarshalException;
import java.rmi.server.Operation;
import java.rmi.server.RemoteCall;
import java.rmi.server.Skeleton;
import java.rmi.server.SkeletonMismatchException;

public final class PlaceInstanceAccessorImpl_Skel implements Skeleton {
    /**
     * Seventeen signatures, indices 0 to 16, in the same order as the switch cases below;
     * reordering either one makes getOperations describe different methods than dispatch actually
     * invokes.
     */
    private static final Operation[] operations = {new Operation("void addRemoteEventListener(de.elririo.remote.RemoteEventListener)"), new Operation("void addSerializableToken(java.io.Serializable)"), new Operation("de.elririo.remote.AggregateAccessor asAggregate()"), new Operation("de.elririo.remote.NetInstanceAccessor asNetInstance()"), new Operation("java.lang.String asString()"), new Operation("de.elririo.remote.TextTokenAccessor asTextToken()"), new Operation("de.elririo.remote.ObjectAccessor getField(int)"), new Operation("int getFieldCount()"), new Operation("java.lang.String getFieldNames()[]"), new Operation("java.lang.String getFieldValues()[]"), new Operation("de.elririo.net.NetElementID getID()"), new Operation("de.elririo.remote.MarkingAccessor getMarking()"), new Operation("de.elririo.remote.NetInstanceAccessor getNetInstance()"), new Operation("de.elririo.remote.PlaceAccessor getPlace()"), new Operation("de.elririo.remote.TokenCountsAccessor getTokenCounts()"), new Operation("boolean isInstanceOf(java.lang.Class)"), new Operation("void removeRemoteEventListener(de.elririo.remote.RemoteEventListener)")};
    /**
     * Checked only when the caller passes a non-negative operation number; a caller built against
     * a different interface gets SkeletonMismatchException instead of a call to the wrong method.
     */
    private static final long interfaceHash = 3417841189090505065L;

    public Operation[] getOperations() {
        // A copy is returned, so a caller cannot replace entries of the shared static array.
        return operations.clone();
    }

    public void dispatch(Remote remote, RemoteCall call, int opnum, long hash) throws Exception {
        // A negative operation number means the operation is identified by its method hash.
        if (opnum < 0) {
            // Each known hash selects exactly one case index, and this path skips the interface
            // hash check. For example, hash -6927040710213376216L sets opnum to 7, which calls
            // getFieldCount. An unknown hash fails with UnmarshalException before the server
            // object is touched.
            if (hash == -2645662451261905210L) opnum = 0;
            else if (hash == -6710967135101194323L) opnum = 1;
            else if (hash == -8038832835782183225L) opnum = 2;
            else if (hash == -6976941222205211686L) opnum = 3;
            else if (hash == 5959911983382352262L) opnum = 4;
            else if (hash == -835956640576714748L) opnum = 5;
            else if (hash == -3823891964165974922L) opnum = 6;
            else if (hash == -6927040710213376216L) opnum = 7;
            else if (hash == -1951570492502571914L) opnum = 8;
            else if (hash == 2308608475099201258L) opnum = 9;
            else if (hash == -9204104532397518805L) opnum = 10;
            else if (hash == 4373199055404042331L) opnum = 11;
            else if (hash == -4363302024926635244L) opnum = 12;
            else if (hash == -451951147623580835L) opnum = 13;
            else if (hash == -6753657149953089921L) opnum = 14;
            else if (hash == 7142951176643739440L) opnum = 15;
            else if (hash == 4336404823129034295L) opnum = 16;
            else throw new UnmarshalException("invalid method hash");
        } else {
            // A non-negative opnum is accepted only with the matching interface hash; a number
            // above 16 still passes this check and is rejected by the default case.
            if (hash != interfaceHash) throw new SkeletonMismatchException("interface hash mismatch");
        }

        // Done after opnum is resolved, so a bad hash or number is reported before a
        // ClassCastException could arise from a wrong target type.
        PlaceInstanceAccessorImpl server = (PlaceInstanceAccessorImpl) remote;
        switch (opnum) {
            case 0: {
                RemoteEventListener $param_RemoteEventListener_1;
                try {
                    ObjectInput in = call.getInputStream();
                    // If reading fails, both IOException and ClassNotFoundException are wrapped as
                    // UnmarshalException. The finally block releases the input stream on success
                    // and on failure alike.
                    $param_RemoteEventListener_1 = (RemoteEventListener) in.readObject();
                } catch (java.io.IOException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                } catch (ClassNotFoundException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                } finally {
                    call.releaseInputStream();
                }
                // Any exception thrown by the server method leaves dispatch uncaught, and the
                // result stream below is then never requested here.
                server.addRemoteEventListener($param_RemoteEventListener_1);
                try {
                    // Nothing is written to the stream; requesting it with true signals a normal
                    // return for a void method.
                    call.getResultStream(true);
                } catch (java.io.IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
                break;
            }
            case 1: {
                Serializable $param_Serializable_1;
                try {
                    ObjectInput in = call.getInputStream();
                    $param_Serializable_1 = (Serializable) in.readObject();
                } catch (java.io.IOException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                } catch (ClassNotFoundException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                } finally {
                    call.releaseInputStream();
                }
                server.addSerializableToken($param_Serializable_1);
                try {
                    call.getResultStream(true);
                } catch (java.io.IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
                break;
            }
            case 2: {
                // There are no arguments, so the input stream is released at once, before the
                // server method runs.
                call.releaseInputStream();
                AggregateAccessor $result = server.asAggregate();
                try {
                    ObjectOutput out = call.getResultStream(true);
                    // The returned object is serialized as it stands, and a null result is written
                    // as null.
                    out.writeObject($result);
                } catch (java.io.IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
                break;
            }
            case 3: {
                call.releaseInputStream();
                NetInstanceAccessor $result = server.asNetInstance();
                try {
                    ObjectOutput out = call.getResultStream(true);
                    out.writeObject($result);
                } catch (java.io.IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
                break;
            }
            case 4: {
                call.releaseInputStream();
                String $result = server.asString();
                try {
                    ObjectOutput out = call.getResultStream(true);
                    out.writeObject($result);
                } catch (java.io.IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
                break;
            }
            case 5: {
                call.releaseInputStream();
                TextTokenAccessor $result = server.asTextToken();
                try {
                    ObjectOutput out = call.getResultStream(true);
                    out.writeObject($result);
                } catch (java.io.IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
                break;
            }
            case 6: {
                int $param_int_1;
                try {
                    ObjectInput in = call.getInputStream();
                    // The index is read as a primitive int, so no class has to be resolved and
                    // only IOException can occur.
                    $param_int_1 = in.readInt();
                } catch (java.io.IOException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                } finally {
                    call.releaseInputStream();
                }
                // The index is passed on unchecked; any range rule belongs to getField.
                ObjectAccessor $result = server.getField($param_int_1);
                try {
                    ObjectOutput out = call.getResultStream(true);
                    out.writeObject($result);
                } catch (java.io.IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
                break;
            }
            case 7: {
                call.releaseInputStream();
                int $result = server.getFieldCount();
                try {
                    ObjectOutput out = call.getResultStream(true);
                    // The count is written as a primitive with writeInt rather than as an object,
                    // so the reading side must use readInt to match.
                    out.writeInt($result);
                } catch (java.io.IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
                break;
            }
            case 8: {
                call.releaseInputStream();
                String[] $result = server.getFieldNames();
                try {
                    ObjectOutput out = call.getResultStream(true);
                    // The whole array goes out as a single serialized object; the same applies to
                    // getFieldValues below.
                    out.writeObject($result);
                } catch (java.io.IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
                break;
            }
            case 9: {
                call.releaseInputStream();
                String[] $result = server.getFieldValues();
                try {
                    ObjectOutput out = call.getResultStream(true);
                    out.writeObject($result);
                } catch (java.io.IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
                break;
            }
            case 10: {
                call.releaseInputStream();
                NetElementID $result = server.getID();
                try {
                    ObjectOutput out = call.getResultStream(true);
                    out.writeObject($result);
                } catch (java.io.IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
                break;
            }
            case 11: {
                call.releaseInputStream();
                MarkingAccessor $result = server.getMarking();
                try {
                    ObjectOutput out = call.getResultStream(true);
                    out.writeObject($result);
                } catch (java.io.IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
                break;
            }
            case 12: {
                call.releaseInputStream();
                NetInstanceAccessor $result = server.getNetInstance();
                try {
                    ObjectOutput out = call.getResultStream(true);
                    out.writeObject($result);
                } catch (java.io.IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
                break;
            }
            case 13: {
                call.releaseInputStream();
                PlaceAccessor $result = server.getPlace();
                try {
                    ObjectOutput out = call.getResultStream(true);
                    out.writeObject($result);
                } catch (java.io.IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
                break;
            }
            case 14: {
                call.releaseInputStream();
                TokenCountsAccessor $result = server.getTokenCounts();
                try {
                    ObjectOutput out = call.getResultStream(true);
                    out.writeObject($result);
                } catch (java.io.IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
                break;
            }
            case 15: {
                Class $param_Class_1;
                try {
                    ObjectInput in = call.getInputStream();
                    // The argument must arrive as a Class object; any other type fails this cast
                    // with ClassCastException rather than UnmarshalException.
                    $param_Class_1 = (Class) in.readObject();
                } catch (java.io.IOException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                } catch (ClassNotFoundException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                } finally {
                    call.releaseInputStream();
                }
                boolean $result = server.isInstanceOf($param_Class_1);
                try {
                    ObjectOutput out = call.getResultStream(true);
                    // The boolean answer is written as a primitive with writeBoolean.
                    out.writeBoolean($result);
                } catch (java.io.IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
                break;
            }
            case 16: {
                RemoteEventListener $param_RemoteEventListener_1;
                try {
                    ObjectInput in = call.getInputStream();
                    $param_RemoteEventListener_1 = (RemoteEventListener) in.readObject();
                } catch (java.io.IOException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                } catch (ClassNotFoundException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                } finally {
                    call.releaseInputStream();
                }
                // This mirrors case 0: the listener is read and the stream released first, then
                // removal runs and an empty normal return follows.
                server.removeRemoteEventListener($param_RemoteEventListener_1);
                try {
                    call.getResultStream(true);
                } catch (java.io.IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
                break;
            }
            default:
                // Reached only with an opnum above 16 that came with the matching interface hash,
                // because the hash path sets only values from 0 to 16.
                throw new UnmarshalException("invalid method number");
        }
    }
}
