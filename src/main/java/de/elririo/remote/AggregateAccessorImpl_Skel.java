/*
 * Dispatches incoming Java RMI skeleton-protocol calls to an AggregateAccessorImpl. For each call
 * it works out which of ten operations was requested, reads any arguments from the call's input
 * stream, runs the matching server method and writes the return value to the call's result stream.
 * A caller names the operation in one of two ways. The first is a nonnegative index into the
 * operations table, which is accepted only with the one interface hash. The second is a negative
 * index plus a per-method hash, which is mapped back to an index. The table order, the case
 * numbers and the hash constants must stay in step with AggregateAccessorImpl_Stub.
 */
package de.elririo.remote;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.rmi.MarshalException;
import java.rmi.Remote;
import java.rmi.UnmarshalException;
import java.rmi.server.Operation;
import java.rmi.server.RemoteCall;
import java.rmi.server.Skeleton;
import java.rmi.server.SkeletonMismatchException;

public final class AggregateAccessorImpl_Skel implements Skeleton {
    /**
     * The array position of each entry is its operation number. The order must match both the case
     * labels in dispatch and the operations array in AggregateAccessorImpl_Stub.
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
     * Must equal the interfaceHash in AggregateAccessorImpl_Stub. A call with a nonnegative opnum
     * and any other hash is rejected with SkeletonMismatchException.
     */
    private static final long interfaceHash = 7189163941068476834L;

