/*
 * Holds one transition of a net as fixed data: its identifier, display name, firing duration and
 * its input and output arcs.
 */
package de.elririo.net;

import java.util.ArrayList;
import java.util.List;

public class Transition {

    private final NetElementID id;
    private final String name;
    private final double duration;
    /** The in and test arcs, in file order. */
    final List<Arc> inputs = new ArrayList<>();
    /**
     * The output arcs, package-visible like inputs so other classes of this package can fill and
     * read them.
     */
    final List<Arc> outputs = new ArrayList<>();

    Transition(NetElementID id, String name, double duration) {
        this.id = id;
        this.name = name;
        this.duration = duration;
    }

    public NetElementID getID() {
        return id;
    }

    double getDuration() {
        return duration;
    }

    public String toString() {
        return name;
    }
}
