/*
 * Server-side dispatcher for a remote object with one operation, getSimulator. It resolves the
 * requested operation from either an operation number or a method hash, then calls the ServerImpl
 * it is handed. It then serializes the returned SimulatorAccessor into the call's result stream.
 */
package de.elririo.remote;

import java.io.IOException;
import java.io.ObjectOutput;
import java.rmi.MarshalException;
import java.rmi.Remote;
import java.rmi.UnmarshalException;
import java.rmi.server.Operation;
import java.rmi.server.RemoteCall;
import java.rmi.server.Skeleton;
import java.rmi.server.SkeletonMismatchException;

public final class ServerImpl_Skel implements Skeleton {

    /**
     * Position in this array is the operation number, and index 0 is the only one dispatch
     * accepts.
     */
    private static final Operation[] operations =
        {new Operation("de.elririo.remote.SimulatorAccessor getSimulator()")};

    private static final long interfaceHash = -3261183171624919626L;

    public ServerImpl_Skel() {}

    @Override
    public void dispatch(
            Remote obj, RemoteCall call, int opnum, long hash)
        throws Exception {

        // A negative operation number means the method is identified by its hash.
        if (opnum < 0) {
            if (hash == 5835469167917843403L) {
                opnum = 0;
            } else {
                throw new UnmarshalException("invalid method hash");
            }
        } else {
            // Numbered calls are accepted only when the caller's interface hash equals this
            // class's constant.
            if (hash != interfaceHash) {
                throw new SkeletonMismatchException("interface hash mismatch");
            }
        }

        ServerImpl server = (ServerImpl) obj;
        SimulatorAccessor result;
        switch (opnum) {
        case 0: {
            // getSimulator takes no arguments, so the input is released before the server method
            // runs.
            call.releaseInputStream();
            result = server.getSimulator();
            try {
                // Passing true marks a normal, non-exceptional return.
                ObjectOutput out = call.getResultStream(true);
                out.writeObject(result);
            } catch (IOException e) {
                throw new MarshalException("error marshalling return", e);
            }
            break;
        }

        default:
            throw new UnmarshalException("invalid method number");
        }
    }

    @Override
    @SuppressWarnings("deprecation")
    public Operation[] getOperations() {
        return operations.clone();
    }
}