    public void dispatch(Remote obj, RemoteCall theCall, int opnum, long hash)
            throws Exception {
        // A negative opnum means the caller identified the method by its per-method hash instead
        // of by index. For example, opnum -1 with hash -6927040710213376216L becomes opnum 6, and
        // getFieldCount runs. These constants are the same ones the stub passes to ref.invoke.
        if (opnum < 0) {
            if (hash == -8038832835782183225L) {
                opnum = 0;
            } else if (hash == -6976941222205211686L) {
                opnum = 1;
            } else if (hash == 5959911983382352262L) {
                opnum = 2;
            } else if (hash == -835956640576714748L) {
                opnum = 3;
            } else if (hash == -7965081414265623596L) {
                opnum = 4;
            } else if (hash == -3823891964165974922L) {
                opnum = 5;
            } else if (hash == -6927040710213376216L) {
                opnum = 6;
            } else if (hash == -1951570492502571914L) {
                opnum = 7;
            } else if (hash == 2308608475099201258L) {
                opnum = 8;
            } else if (hash == 7142951176643739440L) {
                opnum = 9;
            } else {
                // An unknown hash stops the call before any server method runs.
                throw new UnmarshalException("invalid method hash"); //$NON-NLS-1$
            }
        } else {
            // The index path checks only the interface hash. An index that passes this check but
            // is above 9 is rejected later by the default case.
            if (hash != interfaceHash) {
                throw new SkeletonMismatchException("interface hash mismatch"); //$NON-NLS-1$
            }
        }

        // obj must be an AggregateAccessorImpl. Any other remote object makes this cast throw
        // ClassCastException out of dispatch.
        AggregateAccessorImpl server = (AggregateAccessorImpl) obj;
        switch (opnum) {
            case 0: {
                // The operation takes no arguments, so the input stream is released at once,
                // before the server method runs.
                theCall.releaseInputStream();
                AggregateAccessor result = server.asAggregate();
                try {
                    // Passing true to getResultStream marks a normal return. Exceptions thrown by
                    // the server method are not caught here; they leave dispatch without this
                    // stream being opened.
                    ObjectOutput out = theCall.getResultStream(true);
                    out.writeObject(result);
                } catch (IOException ex) {
                    throw new MarshalException("error marshalling return", ex); //$NON-NLS-1$
                }
                break;
            }

            case 1: {
                theCall.releaseInputStream();
                NetInstanceAccessor result = server.asNetInstance();
                try {
                    ObjectOutput out = theCall.getResultStream(true);
                    out.writeObject(result);
                } catch (IOException ex) {
                    throw new MarshalException("error marshalling return", ex); //$NON-NLS-1$
                }
                break;
            }

            case 2: {
                theCall.releaseInputStream();
                java.lang.String result = server.asString();
                try {
                    ObjectOutput out = theCall.getResultStream(true);
                    out.writeObject(result);
                } catch (IOException ex) {
                    throw new MarshalException("error marshalling return", ex); //$NON-NLS-1$
                }
                break;
            }

            case 3: {
                theCall.releaseInputStream();
                TextTokenAccessor result = server.asTextToken();
                try {
                    ObjectOutput out = theCall.getResultStream(true);
                    out.writeObject(result);
                } catch (IOException ex) {
                    throw new MarshalException("error marshalling return", ex); //$NON-NLS-1$
                }
                break;
            }

            case 4: {
                theCall.releaseInputStream();
                AggregateAccessor.AggregateEnumerationAccessor result = server.elements();
                try {
                    ObjectOutput out = theCall.getResultStream(true);
                    out.writeObject(result);
                } catch (IOException ex) {
                    throw new MarshalException("error marshalling return", ex); //$NON-NLS-1$
                }
                break;
            }

            case 5: {
                // The id is read with readInt because the stub's fallback path writes it with
                // writeInt. Reading it as an object would desynchronise the stream.
                int id;
                try {
                    ObjectInput in = theCall.getInputStream();
                    id = in.readInt();
                } catch (IOException ex) {
                    throw new UnmarshalException("error unmarshalling arguments", ex); //$NON-NLS-1$
                } finally {
                    // The finally block releases the input stream on both success and failure, so
                    // a failed read does not leave the stream held.
                    theCall.releaseInputStream();
                }
                ObjectAccessor result = server.getField(id);
                try {
                    ObjectOutput out = theCall.getResultStream(true);
                    out.writeObject(result);
                } catch (IOException ex) {
                    throw new MarshalException("error marshalling return", ex); //$NON-NLS-1$
                }
                break;
            }

            case 6: {
                theCall.releaseInputStream();
                int result = server.getFieldCount();
                try {
                    ObjectOutput out = theCall.getResultStream(true);
                    // The primitive result is written with writeInt so that the stub's fallback
                    // path can read it back with readInt rather than readObject.
                    out.writeInt(result);
                } catch (IOException ex) {
                    throw new MarshalException("error marshalling return", ex); //$NON-NLS-1$
                }
                break;
            }

            case 7: {
                theCall.releaseInputStream();
                java.lang.String[] result = server.getFieldNames();
                try {
                    ObjectOutput out = theCall.getResultStream(true);
                    out.writeObject(result);
                } catch (IOException ex) {
                    throw new MarshalException("error marshalling return", ex); //$NON-NLS-1$
                }
                break;
            }

            case 8: {
                theCall.releaseInputStream();
                java.lang.String[] result = server.getFieldValues();
                try {
                    ObjectOutput out = theCall.getResultStream(true);
                    out.writeObject(result);
                } catch (IOException ex) {
                    throw new MarshalException("error marshalling return", ex); //$NON-NLS-1$
                }
                break;
            }

            case 9: {
                java.lang.Class type;
                try {
                    ObjectInput in = theCall.getInputStream();
                    // The Class argument arrives as a serialized object. Both an I/O failure and
                    // an unresolvable class are reported as UnmarshalException.
                    type = (java.lang.Class) in.readObject();
                } catch (IOException ex) {
                    throw new UnmarshalException("error unmarshalling arguments", ex); //$NON-NLS-1$
                } catch (ClassNotFoundException ex) {
                    throw new UnmarshalException("error unmarshalling arguments", ex); //$NON-NLS-1$
                } finally {
                    theCall.releaseInputStream();
                }
                boolean result = server.isInstanceOf(type);
                try {
                    ObjectOutput out = theCall.getResultStream(true);
                    // Written with writeBoolean to match the stub's readBoolean on the fallback
                    // path.
                    out.writeBoolean(result);
                } catch (IOException ex) {
                    throw new MarshalException("error marshalling return", ex); //$NON-NLS-1$
                }
                break;
            }

            default: {
                // This case is reached only by a nonnegative opnum above 9, because the hash path
                // assigns only 0 to 9.
                throw new UnmarshalException("invalid method number"); //$NON-NLS-1$
            }
        }
    }

    @Override
    public Operation[] getOperations() {
        // A copy is returned so callers cannot replace entries in the shared static table.
        return operations.clone();
    }

}
