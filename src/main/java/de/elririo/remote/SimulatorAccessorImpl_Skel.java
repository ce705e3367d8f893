/*
 * Server-side dispatcher for the simulator's seven remote operations. dispatch first turns a
 * method hash into an operation number, or checks the interface hash for numbered calls. It then
 * casts the target to SimulatorAccessorImpl, runs the matching method and writes its return value
 * to the result stream. Operation numbers follow the order of the operations array, which must
 * match the stub's array index for index.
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

public final class SimulatorAccessorImpl_Skel implements Skeleton {

    /**
     * Index order is the wire contract: getNetInstances is 0, isActive 1, refresh 2, startRun 3,
     * step 4, stopRun 5 and terminateRun 6, the same numbers the stub passes to newCall.
     */
    private static final Operation[] operations = {new Operation(
            "de.elririo.remote.NetInstanceAccessor getNetInstances()[]"), new Operation("boolean isActive()"),
        new Operation("void refresh()"), new Operation("void startRun()"), new Operation("int step()"),
        new Operation("void stopRun()"), new Operation("void terminateRun()")
    };

    private static final long interfaceHash = 1373217100781918726L;

    public SimulatorAccessorImpl_Skel() {}

    @Override
    public void dispatch(
            Remote obj, RemoteCall call, int opnum, long hash) throws Exception {

        // A negative operation number means the method is identified by its hash.
        if (opnum < 0) {
            // Each hash constant here is the one the stub passes for the same method; for example,
            // 5156837796388014479L from step() maps to 4. An unknown hash fails before the target
            // is touched.
            if (hash == 1471699802699302147L) {
                opnum = 0;
            } else {
                if (hash == 4901387093983816235L) {
                    opnum = 1;
                } else {
                    if (hash == -1839555486148286050L) {
                        opnum = 2;
                    } else {
                        if (hash == 3551546854184106520L) {
                            opnum = 3;
                        } else {
                            if (hash == 5156837796388014479L) {
                                opnum = 4;
                            } else {
                                if (hash == 4195179390987841623L) {
                                    opnum = 5;
                                } else {
                                    if (hash == -8518895465184757067L) {
                                        opnum = 6;
                                    } else {
                                        throw new UnmarshalException("invalid method hash");
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else {
            // Only numbered calls are checked against the interface hash; a call resolved by
            // method hash skips this check.
            if (hash != interfaceHash) {
                throw new SkeletonMismatchException("interface hash mismatch");
            }
        }

        // A target of any other class throws ClassCastException here, before any stream is
        // released.
        SimulatorAccessorImpl simulatorAccessor = (SimulatorAccessorImpl) obj;
        // There is one result variable per return type, and void operations need none.
        NetInstanceAccessor[] netInstancesResult;
        boolean activeResult;
        int stepResult;
        switch (opnum) {
        case 0: {
            // No operation takes arguments, so each case releases the input stream before calling
            // the target.
            call.releaseInputStream();
            netInstancesResult = simulatorAccessor.getNetInstances();
            try {
                ObjectOutput out = call.getResultStream(true);
                // The array goes as one serialized object, matched by readObject in the stub.
                out.writeObject(netInstancesResult);
            } catch (IOException e) {
                throw new MarshalException("error marshalling return", e);
            }
            break;
        }

        case 1: {
            call.releaseInputStream();
            activeResult = simulatorAccessor.isActive();
            try {
                ObjectOutput out = call.getResultStream(true);
                // Primitive results are written raw, so the stub must read them with the matching
                // readBoolean or readInt.
                out.writeBoolean(activeResult);
            } catch (IOException e) {
                throw new MarshalException("error marshalling return", e);
            }
            break;
        }

        case 2: {
            call.releaseInputStream();
            simulatorAccessor.refresh();
            try {
                // Void operations still open the result stream with true, which signals a normal
                // return to the caller even though nothing is written.
                ObjectOutput out = call.getResultStream(true);
            } catch (IOException e) {
                throw new MarshalException("error marshalling return", e);
            }
            break;
        }

        case 3: {
            call.releaseInputStream();
            simulatorAccessor.startRun();
            try {
                ObjectOutput out = call.getResultStream(true);
            } catch (IOException e) {
                throw new MarshalException("error marshalling return", e);
            }
            break;
        }

        case 4: {
            call.releaseInputStream();
            stepResult = simulatorAccessor.step();
            try {
                ObjectOutput out = call.getResultStream(true);
                out.writeInt(stepResult);
            } catch (IOException e) {
                throw new MarshalException("error marshalling return", e);
            }
            break;
        }

        case 5: {
            call.releaseInputStream();
            simulatorAccessor.stopRun();
            try {
                ObjectOutput out = call.getResultStream(true);
            } catch (IOException e) {
                throw new MarshalException("error marshalling return", e);
            }
            break;
        }

        case 6: {
            call.releaseInputStream();
            simulatorAccessor.terminateRun();
            try {
                ObjectOutput out = call.getResultStream(true);
            } catch (IOException e) {
                throw new MarshalException("error marshalling return", e);
            }
            break;
        }

        default:
            // This is reached only for a non-negative opnum of 7 or more, since the hash path
            // assigns 0 to 6.
            throw new UnmarshalException("invalid method number");
        }
    }

    @Override
    @SuppressWarnings("deprecation")
    public Operation[] getOperations() {
        // A copy is returned so callers cannot reorder or replace entries in the shared array that
        // fixes operation numbers.
        return operations.clone();
    }
}
