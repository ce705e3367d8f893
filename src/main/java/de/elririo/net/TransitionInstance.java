/*
 * Ties one transition to one net instance and finds the bindings under which it can fire.
 * findBindings runs a depth-first search over the transition's input arcs in order, picking one
 * token per arc from that arc's place instance. For each pick, available checks the token counts
 * and the arc inscription extends the variable map. Searches and firing go under the lock of the
 * net instance's simulator. started and completed keep a count of running firings and post an
 * update to the registered remote listeners.
 */
package de.elririo.net;

import de.elririo.engine.common.Simulator;
import de.elririo.remote.RemoteEventListener;
import de.elririo.remote.TriggerableForwarder;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TransitionInstance {

    private final NetInstance netInstance;
    private final Transition transition;
    /**
     * Firings begun by started and not yet ended by completed; isFiring reads it under the
     * simulator lock.
     */
    private int firings;
    private final List<RemoteEventListener> listeners = new ArrayList<>();
    private final List<TriggerableForwarder> forwarders = new ArrayList<>();

    TransitionInstance(NetInstance netInstance, Transition transition) {
        this.netInstance = netInstance;
        this.transition = transition;
    }

    public NetInstance getNetInstance() {
        return netInstance;
    }

    public Transition getTransition() {
        return transition;
    }

    public List<RemoteEventListener> getListeners() {
        return listeners;
    }

    public List<TriggerableForwarder> getForwarders() {
        return forwarders;
    }

    public boolean isFiring() {
        synchronized (netInstance.getSimulator()) {
            return firings > 0;
        }
    }

    /**
     * The bindings, in arc order and token order; only the first unless all are asked for.
     */
    public List<Binding> findBindings(boolean all) {
        synchronized (netInstance.getSimulator()) {
            List<Binding> found = new ArrayList<>();
            // Starts with no variables bound and no tokens picked; search adds each complete
            // binding to found.
            search(new LinkedHashMap<>(), new ArrayList<>(), found, all);
            return found;
        }
    }

    /**
     * Fires the first binding under the simulator's next step; whether there was one.
     */
    public boolean fireOneBinding() {
        Simulator simulator = netInstance.getSimulator();
        synchronized (simulator) {
            // Taking the simulator lock again inside findBindings works because Java monitors are
            // reentrant. Holding it across both calls means the binding found cannot go stale
            // before start runs.
            List<Binding> found = findBindings(false);
            if (found.isEmpty()) {
                return false;
            }
            found.get(0).start(simulator.nextStepIdentifier());
            return true;
        }
    }

    /**
     * tokens.size() is the index of the next input arc to fill, so the recursion is as deep as the
     * transition has input arcs.
     */
    private void search(Map<String, Object> variables, List<Object> tokens, List<Binding> found,
                        boolean all) {
        List<Arc> arcs = transition.inputs;
        // Every input arc has a token, so record a binding. The token list is copied because it is
        // changed again on backtracking. A transition with no input arcs gives exactly one empty
        // binding.
        if (tokens.size() == arcs.size()) {
            found.add(new Binding(this, variables, new ArrayList<>(tokens)));
            return;
        }
        Arc arc = arcs.get(tokens.size());
        for (Object token : netInstance.getPlaceInstance(arc.place).getValues()) {
            // Once one binding exists and all is false, each level returns at its next loop turn,
            // unwinding the whole search.
            if (!all && !found.isEmpty()) {
                return;
            }
            // Each candidate token gets its own copy of the variables, so a failed match leaves
            // the caller's map as it was.
            Map<String, Object> bound = new LinkedHashMap<>(variables);
            tokens.add(token);
            // The counts are checked before match runs, so the inscription only sees tokens that
            // are really there.
            if (available(tokens) && arc.inscription.match(token, bound)) {
                search(bound, tokens, found, all);
            }
            // Undoes the pick so the next candidate, and the caller, see the list as before.
            tokens.remove(tokens.size() - 1);
        }
    }

    /**
     * Whether the last token picked is there beside the others of the same place: an in arc needs
     * a free token not yet taken, a test arc any token that the in arcs leave.
     */
    private boolean available(List<Object> tokens) {
        int last = tokens.size() - 1;
        Arc arc = transition.inputs.get(last);
        int taken = 0;
        int tested = 0;
        for (int i = 0; i <= last; i++) {
            Arc other = transition.inputs.get(i);
            if (other.place == arc.place && tokens.get(i).equals(tokens.get(last))) {
                if (other.test) {
                    tested++;
                } else {
                    taken++;
                }
            }
        }
        PlaceInstance place = netInstance.getPlaceInstance(arc.place);
        Object value = tokens.get(last);
        // Only arcs up to the last pick are counted, so the check grows with each pick. Example: a
        // place holds 2 tokens of value v, 1 of them free. Two in arcs picking v give taken 2 >
        // free 1, so the pick fails. A test arc then an in arc give taken 1 ≤ 1 and 1 < 2, so it
        // passes. With just 1 token of v, 1 < 1 fails, because the test arc would need the token
        // the in arc takes.
        return taken <= place.getFreeCount(value) && (tested == 0 || taken < place.getCount(value));
    }

    void started() {
        firings++;
        // Notifies the remote listeners that the firing state may have changed; completed does the
        // same.
        netInstance.getSimulator().post(listeners, RemoteEventListener::update);
    }

    void completed() {
        firings--;
        netInstance.getSimulator().post(listeners, RemoteEventListener::update);
    }

    public String toString() {
        return netInstance + "." + transition;
    }
}
