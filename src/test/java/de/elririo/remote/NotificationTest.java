/*
 * Serves simulators through the helpers of RemoteAccessTest and registers Calls objects, wrapped
 * in RemoteEventForwarder or TriggerableForwarderImpl, to observe callbacks. Each callback
 * releases one semaphore permit; heard consumes one permit, waiting up to ten seconds, and quiet
 * checks that no permits are left. Every expected callback must therefore be awaited before quiet
 * can hold. Sentinel listeners on other places are awaited before each quiet check, so the check
 * follows a callback caused by the same change.
 */
package de.elririo.remote;

import de.elririo.net.NetElementID;
import org.junit.jupiter.api.Test;

import java.rmi.server.RemoteObject;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

import static de.elririo.remote.RemoteAccessTest.serve;
import static de.elririo.remote.RemoteAccessTest.serveExample;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * The client exports its own forwarders; the server calls them back over RMI.
 */
class NotificationTest {

    /**
     * Counts the calls it gets; a failing one throws after counting.
     */
    static class Calls implements RemoteEventListener, RemoteTriggerable {

        /**
         * Holds one permit per call received, and permits pile up until heard takes them.
         */
        final Semaphore calls = new Semaphore(0);
        final boolean failing;

        Calls(boolean failing) {
            this.failing = failing;
        }

        /**
         * Listener calls and triggerable calls are counted alike, so one Calls object can observe
         * both kinds.
         */
        public void update() throws java.rmi.RemoteException {
            proposeSearch();
        }

        public void proposeSearch() throws java.rmi.RemoteException {
            // The permit is released before the exception is thrown, so heard still sees a failing
            // call.
            calls.release();
            if (failing) {
                throw new java.rmi.RemoteException("gone");
            }
        }

        /** Waits for the next call. */
        void heard() throws InterruptedException {
            // Fails the test if no call arrives within ten seconds.
            assertTrue(calls.tryAcquire(10, TimeUnit.SECONDS));
        }

        /** Whether no call came that was not waited for. */
        boolean quiet() {
            return calls.availablePermits() == 0;
        }
    }

    static NetElementID id(int number) {
        return new NetElementID(number);
    }

    @Test
    void placeListenersHearOfMarkingChanges() throws Exception {
        SimulatorAccessor simulator = serveExample();
        NetInstanceAccessor instance = simulator.getNetInstances()[0];
        PlaceInstanceAccessor orders = instance.getPlaceInstance(id(1));
        Calls calls = new Calls(false);
        Calls sentinel = new Calls(false);
        RemoteEventListener listener = new RemoteEventForwarder(calls);
        // The orders listener hears of the added token, of the step that takes from orders, and of
        // a direct removal. The sentinel on place 3 hears of the same step.
        orders.addRemoteEventListener(listener);
        instance.getPlaceInstance(id(3)).addRemoteEventListener(new RemoteEventForwarder(sentinel));

        orders.addSerializableToken(4);
        calls.heard();
        simulator.step();
        calls.heard();
        sentinel.heard();
        orders.getMarking().removeOneOf(0);
        calls.heard();

        // Once the listener is removed, a further step still reaches the sentinel, and orders'
        // former listener stays silent.
        orders.removeRemoteEventListener(listener);
        simulator.step();
        sentinel.heard();
        assertTrue(calls.quiet());
    }

    @Test
    void transitionListenersHearOfFirings() throws Exception {
        SimulatorAccessor simulator = serve("net n\nplace a 1\ntransition t 1\nin a t x\n");
        TransitionInstanceAccessor transition = simulator.getNetInstances()[0].getTransitionInstance(id(1));
        Calls calls = new Calls(false);
        transition.addRemoteEventListener(new RemoteEventForwarder(calls));
        // The timed firing of t is reported once when it starts and once when the clock completes
        // it, and there are no further calls.
        assertEquals(1, simulator.step());
        calls.heard();
        assertEquals(0, simulator.step());
        calls.heard();
        assertTrue(calls.quiet());
    }

    @Test
    void forwardersHearOfConnectedPlacesUntilForgotten() throws Exception {
        SimulatorAccessor simulator = serveExample();
        NetInstanceAccessor instance = simulator.getNetInstances()[0];
        PlaceInstanceAccessor orders = instance.getPlaceInstance(id(1));
        PlaceInstanceAccessor tools = instance.getPlaceInstance(id(2));
        TransitionInstanceAccessor accept = instance.getTransitionInstance(id(1));
        Calls calls = new Calls(false);
        Calls sentinel = new Calls(false);
        TriggerableForwarder forwarder = new TriggerableForwarderImpl(calls);
        tools.addRemoteEventListener(new RemoteEventForwarder(sentinel));
        orders.addRemoteEventListener(new RemoteEventForwarder(sentinel));

        // The forwarder is registered through findAllBindings. An added order then calls it, but a
        // tool added to tools does not, and the sentinel confirms that both changes happened.
        assertEquals(3, accept.findAllBindings(forwarder).length);
        orders.addSerializableToken(4);
        calls.heard();
        sentinel.heard();
        tools.addSerializableToken("saw");
        sentinel.heard();
        assertTrue(calls.quiet());

        accept.forgetBindings(forwarder);
        orders.addSerializableToken(5);
        sentinel.heard();
        assertTrue(calls.quiet());
    }

    @Test
    void aForwarderIsNotEqualToAnotherKindOfForwarder() throws Exception {
        TriggerableForwarder forwarder = new TriggerableForwarderImpl(new Calls(false));
        // A lambda is enough to make a forwarder of another class, because the interface has a
        // single method.
        TriggerableForwarder other = () -> { };
        assertFalse(forwarder.equals(other));
        assertFalse(forwarder.equals(RemoteObject.toStub(forwarder)));
    }

    @Test
    void refreshCallsEveryListenerAndForwarder() throws Exception {
        SimulatorAccessor simulator = serveExample();
        NetInstanceAccessor instance = simulator.getNetInstances()[0];
        Calls calls = new Calls(false);
        instance.getPlaceInstance(id(4)).addRemoteEventListener(new RemoteEventForwarder(calls));
        TransitionInstanceAccessor work = instance.getTransitionInstance(id(2));
        work.addRemoteEventListener(new RemoteEventForwarder(calls));
        work.findAllBindings(new TriggerableForwarderImpl(calls));
        // refresh reaches all three registrations that share calls: the place listener, the
        // transition listener and the forwarder.
        simulator.refresh();
        calls.heard();
        calls.heard();
        calls.heard();
    }

    @Test
    void dropsAListenerWhoseCallFails() throws Exception {
        SimulatorAccessor simulator = serveExample();
        PlaceInstanceAccessor orders = simulator.getNetInstances()[0].getPlaceInstance(id(1));
        Calls failing = new Calls(true);
        Calls calls = new Calls(false);
        // The failing listener is called once and then dropped, while the listener registered
        // after it still hears both additions.
        orders.addRemoteEventListener(new RemoteEventForwarder(failing));
        orders.addRemoteEventListener(new RemoteEventForwarder(calls));
        orders.addSerializableToken(4);
        failing.heard();
        calls.heard();
        orders.addSerializableToken(5);
        calls.heard();
        assertTrue(failing.quiet());
    }
}
