/*
 * Parses a line-oriented text into nets using a cursor over the current line: text holds the line,
 * pos the read position and line the number used in error messages. readAll dispatches each line
 * on its first name, adds places, transitions and arcs to the current net, and rejects any text
 * left over. Place and transition names resolve only within the current net, but new NETNAME may
 * name a net declared later, so those terms are collected and resolved once the whole input is
 * read. Every transition is then checked for variables on out arcs that no in or test arc binds.
 */
package de.elririo.net;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Reads nets from their plain text form, one declaration a line:
 * <pre>
 * net NAME
 * place NAME [TERM {, TERM}]
 * transition NAME [DURATION]
 * in PLACE TRANSITION [TERM]
 * test PLACE TRANSITION [TERM]
 * out TRANSITION PLACE [TERM]
 * </pre>
 * A term is an integer, a "string", a tuple [TERM, ...], a variable or, on out arcs,
 * new NETNAME. An arc without a term carries the black token []. # starts a comment.
 */
public class NetReader {

    /**
     * Nets by name in declaration order; a later net with the same name replaces the earlier entry
     * but keeps its position.
     */
    private final Map<String, Net> nets = new LinkedHashMap<>();
    /**
     * The net creation terms, waiting for their net to be resolved by name after the last line.
     */
    private final List<Inscription.New> news = new ArrayList<>();
    private String text;
    private int pos;
    private int line;

    /**
     * The nets of a file, in file order; the first is the one a run instantiates.
     */
    public static List<Net> read(Reader reader) throws IOException, ParseException {
        // A fresh reader per call, since the cursor and the collected nets belong to one input.
        return new NetReader().readAll(new BufferedReader(reader));
    }

    private List<Net> readAll(BufferedReader in) throws IOException, ParseException {
        Net net = null;
        Map<String, Place> places = new HashMap<>();
        // These maps are cleared at each net line, so arcs can only name elements of the net being
        // declared.
        Map<String, Transition> transitions = new HashMap<>();
        while ((text = in.readLine()) != null) {
            line++;
            pos = 0;
            // Blank lines and lines holding only a comment are skipped.
            if (atEnd()) {
                continue;
            }
            String keyword = name();
            if (keyword.equals("net")) {
                net = new Net(name());
                nets.put(net.getName(), net);
                places.clear();
                transitions.clear();
            } else if (net == null) {
                throw error("net expected");
            } else if (keyword.equals("place")) {
                // The id is the place's 1-based position in its net.
                Place place = new Place(new NetElementID(net.places.size() + 1), name());
                // TERM {, TERM}: a first term if any, then one after each comma
                while (!place.getInitialTokens().isEmpty() ? next(',') : !atEnd()) {
                    // Terms here allow neither variables nor new, so only constants and tuples
                    // reach evaluate, and neither uses its null arguments.
                    place.getInitialTokens().add(term(false, false).evaluate(null, null));
                }
                net.places.add(place);
                places.put(place.toString(), place);
            } else if (keyword.equals("transition")) {
                String name = name();
                Transition transition = new Transition(new NetElementID(net.transitions.size() + 1),
                                                       name, atEnd() ? 0 : number());
                net.transitions.add(transition);
                transitions.put(name, transition);
            } else if (keyword.equals("in") || keyword.equals("test")) {
                Place place = lookup(places, "place");
                Transition transition = lookup(transitions, "transition");
                // In and test arcs share one list, and a binding's i-th token belongs to the i-th
                // arc in it, so the order of declaration matters.
                transition.inputs.add(new Arc(place, inscription(false), keyword.equals("test"), line));
            } else if (keyword.equals("out")) {
                // Out lines name the transition before the place, the reverse of in and test.
                Transition transition = lookup(transitions, "transition");
                Place place = lookup(places, "place");
                transition.outputs.add(new Arc(place, inscription(true), false, line));
            } else {
                throw error("unknown declaration " + keyword);
            }
            // Each declaration must use up the whole line, apart from a trailing comment.
            if (!atEnd()) {
                throw error("unexpected " + text.substring(pos));
            }
        }
        if (nets.isEmpty()) {
            throw new ParseException("no net", 0);
        }
        // Resolved only after the last line, so a net may be created before its declaration; line
        // is set so that the error names the line of the term.
        for (Inscription.New term : news) {
            term.net = nets.get(term.netName);
            if (term.net == null) {
                line = term.line;
                throw error("unknown net " + term.netName);
            }
        }
        for (Net each : nets.values()) {
            for (Transition transition : each.transitions) {
                checkVariables(transition);
            }
        }
        return new ArrayList<>(nets.values());
    }

