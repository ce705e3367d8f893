/*
 * Holds one net as read: its places and transitions in declaration order, in lists that the reader
 * in this package fills directly. Lookups by NetElementID scan the list and return the first
 * element with an equal id, or null if there is none.
 */
package de.elririo.net;

import java.util.ArrayList;
import java.util.List;

public class Net {

    private final String name;
    final List<Place> places = new ArrayList<>();
    final List<Transition> transitions = new ArrayList<>();

    Net(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public List<Place> getPlaces() {
        // Returns the net's own list, so a caller's change alters the net.
        return places;
    }

    public List<Transition> getTransitions() {
        return transitions;
    }

    /**
     * The place with this id, or null.
     */
    public Place getPlace(NetElementID id) {
        for (Place place : places) {
            if (place.getID().equals(id)) {
                return place;
            }
        }
        return null;
    }

    /**
     * The transition with this id, or null.
     */
    public Transition getTransition(NetElementID id) {
        for (Transition transition : transitions) {
            if (transition.getID().equals(id)) {
                return transition;
            }
        }
        return null;
    }

    public String toString() {
        return name;
    }
}
