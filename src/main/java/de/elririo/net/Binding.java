package de.elririo.net;

import de.elririo.engine.common.Simulator;
import de.elririo.engine.common.StepIdentifier;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The tokens that a firing of a transition instance takes or tests, one per in or test arc, and
 * the values of its variables.
 */
public class Binding {

    private final TransitionInstance transitionInstance;
    private final Map<String, Object> variables;
    private final List<Object> tokens;

    Binding(TransitionInstance transitionInstance, Map<String, Object> variables, List<Object> tokens) {
        this.transitionInstance = transitionInstance;
        this.variables = variables;
        this.tokens = tokens;
    }

    /**
     * The variables and their values, as in x=1, y=[2, a].
     */
    public String getDescription() {
        String text = variables.toString();
        return text.substring(1, text.length() - 1);
    }

    /**
     * Fires this binding under the step if its tokens are still there; otherwise a strict call
     * fires nothing and a loose one the first binding that the transition instance has now.
     * Whether a firing started.
     */
    public boolean execute(StepIdentifier step, boolean strict) {
        synchronized (transitionInstance.getNetInstance().getSimulator()) {
            List<Binding> found = transitionInstance.findBindings(true);
            for (Binding binding : found) {
                if (binding.tokens.equals(tokens)) {
                    start(step);
                    return true;
                }
            }
            if (strict || found.isEmpty()) {
                return false;
            }
            found.get(0).start(step);
            return true;
        }
    }

    /**
     * Takes the tokens of the in arcs, tests those of the test arcs and writes the trace line; the
     * firing completes after the transition's duration. The caller holds the simulator's lock.
     */
    void start(StepIdentifier step) {
        NetInstance netInstance = transitionInstance.getNetInstance();
        Transition transition = transitionInstance.getTransition();
        Set<PlaceInstance> changed = new LinkedHashSet<>();
        for (int i = 0; i < tokens.size(); i++) {
            Arc arc = transition.inputs.get(i);
            PlaceInstance place = netInstance.getPlaceInstance(arc.place);
            if (arc.test) {
                place.test(tokens.get(i));
            } else {
                place.take(tokens.get(i));
            }
            changed.add(place);
        }
        transitionInstance.started();
        String description = getDescription();
        System.out.println(step + " " + transitionInstance + (description.isEmpty() ? "" : " " + description));
        for (PlaceInstance place : changed) {
            place.changed();
        }
        netInstance.getSimulator().schedule(transition.getDuration(), this::complete);
    }

    /**
     * Releases the tested tokens and puts the values of the out arcs at the current time.
     */
    private void complete() {
        NetInstance netInstance = transitionInstance.getNetInstance();
        Transition transition = transitionInstance.getTransition();
        Simulator simulator = netInstance.getSimulator();
        Set<PlaceInstance> changed = new LinkedHashSet<>();
        for (int i = 0; i < tokens.size(); i++) {
            Arc arc = transition.inputs.get(i);
            if (arc.test) {
                netInstance.getPlaceInstance(arc.place).untest(tokens.get(i));
                changed.add(netInstance.getPlaceInstance(arc.place));
            }
        }
        for (Arc arc : transition.outputs) {
            netInstance.getPlaceInstance(arc.place).put(arc.inscription.evaluate(variables, simulator));
            changed.add(netInstance.getPlaceInstance(arc.place));
        }
        transitionInstance.completed();
        for (PlaceInstance place : changed) {
            place.changed();
        }
    }
}
