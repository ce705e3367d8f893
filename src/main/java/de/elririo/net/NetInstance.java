package de.elririo.net;

import de.elririo.engine.common.Simulator;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A net at work in a run: a place instance for each place, a transition instance for each
 * transition.
 */
public class NetInstance {

    private final Simulator simulator;
    private final Net net;
    private final String id;
    private final Map<Place, PlaceInstance> placeInstances = new LinkedHashMap<>();
    private final Map<Transition, TransitionInstance> transitionInstances = new LinkedHashMap<>();

    /**
     * Puts the initial tokens at the simulator's current time.
     */
    public NetInstance(Simulator simulator, Net net, String id) {
        this.simulator = simulator;
        this.net = net;
        this.id = id;
        for (Place place : net.places) {
            placeInstances.put(place, new PlaceInstance(this, place));
        }
        for (Transition transition : net.transitions) {
            TransitionInstance transitionInstance = new TransitionInstance(this, transition);
            transitionInstances.put(transition, transitionInstance);
            for (Arc arc : transition.inputs) {
                getPlaceInstance(arc.place).transitions.add(transitionInstance);
            }
            for (Arc arc : transition.outputs) {
                getPlaceInstance(arc.place).transitions.add(transitionInstance);
            }
        }
    }

    public Simulator getSimulator() {
        return simulator;
    }

    public Net getNet() {
        return net;
    }

    public String getID() {
        return id;
    }

    /**
     * The instance of the place with this id, or null.
     */
    public PlaceInstance getPlaceInstance(NetElementID id) {
        return placeInstances.get(net.getPlace(id));
    }

    /**
     * The instance of the transition with this id, or null.
     */
    public TransitionInstance getTransitionInstance(NetElementID id) {
        return transitionInstances.get(net.getTransition(id));
    }

    PlaceInstance getPlaceInstance(Place place) {
        return placeInstances.get(place);
    }

    public Collection<PlaceInstance> getPlaceInstances() {
        return placeInstances.values();
    }

    public Collection<TransitionInstance> getTransitionInstances() {
        return transitionInstances.values();
    }

    public String toString() {
        return net.getName() + "[" + id + "]";
    }
}
