/*
 * Models the terms written on arcs and in place declarations, both to check tokens against them
 * and to build new values from them. On in and test arcs, match checks a token and binds variables
 * into a map shared across the arcs, and tuples recurse element by element, so a variable seen
 * twice must meet equal values. On out arcs, evaluate uses that map to build the token to put.
 * addVariables collects the variable names a term uses, which the reader uses to make sure out
 * arcs only use names bound on in or test arcs.
 */
package de.elririo.net;

import de.elririo.engine.common.Simulator;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The term of an arc: a constant, a variable, a tuple of terms, or the creation of a net instance.
 */
abstract class Inscription {

    /**
     * Whether the token matches this term; variables not yet bound are bound to its parts.
     */
    abstract boolean match(Object token, Map<String, Object> variables);

    /**
     * The value of this term under the bound variables, at the simulator's current time.
     */
    abstract Object evaluate(Map<String, Object> variables, Simulator simulator);

    /**
     * The default adds nothing, since constants and net creations contain no variables.
     */
    void addVariables(Set<String> names) {
    }

    static class Constant extends Inscription {

        final Object value;

        Constant(Object value) {
            this.value = value;
        }

        boolean match(Object token, Map<String, Object> variables) {
            // Uses equals, so the integer 1 matches only an Integer 1 and never the string "1".
            return value.equals(token);
        }

        Object evaluate(Map<String, Object> variables, Simulator simulator) {
            return value;
        }
    }

    static class Variable extends Inscription {

        final String name;

        Variable(String name) {
            this.name = name;
        }

        boolean match(Object token, Map<String, Object> variables) {
            // Once a name is bound, only an equal value matches: [x, x] matches [1, 1] and fails
            // on [1, 2], and the map may keep bindings made before a false result.
            if (variables.containsKey(name)) {
                return variables.get(name).equals(token);
            }
            variables.put(name, token);
            return true;
        }

        Object evaluate(Map<String, Object> variables, Simulator simulator) {
            return variables.get(name);
        }

        void addVariables(Set<String> names) {
            names.add(name);
        }
    }

    static class Tuple extends Inscription {

        final List<Inscription> elements;

        Tuple(List<Inscription> elements) {
            this.elements = elements;
        }

        boolean match(Object token, Map<String, Object> variables) {
            // A token must be a List of the same length; [x, y] against [1] fails before binding
            // anything.
            if (!(token instanceof List) || ((List<?>) token).size() != elements.size()) {
                return false;
            }
            for (int i = 0; i < elements.size(); i++) {
                if (!elements.get(i).match(((List<?>) token).get(i), variables)) {
                    return false;
                }
            }
            return true;
        }

        Object evaluate(Map<String, Object> variables, Simulator simulator) {
            List<Object> values = new ArrayList<>();
            for (Inscription element : elements) {
                values.add(element.evaluate(variables, simulator));
            }
            // The result is an unmodifiable list, which compares by its elements and so can serve
            // as a marking key.
            return List.copyOf(values);
        }

        void addVariables(Set<String> names) {
            for (Inscription element : elements) {
                element.addVariables(names);
            }
        }
    }

    static class New extends Inscription {

        final String netName;
        final int line;
        /** Set once the whole file is read. */
        Net net;

        New(String netName, int line) {
            this.netName = netName;
            this.line = line;
        }

        boolean match(Object token, Map<String, Object> variables) {
            // Never matches, so such a term could not take a token; the reader allows it only on
            // out arcs.
            return false;
        }

        Object evaluate(Map<String, Object> variables, Simulator simulator) {
            // Each evaluation creates and registers another instance of the resolved net.
            return simulator.instantiate(net);
        }
    }
}
