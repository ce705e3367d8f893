/*
 * A place of a net: a 1-based id within the net, a name that is also its text form, and initial
 * tokens that the reader fills and each new place instance puts at creation.
 */
package de.elririo.net;

import java.util.ArrayList;
import java.util.List;

public class Place {

    private final NetElementID id;
    private final String name;
    private final List<Object> initialTokens = new ArrayList<>();

    Place(NetElementID id, String name) {
        this.id = id;
        this.name = name;
    }

    public NetElementID getID() {
        return id;
    }

    List<Object> getInitialTokens() {
        // The list itself, to which the reader adds the tokens directly.
        return initialTokens;
    }

    public String toString() {
        return name;
    }
}
