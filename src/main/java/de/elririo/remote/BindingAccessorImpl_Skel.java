/*
 * Dispatches incoming Java RMI skeleton-protocol calls to a BindingAccessorImpl, which exposes two
 * operations: execute(StepIdentifier, boolean) and getDescription(). Like the aggregate skeleton,
 * it resolves the operation from either a nonnegative index checked against the interface hash or
 * a per-method hash. It then reads the arguments, releases the input stream, runs the server
 * method and writes the result to the call's result stream.
 */
package de.elririo.remote;

import de.elririo.engine.common.StepIdentifier;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.rmi.MarshalException;
import java.rmi.Remote;
import java.rmi.UnmarshalException;
import java.rmi.server.RemoteCall;
import java.rmi.server.Skeleton;
import java.rmi.server.SkeletonMismatchException;

public final class BindingAccessorImpl_Skel implements Skeleton {
    /**
     * Position is the operation number: 0 is execute and 1 is getDescription. The case labels in
     * dispatch depend on this order.
     */
    private static final java.rmi.server.Operation[] operations = {
            new java.rmi.server.Operation("boolean execute(de.elririo.engine.common.StepIdentifier, boolean)"), //$NON-NLS-1$
            new java.rmi.server.Operation("java.lang.String getDescription()") //$NON-NLS-1$
    };

    /**
     * Calls that use a nonnegative opnum must carry exactly this hash, or they are rejected with
     * SkeletonMismatchException.
     */
    private static final long interfaceHash = -200940624492420365L;

    public void dispatch(Remote obj, RemoteCall theCall, int opnum, long hash)
            throws java.lang.Exception {
        // A negative opnum selects the method by per-method hash. Any hash other than the two
        // listed is rejected before a method runs.
        if (opnum < 0) {
            if (hash == -4256890809188945082L) {
                opnum = 0;
            } else if (hash == 6422245352532609268L) {
                opnum = 1;
            } else {
                throw new UnmarshalException("invalid method hash");
            }
        } else {
            if (hash != interfaceHash) {
                throw new SkeletonMismatchException("interface hash mismatch");
            }
        }

        // obj must be a BindingAccessorImpl; any other remote object fails this cast.
        BindingAccessorImpl server = (BindingAccessorImpl) obj;
        switch (opnum) {
            case 0: {
                StepIdentifier ident;
                boolean strict;
                try {
                    ObjectInput in = theCall.getInputStream();
                    // The arguments are read in the order the caller writes them: first the
                    // StepIdentifier object, then the boolean. Changing the order would misread
                    // the stream.
                    ident = (StepIdentifier) in.readObject();
                    strict = in.readBoolean();
                } catch (IOException ex) {
                    throw new UnmarshalException("error unmarshalling arguments",
                            ex);
                } catch (ClassNotFoundException ex) {
                    throw new UnmarshalException("error unmarshalling arguments",
                            ex);
                } finally {
                    // The finally block releases the input stream even when reading either
                    // argument fails.
                    theCall.releaseInputStream();
                }
                boolean result = server.execute(ident, strict);
                try {
                    ObjectOutput out = theCall.getResultStream(true);
                    // The boolean result goes out with writeBoolean, so the caller must read it
                    // with readBoolean.
                    out.writeBoolean(result);
                } catch (IOException ex) {
                    throw new MarshalException("error marshalling return", ex);
                }
                break;
            }

            case 1: {
                theCall.releaseInputStream();
                java.lang.String result = server.getDescription();
                try {
                    ObjectOutput out = theCall.getResultStream(true);
                    out.writeObject(result);
                } catch (IOException ex) {
                    throw new MarshalException("error marshalling return", ex);
                }
                break;
            }

            default: {
                // Only a nonnegative opnum above 1 reaches this case, because the hash path
                // assigns only 0 or 1.
                throw new UnmarshalException("invalid method number");
            }
        }
    }

    public java.rmi.server.Operation[] getOperations() {
        // A copy is returned, so the static table cannot be altered through this method.
        return operations.clone();
    }

}
