package de.elririo.net;

import de.elririo.engine.common.Simulator;
import de.elririo.remote.RemoteEventListener;
import de.elririo.remote.TriggerableForwarder;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A place of a net instance with its marking. Callers hold the simulator's lock while they read
 * the marking; the methods that change it take the lock themselves.
 */
public class PlaceInstance {

    /**
     * The tokens of one value: the time of each, in arrival order, and the tests running on them.
     */
    private static class Tokens {

        final List<Double> times = new ArrayList<>();
        int tests;

        int tested() {
            return Math.min(tests, times.size());
        }
    }

    private final NetInstance netInstance;
    private final Place place;
    /** Each distinct token value, in order of first arrival. */
    private final Map<Object, Tokens> marking = new LinkedHashMap<>();
    /** The transition instances connected to this place by an arc. */
    final Set<TransitionInstance> transitions = new LinkedHashSet<>();
    private final List<RemoteEventListener> listeners = new ArrayList<>();

    PlaceInstance(NetInstance netInstance, Place place) {
        this.netInstance = netInstance;
        this.place = place;
        for (Object token : place.getInitialTokens()) {
            put(token);
        }
    }

    public NetInstance getNetInstance() {
        return netInstance;
    }

    public Place getPlace() {
        return place;
    }

    public List<RemoteEventListener> getListeners() {
        return listeners;
    }

    public List<Object> getValues() {
        return new ArrayList<>(marking.keySet());
    }

    public int getCount(Object value) {
        Tokens tokens = marking.get(value);
        return tokens == null ? 0 : tokens.times.size();
    }

    public int getTestedCount(Object value) {
        Tokens tokens = marking.get(value);
        return tokens == null ? 0 : tokens.tested();
    }

    public int getFreeCount(Object value) {
        return getCount(value) - getTestedCount(value);
    }

    public List<Double> getTimes(Object value) {
        return new ArrayList<>(marking.get(value).times);
    }

    public int getFreeTokenCount() {
        int count = 0;
        for (Object value : marking.keySet()) {
            count += getFreeCount(value);
        }
        return count;
    }

    public int getTestedTokenCount() {
        int count = 0;
        for (Object value : marking.keySet()) {
            count += getTestedCount(value);
        }
        return count;
    }

    /**
     * Puts a token at the current time.
     */
    public void addToken(Object token) {
        synchronized (netInstance.getSimulator()) {
            put(token);
            changed();
        }
    }

    /**
     * Removes one free token of the value; false when none is free.
     */
    public boolean removeFreeToken(Object value) {
        synchronized (netInstance.getSimulator()) {
            if (getFreeCount(value) == 0) {
                return false;
            }
            take(value);
            changed();
            return true;
        }
    }

    void put(Object token) {
        marking.computeIfAbsent(token, value -> new Tokens()).times.add(netInstance.getSimulator().getTime());
    }

    void take(Object value) {
        Tokens tokens = marking.get(value);
        tokens.times.remove(0);
        if (tokens.times.isEmpty()) {
            marking.remove(value);
        }
    }

    void test(Object value) {
        marking.get(value).tests++;
    }

    void untest(Object value) {
        marking.get(value).tests--;
    }

    /**
     * Tells the listeners of this place and the forwarders of its transitions.
     */
    void changed() {
        Simulator simulator = netInstance.getSimulator();
        simulator.post(listeners, RemoteEventListener::update);
        for (TransitionInstance transition : transitions) {
            simulator.post(transition.getForwarders(), TriggerableForwarder::proposeSearch);
        }
    }

    public String toString() {
        return netInstance + "." + place;
    }
}
