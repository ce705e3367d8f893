/*
 * Receives Java RMI calls for a RemoteEventForwarder, whose only operation is update(). That
 * operation is selected either by number 0 or by its method hash, and it answers with an empty
 * normal return.
 */
package de.elririo.remote;

import java.rmi.MarshalException;
import java.rmi.Remote;
import java.rmi.UnmarshalException;
import java.rmi.server.Operation;
import java.rmi.server.RemoteCall;
import java.rmi.server.Skeleton;
import java.rmi.server.SkeletonMismatchException;

public final class RemoteEventForwarder_Skel implements Skeleton {
    private static final Operation[] operations = {new Operation("void update()")};
    private static final long interfaceHash = -3435336970027842886L;

    public Operation[] getOperations() {
        return operations.clone();
    }

    public void dispatch(Remote remote, RemoteCall call, int opnum, long hash) throws Exception {
        // A negative operation number means the operation is identified by its method hash.
        if (opnum < 0) {
            // Only this single hash is accepted; any other hash fails with UnmarshalException
            // before update runs.
            if (hash == 1280084423979775606L) opnum = 0;
            else throw new UnmarshalException("invalid method hash");
        } else {
            if (hash != interfaceHash) throw new SkeletonMismatchException("interface hash mismatch");
        }

        RemoteEventForwarder server = (RemoteEventForwarder) remote;
        switch (opnum) {
            case 0: {
                // update takes no arguments, so the input is released before the call.
                call.releaseInputStream();
                server.update();
                try {
                    // Requesting the stream without writing to it marks a normal return.
                    call.getResultStream(true);
                } catch (java.io.IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
                break;
            }
            default:
                throw new UnmarshalException("invalid method number");
        }
    }
}
