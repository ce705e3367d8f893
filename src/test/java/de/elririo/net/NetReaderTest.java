/*
 * Checks the text format that NetReader parses. The first test covers several nets in one input,
 * comments starting with #, places with constant initial tokens (including strings, negative
 * numbers and nested lists), transitions with optional durations, and arcs whose inscriptions may
 * be terms or new net instances. The second test maps malformed inputs to the exact ParseException
 * message, each naming the failing line.
 */
package de.elririo.net;

import org.junit.jupiter.api.Test;

import java.io.StringReader;
import java.text.ParseException;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

class NetReaderTest {

    static List<Net> read(String text) throws Exception {
        return NetReader.read(new StringReader(text));
    }

    @Test
    void readsNetsPlacesTransitionsAndTerms() throws Exception {
        List<Net> nets = read("# two nets\n"
                              + "net first\n"
                              + "\n"
                              + "place p \"a # b, c\", [1, [-2, \"d\"]], []  # initial tokens\n"
                              + "place q\n"
                              + "transition t 2.5\n"
                              + "transition u\n"
                              + "in p t [x, y]\n"
                              + "out t q new second\n"
                              + "net second\n"
                              + "place r 1\n");
        assertEquals(2, nets.size());
        Net first = nets.get(0);
        assertEquals("first", first.getName());
        Place p = first.getPlace(new NetElementID(1));
        assertEquals("p", p.toString());
        // The # inside the string is kept, while the one after the tokens starts a comment. Places
        // and transitions each get ids 1, 2 and so on in their own declaration order.
        assertEquals(List.of("a # b, c", List.of(1, List.of(-2, "d")), List.of()), p.getInitialTokens());
        assertEquals("q", first.getPlace(new NetElementID(2)).toString());
        assertNull(first.getPlace(new NetElementID(3)));
        assertEquals(2.5, first.getTransition(new NetElementID(1)).getDuration());
        assertEquals(0, first.getTransition(new NetElementID(2)).getDuration());
        // The arc out t q new second names a net declared later in the input, yet its inscription
        // refers to the same Net object that read returns second.
        assertEquals(nets.get(1), ((Inscription.New) first.transitions.get(0).outputs.get(0).inscription).net);
    }

    @Test
    void namesTheLineOfAnError() {
        String net = "net n\nplace p\ntransition t\n";
        String[][] cases = {
            {"", "no net"},
            {"place p", "line 1: net expected"},
            {net + "arc p t", "line 4: unknown declaration arc"},
            {net + "in q t", "line 4: unknown place q"},
            {net + "in p v", "line 4: unknown transition v"},
            {net + "out t p x", "line 4: unbound variable x"},
            {net + "out t p new m", "line 4: unknown net m"},
            {net + "in p t new n", "line 4: new only on out arcs"},
            {net + "in p t 1 2", "line 4: unexpected 2"},
            {"net n\nplace p x", "line 2: constant expected: x"},
            {"net n\nplace p [1, 2", "line 2: ] expected"},
            {"net n\nplace p \"abc", "line 2: unterminated string"},
            {"net n\ntransition t soon", "line 2: bad number"},
        };
        for (String[] c : cases) {
            ParseException e = assertThrows(ParseException.class, () -> read(c[0]), c[0]);
            assertEquals(c[1], e.getMessage());
        }
    }
}