    /**
     * Bound names come from all in and test arcs, whatever their order; with in p t x and out t q
     * [x, y], reading fails with unbound variable y.
     */
    private void checkVariables(Transition transition) throws ParseException {
        Set<String> bound = new HashSet<>();
        for (Arc arc : transition.inputs) {
            arc.inscription.addVariables(bound);
        }
        for (Arc arc : transition.outputs) {
            Set<String> used = new HashSet<>();
            arc.inscription.addVariables(used);
            used.removeAll(bound);
            if (!used.isEmpty()) {
                line = arc.line;
                // Reports one name from a HashSet, so with several unbound names which one appears
                // is not fixed.
                throw error("unbound variable " + used.iterator().next());
            }
        }
    }

    private <T> T lookup(Map<String, T> elements, String kind) throws ParseException {
        String name = name();
        T element = elements.get(name);
        if (element == null) {
            throw error("unknown " + kind + " " + name);
        }
        return element;
    }

    private Inscription inscription(boolean out) throws ParseException {
        // An arc without a term carries the empty list, the black token.
        return atEnd() ? new Inscription.Constant(List.of()) : term(true, out);
    }

    private Inscription term(boolean variables, boolean out) throws ParseException {
        // Called only to skip blanks; at the end of the line c becomes a blank, which falls
        // through to name and fails with name expected.
        atEnd();
        char c = pos < text.length() ? text.charAt(pos) : ' ';
        if (c == '"') {
            // There are no escapes: a string runs up to the next quote.
            int end = text.indexOf('"', pos + 1);
            if (end < 0) {
                throw error("unterminated string");
            }
            String value = text.substring(pos + 1, end);
            pos = end + 1;
            return new Inscription.Constant(value);
        } else if (c == '[') {
            pos++;
            List<Inscription> elements = new ArrayList<>();
            // Empty brackets give a tuple with no elements.
            if (!next(']')) {
                do {
                    elements.add(term(variables, out));
                } while (next(','));
                expect(']');
            }
            return new Inscription.Tuple(elements);
        } else if (c == '-' || Character.isDigit(c)) {
            try {
                return new Inscription.Constant(Integer.valueOf(word("-0123456789")));
            } catch (NumberFormatException e) {
                throw error("bad integer");
            }
        }
        String name = name();
        // new is treated as a keyword here, so no variable can be named new.
        if (name.equals("new") && !out) {
            throw error("new only on out arcs");
        } else if (name.equals("new")) {
            Inscription.New term = new Inscription.New(name(), line);
            news.add(term);
            return term;
        } else if (!variables) {
            throw error("constant expected: " + name);
        }
        return new Inscription.Variable(name);
    }

    private double number() throws ParseException {
        try {
            // Accepts forms such as 1.5e2, which gives 150.0; a duration such as x reads an empty
            // word, which parseDouble rejects as bad number.
            return Double.parseDouble(word("-+.eE0123456789"));
        } catch (NumberFormatException e) {
            throw error("bad number");
        }
    }

    private String name() throws ParseException {
        atEnd();
        int start = pos;
        // Names are letters, digits and underscores; term sends a leading digit or minus sign to
        // the integer branch before it reaches this.
        while (pos < text.length()
               && (Character.isLetterOrDigit(text.charAt(pos)) || text.charAt(pos) == '_')) {
            pos++;
        }
        if (start == pos) {
            throw error("name expected");
        }
        return text.substring(start, pos);
    }

    private String word(String chars) {
        int start = pos;
        while (pos < text.length() && chars.indexOf(text.charAt(pos)) >= 0) {
            pos++;
        }
        return text.substring(start, pos);
    }

    /**
     * Skips blanks; whether only a comment or nothing is left.
     */
    private boolean atEnd() {
        while (pos < text.length() && Character.isWhitespace(text.charAt(pos))) {
            pos++;
        }
        // A # after blanks ends the line, so text after it is never read.
        return pos == text.length() || text.charAt(pos) == '#';
    }

    /**
     * Skips the character c if it comes next.
     */
    private boolean next(char c) {
        // Blanks before c are skipped, so "1 , 2" reads like "1, 2".
        if (!atEnd() && text.charAt(pos) == c) {
            pos++;
            return true;
        }
        return false;
    }

    private void expect(char c) throws ParseException {
        if (!next(c)) {
            throw error(c + " expected");
        }
    }

    private ParseException error(String message) {
        // The error offset carries the line number rather than a character position.
        return new ParseException("line " + line + ": " + message, line);
    }
}
