/*
 * Client-side proxy for the simulator's remote operations: each SimulatorAccessor method forwards
 * the call through the inherited RemoteRef and returns the server's result. A static initializer
 * decides once, by reflection, between two protocols. The method-based invoke sends a
 * java.lang.reflect.Method plus a per-method hash. The older call-based protocol opens a
 * RemoteCall with an operation number and the interface hash, reads the result stream and then
 * releases the call with done. The numbers and hashes must agree with the server-side skeleton's
 * dispatch table.
 */
package de.elririo.remote;

import java.io.IOException;
import java.io.ObjectInput;
import java.rmi.Remote;
import java.rmi.server.Operation;
import java.rmi.server.RemoteCall;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;

public final class SimulatorAccessorImpl_Stub extends RemoteStub
        implements SimulatorAccessor, Remote {

    /**
     * Order must match the skeleton's array, since the older protocol sends only the index;
     * passing 4 selects step on both sides.
     */
    private static final Operation[] operations = {new Operation(
            "de.elririo.remote.NetInstanceAccessor getNetInstances()[]"), new Operation("boolean isActive()"),
        new Operation("void refresh()"), new Operation("void startRun()"), new Operation("int step()"),
        new Operation("void stopRun()"), new Operation("void terminateRun()")
    };

    /**
     * This is sent with every numbered call and compared by the skeleton against its own equal
     * constant.
     */
    private static final long interfaceHash = 1373217100781918726L;
    /**
     * Fixes the serialized form's version, since stubs are passed to clients as serialized
     * objects.
     */
    private static final long serialVersionUID = 2;

    /**
     * Written only in the static initializer and read by every method to choose a protocol.
     */
    private static boolean useNewInvoke;
    /**
     * Each Method is looked up once so every call passes the same one to invoke; these fields are
     * used only when useNewInvoke is true.
     */
    private static java.lang.reflect.Method getNetInstancesMethod;
    private static java.lang.reflect.Method isActiveMethod;
    private static java.lang.reflect.Method refreshMethod;
    private static java.lang.reflect.Method startRunMethod;
    private static java.lang.reflect.Method stepMethod;
    private static java.lang.reflect.Method stopRunMethod;
    private static java.lang.reflect.Method terminateRunMethod;

    static {
        // Use the method-based invoke if the RemoteRef offers it, else fall back to the operation-based protocol.
        try {
            java.lang.Class<?> c = java.rmi.server.RemoteRef.class;
            java.lang.Class<?>[] params = new java.lang.Class<?>[4];
            params[0] = java.rmi.Remote.class;
            params[1] = java.lang.reflect.Method.class;
            params[2] = java.lang.Object[].class;
            params[3] = long.class;
            // If this lookup throws NoSuchMethodException, the catch sets useNewInvoke to false
            // and none of the Method fields are filled.
            c.getMethod("invoke", params);
            useNewInvoke = true;

            // No operation takes parameters, so an empty parameter array selects each one by name
            // alone.
            c = de.elririo.remote.SimulatorAccessor.class;
            params = new java.lang.Class<?>[0];
            getNetInstancesMethod = c.getMethod("getNetInstances", params);

            c = de.elririo.remote.SimulatorAccessor.class;
            params = new java.lang.Class<?>[0];
            isActiveMethod = c.getMethod("isActive", params);

            c = de.elririo.remote.SimulatorAccessor.class;
            params = new java.lang.Class<?>[0];
            refreshMethod = c.getMethod("refresh", params);

            c = de.elririo.remote.SimulatorAccessor.class;
            params = new java.lang.Class<?>[0];
            startRunMethod = c.getMethod("startRun", params);

            c = de.elririo.remote.SimulatorAccessor.class;
            params = new java.lang.Class<?>[0];
            stepMethod = c.getMethod("step", params);

            c = de.elririo.remote.SimulatorAccessor.class;
            params = new java.lang.Class<?>[0];
            stopRunMethod = c.getMethod("stopRun", params);

            c = de.elririo.remote.SimulatorAccessor.class;
            params = new java.lang.Class<?>[0];
            terminateRunMethod = c.getMethod("terminateRun", params);

        } catch (NoSuchMethodException e) {
            // A failure in any later getMethod also lands here, so one missing interface method
            // switches every call to the older protocol.
            useNewInvoke = false;
        }
    }

    /**
     * This constructor leaves the inherited ref unset; every operation dispatches through ref, so
     * calls work only once a ref is in place.
     */
    public SimulatorAccessorImpl_Stub() {}

    public SimulatorAccessorImpl_Stub(RemoteRef ref) {
        super(ref);
    }

    @Override
    public NetInstanceAccessor[] getNetInstances() throws java.rmi.RemoteException {
        try {
            if (useNewInvoke) {
                // Arguments are null because no operation has parameters, and the hash is the same
                // one the skeleton maps to operation 0.
                Object $result = ref.invoke(this, getNetInstancesMethod, null, 1471699802699302147L);
                return ((NetInstanceAccessor[]) $result);
            } else {
                RemoteCall call = ref.newCall(this, operations, 0, interfaceHash);

                // invoke executes the call, and the return value is read from its input stream
                // only afterwards.
                ref.invoke(call);

                NetInstanceAccessor[] $result;
                try {
                    ObjectInput in = call.getInputStream();
                    $result = (NetInstanceAccessor[]) in.readObject();
                } catch (IOException e) {
                    throw new java.rmi.UnmarshalException("error unmarshalling return", e);
                } catch (ClassNotFoundException e) {
                    throw new java.rmi.UnmarshalException("error unmarshalling return", e);
                } finally {
                    // done runs in finally so the call is released even when reading or casting
                    // the result fails.
                    ref.done(call);
                }

                return $result;
            }
        } catch (RuntimeException e) {
            // Runtime and remote exceptions pass through unchanged; the catch order matters
            // because RemoteException is also an Exception and would otherwise be wrapped.
            throw e;
        } catch (java.rmi.RemoteException e) {
            throw e;
        } catch (Exception e) {
            // Any other checked exception from invoke is wrapped, as the method declares only
            // RemoteException.
            throw new java.rmi.UnexpectedException("undeclared checked exception", e);
        }
    }

    @Override
    public boolean isActive() throws java.rmi.RemoteException {
        try {
            if (useNewInvoke) {
                Object $result = ref.invoke(this, isActiveMethod, null, 4901387093983816235L);
                // The method-based invoke returns primitives boxed, so the Boolean is unboxed
                // here, while the older path reads the raw boolean instead.
                return ((Boolean) $result).booleanValue();
            } else {
                RemoteCall call = ref.newCall(this, operations, 1, interfaceHash);

                ref.invoke(call);

                boolean $result;
                try {
                    ObjectInput in = call.getInputStream();
                    $result = in.readBoolean();
                } catch (IOException e) {
                    throw new java.rmi.UnmarshalException("error unmarshalling return", e);
                } finally {
                    ref.done(call);
                }

                return $result;
            }
        } catch (RuntimeException e) {
            throw e;
        } catch (java.rmi.RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new java.rmi.UnexpectedException("undeclared checked exception", e);
        }
    }

    @Override
    public void refresh() throws java.rmi.RemoteException {
        try {
            if (useNewInvoke) {
                // Void operations ignore whatever invoke returns.
                Object $result = ref.invoke(this, refreshMethod, null, -1839555486148286050L);
            } else {
                RemoteCall call = ref.newCall(this, operations, 2, interfaceHash);

                // With nothing to read back, done follows invoke directly to release the call.
                ref.invoke(call);
                ref.done(call);
            }
        } catch (RuntimeException e) {
            throw e;
        } catch (java.rmi.RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new java.rmi.UnexpectedException("undeclared checked exception", e);
        }
    }

    @Override
    public void startRun() throws java.rmi.RemoteException {
        try {
            if (useNewInvoke) {
                Object $result = ref.invoke(this, startRunMethod, null, 3551546854184106520L);
            } else {
                RemoteCall call = ref.newCall(this, operations, 3, interfaceHash);

                ref.invoke(call);
                ref.done(call);
            }
        } catch (RuntimeException e) {
            throw e;
        } catch (java.rmi.RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new java.rmi.UnexpectedException("undeclared checked exception", e);
        }
    }

    @Override
    public int step() throws java.rmi.RemoteException {
        try {
            if (useNewInvoke) {
                Object $result = ref.invoke(this, stepMethod, null, 5156837796388014479L);
                // This is the same unboxing as isActive: the Integer from the method-based invoke
                // becomes the int that step returns.
                return ((Integer) $result).intValue();
            } else {
                RemoteCall call = ref.newCall(this, operations, 4, interfaceHash);

                ref.invoke(call);

                int $result;
                try {
                    ObjectInput in = call.getInputStream();
                    // Matches the skeleton's writeInt for operation 4.
                    $result = in.readInt();
                } catch (IOException e) {
                    throw new java.rmi.UnmarshalException("error unmarshalling return", e);
                } finally {
                    ref.done(call);
                }

                return $result;
            }
        } catch (RuntimeException e) {
            throw e;
        } catch (java.rmi.RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new java.rmi.UnexpectedException("undeclared checked exception", e);
        }
    }

    @Override
    public void stopRun() throws java.rmi.RemoteException {
        try {
            if (useNewInvoke) {
                // Same shape as refresh, with the hash the skeleton maps to operation 5.
                Object $result = ref.invoke(this, stopRunMethod, null, 4195179390987841623L);
            } else {
                RemoteCall call = ref.newCall(this, operations, 5, interfaceHash);

                ref.invoke(call);
                ref.done(call);
            }
        } catch (RuntimeException e) {
            throw e;
        } catch (java.rmi.RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new java.rmi.UnexpectedException("undeclared checked exception", e);
        }
    }

    @Override
    public void terminateRun() throws java.rmi.RemoteException {
        try {
            if (useNewInvoke) {
                // Same shape as refresh, and this hash is the one the skeleton maps to operation
                // 6.
                Object $result = ref.invoke(this, terminateRunMethod, null, -8518895465184757067L);
            } else {
                RemoteCall call = ref.newCall(this, operations, 6, interfaceHash);

                ref.invoke(call);
                ref.done(call);
            }
        } catch (RuntimeException e) {
            throw e;
        } catch (java.rmi.RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new java.rmi.UnexpectedException("undeclared checked exception", e);
        }
    }
}
