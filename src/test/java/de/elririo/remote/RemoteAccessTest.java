/*
 * Tests the accessor classes end to end through RMI stubs of exported accessors. The serve helper
 * parses a net, wraps a new Simulator in a SimulatorAccessorImpl and hands back its stub, so every
 * later call goes through RMI as a client's would. The tests cover starting the server and its
 * registry, running and stopping the simulator, listing net instances, browsing a net's places and
 * transitions, reading and editing markings, inspecting the structure and fields of tokens, and
 * firing bindings by hand. Most tests work on the example net after a set number of steps,
 * following the trace that SimulatorTest records for that net.
 */
package de.elririo.remote;

import de.elririo.engine.common.Simulator;
import de.elririo.engine.common.StepIdentifier;
import de.elririo.net.NetElementID;
import de.elririo.net.NetReader;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.awt.Point;
import java.io.StringReader;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.rmi.registry.LocateRegistry;
import java.rmi.server.RemoteObject;
import java.util.ArrayList;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * Drives the accessors as a client does: every call goes through what RMI hands out.
 */
class RemoteAccessTest {

    /**
     * The path is relative to the working directory, so the tests must run from the project root.
     */
    static final String EXAMPLE = "src/main/resources/example.net";
    /** Keeps the served simulators from being collected while their stubs are in use. */
    static final List<SimulatorAccessorImpl> served = new ArrayList<>();

    /**
     * Only the first net in the text is simulated, and RemoteObject.toStub yields the stub of the
     * exported accessor.
     */
    static SimulatorAccessor serve(String net) throws Exception {
        SimulatorAccessorImpl simulator =
            new SimulatorAccessorImpl(new Simulator(NetReader.read(new StringReader(net)).get(0)));
        served.add(simulator);
        return (SimulatorAccessor) RemoteObject.toStub(simulator);
    }

    static SimulatorAccessor serveExample() throws Exception {
        return serve(Files.readString(Path.of(EXAMPLE)));
    }

    static NetElementID id(int number) {
        return new NetElementID(number);
    }

    /**
     * Each step must fire exactly one binding; in the example net this holds for the first nine
     * steps.
     */
    static void steps(SimulatorAccessor simulator, int count) throws Exception {
        for (int i = 0; i < count; i++) {
            assertEquals(1, simulator.step());
        }
    }

    @Test
    void startsTheServerAndReachesTheSimulator() throws Exception {
        int port;
        // Takes a free port number from the operating system and closes the socket, so the
        // server's registry can bind that port.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        // main returns with a registry on that port in which Server is bound, and the lookup below
        // relies on this.
        ServerImpl.main(new String[] {EXAMPLE, String.valueOf(port)});
        Server server = (Server) LocateRegistry.getRegistry("localhost", port).lookup("Server");
        SimulatorAccessor simulator = server.getSimulator();
        // The server hands out a SimulatorAccessorImpl_Stub, not the accessor object itself.
        assertTrue(simulator instanceof SimulatorAccessorImpl_Stub);
        assertEquals("factory[1]", simulator.getNetInstances()[0].asString());
    }

