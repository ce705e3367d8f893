/*
 * Checks the simulator on nets parsed from text or from the example file. The tests cover how
 * bindings are formed and counted against free and tested tokens, how timed firings complete as
 * the clock advances, what step returns, and how a background run is started, stopped and
 * terminated. The helpers build a simulator from the first net read and look up place and
 * transition instances by numeric id, and transitions are always taken from the first net
 * instance. Two tests capture standard output to compare the firing trace, and each restores the
 * previous stream in a finally block.
 */
package de.elririo.engine.common;

import de.elririo.net.Binding;
import de.elririo.net.NetElementID;
import de.elririo.net.NetReader;
import de.elririo.net.PlaceInstance;
import de.elririo.net.TransitionInstance;
import org.junit.jupiter.api.Test;

import java.io.ByteArrayOutputStream;
import java.io.FileReader;
import java.io.PrintStream;
import java.io.Reader;
import java.io.StringReader;
import java.util.List;
import java.util.stream.Collectors;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class SimulatorTest {

    static Simulator simulator(Reader reader) throws Exception {
        return new Simulator(NetReader.read(reader).get(0));
    }

    static Simulator simulator(String text) throws Exception {
        return simulator(new StringReader(text));
    }

    /**
     * instance indexes the simulator's list of net instances, and id is the element number within
     * that net; ids count from 1 in declaration order, as the parser tests show.
     */
    static PlaceInstance place(Simulator simulator, int instance, int id) {
        return simulator.getNetInstances().get(instance).getPlaceInstance(new NetElementID(id));
    }

    static TransitionInstance transition(Simulator simulator, int id) {
        return simulator.getNetInstances().get(0).getTransitionInstance(new NetElementID(id));
    }

    /**
     * Gives the binding descriptions in search order, each written as variable=value pairs joined
     * by commas.
     */
    static List<String> descriptions(TransitionInstance transition) {
        return transition.findBindings(true).stream().map(Binding::getDescription).collect(Collectors.toList());
    }

    @Test
    void runsTheExampleNetToItsEnd() throws Exception {
        Simulator simulator = simulator(new FileReader("src/main/resources/example.net"));
        PrintStream out = System.out;
        ByteArrayOutputStream trace = new ByteArrayOutputStream();
        // Firings are printed to standard output, so the stream is swapped to record the trace and
        // compare it below.
        System.setOut(new PrintStream(trace, true));
        try {
            // Each of the first nine steps reports 1, and the tenth reports 0 because nothing is
            // left to fire.
            for (int i = 1; i <= 9; i++) {
                assertEquals(1, simulator.step());
            }
            assertEquals(0, simulator.step());
        } finally {
            System.setOut(out);
        }
        // Each trace line holds the step number, the net instance with its number, the transition
        // name and the binding; line separators are normalised so the comparison holds on any
        // platform.
        assertEquals("1 factory[1].accept n=1\n"
                     + "2 factory[1].accept n=2\n"
                     + "3 factory[1].accept n=3\n"
                     + "4 factory[1].work n=1, kind=job, tool=hammer\n"
                     + "5 factory[1].work n=2, kind=job, tool=hammer\n"
                     + "6 factory[1].work n=3, kind=job, tool=hammer\n"
                     + "7 report[2].close\n"
                     + "8 report[3].close\n"
                     + "9 report[4].close\n", trace.toString().replace(System.lineSeparator(), "\n"));
        assertEquals(3.0, simulator.getTime());
        assertEquals("[factory[1], report[2], report[3], report[4]]", simulator.getNetInstances().toString());
        assertEquals(List.of(List.of(1, "hammer"), List.of(2, "hammer"), List.of(3, "hammer")),
                     place(simulator, 0, 4).getValues());
        assertEquals(List.of(2.0), place(simulator, 0, 4).getTimes(List.of(3, "hammer")));
        assertEquals(1, place(simulator, 0, 2).getFreeTokenCount());
        // Place 5 of the factory holds the three report instances as tokens, and these equal the
        // rest of the instance list.
        assertEquals(simulator.getNetInstances().subList(1, 4), place(simulator, 0, 5).getValues());
        assertEquals(List.of("closed"), place(simulator, 3, 2).getValues());
        assertEquals(List.of(3.0), place(simulator, 3, 2).getTimes("closed"));
    }

    @Test
    void bindsEachVariableToOneValueAndMatchesTuplesElementwise() throws Exception {
        Simulator simulator = simulator("net n\n"
                                        + "place a 1, 2, [1, \"a\"], [2, \"b\", 3], [3, \"a\"]\n"
                                        + "place b 2, 3\n"
                                        + "transition same\n"
                                        + "transition tuple\n"
                                        + "in a same x\n"
                                        + "in b same x\n"
                                        + "in a tuple [y, \"a\"]\n");
        // The transition same needs one x from a and from b at once: a offers 1 and 2 and some
        // tuples, b offers 2 and 3, so only x=2 fits both places. The transition tuple matches [y,
        // "a"] element by element, so [1, "a"] and [3, "a"] bind y, while [2, "b", 3] has the
        // wrong length and plain numbers are not tuples.
        assertEquals(List.of("x=2"), descriptions(transition(simulator, 1)));
        assertEquals(List.of("y=1", "y=3"), descriptions(transition(simulator, 2)));
    }

    @Test
    void takesEqualTokensOnlyAsOftenAsThereAreFreeOnes() throws Exception {
        Simulator simulator = simulator("net n\nplace a 1, 1, 2\ntransition t\nin a t x\nin a t y\n");
        // Place a holds 1 twice and 2 once, so x and y may both be 1 but cannot both be 2. Firing
        // the first binding (x=1, y=1) leaves only the token 2, and a single token cannot serve
        // both arcs.
        assertEquals(List.of("x=1, y=1", "x=1, y=2", "x=2, y=1"), descriptions(transition(simulator, 1)));
        assertTrue(transition(simulator, 1).fireOneBinding());
        assertEquals(List.of(2), place(simulator, 0, 1).getValues());
        assertEquals(List.of(), descriptions(transition(simulator, 1)));
    }

    @Test
    void testArcsShareATokenThatInArcsCannotTake() throws Exception {
        Simulator simulator = simulator("net n\n"
                                        + "place tools \"h\"\n"
                                        + "place jobs 1, 2\n"
                                        + "transition work 5\n"
                                        + "transition take\n"
                                        + "transition both\n"
                                        + "in jobs work j\n"
                                        + "test tools work h\n"
                                        + "in tools take h\n"
                                        + "test tools both h\n"
                                        + "in tools both h\n");
        // Transition ids follow declaration order: 1 is work (duration 5, tests h), 2 is take
        // (takes h), and 3 is both (tests and takes h).
        PlaceInstance tools = place(simulator, 0, 1);
        // With a single h, both finds no binding, because the token it tests cannot also be taken
        // by its in arc.
        assertEquals(List.of(), descriptions(transition(simulator, 3)));
        // Two work firings start at once, with j=1 and j=2 from jobs. Both share the single h, so
        // it counts once as tested and no copy stays free; take then finds nothing, and
        // removeFreeToken refuses the token.
        assertTrue(transition(simulator, 1).fireOneBinding());
        assertTrue(transition(simulator, 1).fireOneBinding());
        assertEquals(1, tools.getCount("h"));
        assertEquals(1, tools.getTestedCount("h"));
        assertEquals(0, tools.getFreeTokenCount());
        assertEquals(List.of(), descriptions(transition(simulator, 2)));
        assertFalse(tools.removeFreeToken("h"));
        assertTrue(transition(simulator, 1).isFiring());

        // A second h added while work is firing is counted as tested too (tested count 2), so both
        // still cannot bind. Only a third h stays free, and then both and take each find h=h.
        tools.addToken("h");
        assertEquals(2, tools.getTestedCount("h"));
        assertEquals(List.of(), descriptions(transition(simulator, 3)));
        tools.addToken("h");
        assertEquals(1, tools.getFreeCount("h"));
        assertEquals(List.of("h=h"), descriptions(transition(simulator, 3)));
        assertEquals(List.of("h=h"), descriptions(transition(simulator, 2)));
    }

    @Test
    void completesFiringsWhenTheClockReachesTheirEnd() throws Exception {
        Simulator simulator = simulator("net n\n"
                                        + "place a 1\n"
                                        + "place b\n"
                                        + "place c 2\n"
                                        + "transition slow 3\n"
                                        + "transition fast 1\n"
                                        + "in a slow x\n"
                                        + "out slow b x\n"
                                        + "in c fast x\n"
                                        + "out fast b x\n");
        // slow takes the 1 from a for 3 time units, and fast takes the 2 from c for 1 time unit.
        // Both start at time 0, and neither has produced output yet.
        PlaceInstance b = place(simulator, 0, 2);
        assertEquals(1, simulator.step());
        assertEquals(1, simulator.step());
        assertEquals(0.0, simulator.getTime());
        assertEquals(List.of(), b.getValues());
        assertTrue(transition(simulator, 1).isFiring());

        // The third step fires nothing and returns 0, but it advances the clock to 3.0 and
        // completes both firings. Place b receives 2 stamped 1.0 from fast and 1 stamped 3.0 from
        // slow.
        assertEquals(0, simulator.step());
        assertEquals(3.0, simulator.getTime());
        assertEquals(List.of(2, 1), b.getValues());
        assertEquals(List.of(1.0), b.getTimes(2));
        assertEquals(List.of(3.0), b.getTimes(1));
        assertFalse(transition(simulator, 1).isFiring());
    }

    @Test
    void runsInTheBackgroundUntilStoppedAndTerminates() throws Exception {
        // The net keeps one token circulating through t, so a run never runs out of work on its
        // own.
        Simulator simulator = simulator("net n\nplace a 0\ntransition t\nin a t x\nout t a x\n");
        PrintStream out = System.out;
        ByteArrayOutputStream trace = new ByteArrayOutputStream();
        System.setOut(new PrintStream(trace, true));
        try {
            simulator.startRun();
            Thread.sleep(100);
            simulator.stopRun();
            // After stopRun the trace must stop growing over a further 100 ms pause.
            int length = trace.size();
            Thread.sleep(100);
            assertEquals(length, trace.size());
            assertTrue(length > 0);
            assertTrue(simulator.isActive());

            // terminateRun empties the instance list and makes the simulator inactive. A later
            // step starts afresh, recreating n[1], and the trace shows the step count back at 1.
            simulator.terminateRun();
            assertFalse(simulator.isActive());
            assertEquals(List.of(), simulator.getNetInstances());
            assertEquals(1, simulator.step());
        } finally {
            System.setOut(out);
        }
        assertTrue(simulator.isActive());
        assertEquals("[n[1]]", simulator.getNetInstances().toString());
        assertTrue(trace.toString().endsWith("1 n[1].t x=0" + System.lineSeparator()));
    }
}