    @Test
    void endsTheServerOnABadFile(@TempDir Path directory) throws Exception {
        Path file = Files.writeString(directory.resolve("bad.net"), "net n\nplace p\nplace q x\n");
        // The server runs in its own JVM, started with this test's java binary and class path, so
        // its exit status and output can be checked.
        Process server = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                                            "-cp", System.getProperty("java.class.path"),
                                            ServerImpl.class.getName(), file.toString())
            .redirectErrorStream(true).start();
        // The merged output is read to its end before waitFor, so the server cannot block on a
        // full pipe.
        String output = new String(server.getInputStream().readAllBytes());
        assertEquals(1, server.waitFor());
        // The message is the file path followed by the parser's line message.
        assertEquals(file + ": line 3: constant expected: x", output.trim());
    }

    @Test
    void controlsTheRun() throws Exception {
        SimulatorAccessor simulator = serveExample();
        assertTrue(simulator.isActive());
        steps(simulator, 1);
        // After one step, terminating clears every net instance and deactivates the simulator.
        simulator.terminateRun();
        assertFalse(simulator.isActive());
        assertEquals(0, simulator.getNetInstances().length);

        // The run starts again from nothing, and the loop waits up to ten seconds until a fourth
        // instance exists and its place 2 holds a token. At that point the example net has reached
        // its end, so once the run is stopped the simulator is still active but a step fires
        // nothing.
        simulator.startRun();
        long deadline = System.currentTimeMillis() + 10000;
        // The length check comes first, so index 3 is read only once four instances exist.
        while (simulator.getNetInstances().length < 4
               || simulator.getNetInstances()[3].getPlaceInstance(id(2)).getMarking().getDistinctTokenCount() == 0) {
            assertTrue(System.currentTimeMillis() < deadline);
            Thread.sleep(10);
        }
        simulator.stopRun();
        assertTrue(simulator.isActive());
        assertEquals(0, simulator.step());
    }

    @Test
    void listsNetInstancesAndFollowsTokensThatAreNetInstances() throws Exception {
        SimulatorAccessor simulator = serveExample();
        // After seven steps, the work firings have created three reports and report[2] has closed,
        // so four instances exist.
        steps(simulator, 7);
        NetInstanceAccessor[] instances = simulator.getNetInstances();
        assertEquals(4, instances.length);
        // getID returns the instance number as a string, without the net name.
        assertEquals("1", instances[0].getID());
        assertEquals("report[3]", instances[2].asString());
        assertEquals("2", instances[1].asNetInstance().getID());

        // Place 5 of the factory holds the report instances as tokens, and such a token can be
        // followed into its instance and that instance's net.
        MarkingAccessor reports = instances[0].getPlaceInstance(id(5)).getMarking();
        assertEquals("report[2]", reports.getTokenString(0));
        NetInstanceAccessor report = reports.getToken(0).asNetInstance();
        assertEquals("2", report.getID());
        assertEquals("report", report.getNet().getName());
    }

    @Test
    void browsesANet() throws Exception {
        NetAccessor net = serveExample().getNetInstances()[0].getNet();
        assertEquals("factory", net.getName());
        // The example factory has five places and two transitions, with ids from 1; an id beyond
        // them gives null.
        assertArrayEquals(new NetElementID[] {id(1), id(2), id(3), id(4), id(5)}, net.getPlaceIDs());
        assertArrayEquals(new NetElementID[] {id(1), id(2)}, net.getTransitionIDs());
        PlaceAccessor tools = net.getPlace(id(2));
        assertEquals("tools", tools.asString());
        assertEquals(id(2), tools.getID());
        assertEquals("work", net.getTransition(id(2)).asString());
        assertNull(net.getPlace(id(6)));
        assertNull(net.getTransition(id(3)));
    }

    @Test
    void readsAMarking() throws Exception {
        SimulatorAccessor simulator = serveExample();
        // At time 2.0 tools holds one free hammer stamped 0. The added hammer is stamped 2.0, so
        // hammer has count 2 over times 0 and 2, saw has count 1, and 3 tokens are free in all.
        steps(simulator, 7);
        NetInstanceAccessor instance = simulator.getNetInstances()[0];
        PlaceInstanceAccessor tools = instance.getPlaceInstance(id(2));
        tools.addSerializableToken("hammer");
        tools.addSerializableToken("saw");
        assertEquals(id(2), tools.getID());
        assertEquals("tools", tools.getPlace().asString());
        assertEquals("1", tools.getNetInstance().getID());
        assertNull(instance.getPlaceInstance(id(9)));

        MarkingAccessor marking = tools.getMarking();
        assertEquals(2, marking.getDistinctTokenCount());
        assertArrayEquals(new String[] {"hammer", "saw"}, marking.getAllTokenStrings());
        assertArrayEquals(new int[] {2, 1}, marking.getAllTokenFreeCounts());
        assertArrayEquals(new boolean[] {false, false}, marking.getAllTokenTested());
        assertEquals("saw", marking.getTokenString(1));
        assertEquals("saw", marking.getToken(1).asString());
        assertEquals(2, marking.getTokenFreeCount(0));
        assertFalse(marking.getTokenTested(0));
        assertArrayEquals(new double[] {0, 2}, marking.getTokenTimes(0));
        assertArrayEquals(new int[] {1, 1}, marking.getTokenTimeMultiplicities(0));
        assertEquals(3, marking.getFreeTokenCount());
        assertEquals(0, marking.getTestedTokenCount());
        assertEquals(2.0, marking.getCurrentTime());

        // Order 4 is accepted and then worked on. The running work firing tests one hammer,
        // leaving one of the two hammers free, and the place still has two free tokens: a hammer
        // and the saw.
        PlaceInstanceAccessor orders = instance.getPlaceInstance(id(1));
        orders.addSerializableToken(4);
        steps(simulator, 2);
        MarkingAccessor tested = tools.getMarking();
        assertTrue(tested.getTokenTested(0));
        assertEquals(1, tested.getTokenFreeCount(0));
        assertEquals(1, tested.getTestedTokenCount());
        // getTokenCounts gives the free and tested totals without the per-token detail.
        TokenCountsAccessor counts = tools.getTokenCounts();
        assertEquals(2, counts.getFreeTokenCount());
        assertEquals(1, counts.getTestedTokenCount());
    }

    @Test
    void editsAMarking() throws Exception {
        SimulatorAccessor simulator = serveExample();
        // After four steps the three initial orders have been accepted and the first work firing
        // is under way, so orders holds only the 7 added here.
        steps(simulator, 4);
        PlaceInstanceAccessor orders = simulator.getNetInstances()[0].getPlaceInstance(id(1));
        orders.addSerializableToken(7);
        MarkingAccessor marking = orders.getMarking();
        assertArrayEquals(new String[] {"7"}, marking.getAllTokenStrings());
        // removeOneOf reports whether a token was removed; once the 7 is gone, the second call
        // finds nothing to remove.
        assertTrue(marking.removeOneOf(0));
        assertFalse(marking.removeOneOf(0));
        assertEquals(0, orders.getMarking().getDistinctTokenCount());

        MarkingAccessor tools = simulator.getNetInstances()[0].getPlaceInstance(id(2)).getMarking();
        assertTrue(tools.getTokenTested(0));
        // The hammer tested by the running work firing cannot be removed.
        assertFalse(tools.removeOneOf(0));
    }

    @Test
    void inspectsTokens() throws Exception {
        SimulatorAccessor simulator = serveExample();
        // After one step jobs holds [1, job] at index 0, and the Point added here sits at index 1.
        steps(simulator, 1);
        PlaceInstanceAccessor jobs = simulator.getNetInstances()[0].getPlaceInstance(id(3));
        jobs.addSerializableToken(new Point(3, 4));
        MarkingAccessor marking = jobs.getMarking();

        ObjectAccessor tuple = marking.getToken(0);
        assertEquals("[1, job]", tuple.asString());
        assertTrue(tuple.isInstanceOf(List.class));
        assertFalse(tuple.isInstanceOf(String.class));
        // elements walks a list token in order and gives one accessor per element.
        AggregateAccessor.AggregateEnumerationAccessor elements = tuple.asAggregate().elements();
        assertTrue(elements.hasMoreElements());
        ObjectAccessor number = elements.nextElement();
        assertEquals("1", number.asString());
        assertEquals("job", elements.nextElement().asTextToken().asString());
        assertFalse(elements.hasMoreElements());
        // Asking for the wrong kind of token throws ClassCastException through the stub.
        assertThrows(ClassCastException.class, tuple::asTextToken);
        assertThrows(ClassCastException.class, tuple::asNetInstance);
        assertThrows(ClassCastException.class, number::asAggregate);

        ObjectAccessor point = marking.getToken(1);
        // For a plain Java object the accessor exposes its fields, here the x and y of the Point,
        // as names, string values and accessors.
        assertEquals(2, point.getFieldCount());
        assertArrayEquals(new String[] {"x", "y"}, point.getFieldNames());
        assertArrayEquals(new String[] {"3", "4"}, point.getFieldValues());
        assertEquals("4", point.getField(1).asString());
    }

    @Test
    void firesByHand() throws Exception {
        SimulatorAccessor simulator = serveExample();
        NetInstanceAccessor instance = simulator.getNetInstances()[0];
        TransitionInstanceAccessor accept = instance.getTransitionInstance(id(1));
        assertEquals("accept", accept.getTransition().asString());
        assertEquals(id(1), accept.getID());
        assertEquals("1", accept.getNetInstance().getID());
        assertNull(instance.getTransitionInstance(id(3)));

        // A null forwarder searches without registering for later calls. accept binds n to each of
        // the orders 1 to 3.
        BindingAccessor[] bindings = accept.findAllBindings(null);
        assertEquals(3, bindings.length);
        assertEquals("n=1", bindings[0].getDescription());
        assertEquals("n=3", bindings[2].getDescription());
        // After the first execute fires n=1, the same binding called with true reports false,
        // while called with false it succeeds and orders drops from 2 and 3 to 3.
        assertTrue(bindings[0].execute(new StepIdentifier(100), true));
        assertFalse(bindings[0].execute(new StepIdentifier(101), true));
        assertTrue(bindings[0].execute(new StepIdentifier(102), false));
        assertArrayEquals(new String[] {"3"}, instance.getPlaceInstance(id(1)).getMarking().getAllTokenStrings());
        // fireOneBinding takes the last order; after that no binding is left, and the earlier n=3
        // binding fails as well.
        assertTrue(accept.fireOneBinding());
        assertFalse(accept.fireOneBinding());
        assertFalse(bindings[2].execute(new StepIdentifier(103), false));

        TransitionInstanceAccessor work = instance.getTransitionInstance(id(2));
        assertFalse(work.isFiring());
        // work has a duration, so it is still firing after it starts, and jobs shows the other two
        // tuples.
        assertTrue(work.fireOneBinding());
        assertTrue(work.isFiring());
        assertArrayEquals(new String[] {"[2, job]", "[3, job]"},
                          instance.getPlaceInstance(id(3)).getMarking().getAllTokenStrings());
    }
}
