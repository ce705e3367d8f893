package de.elririo.net;

/**
 * An arc between a place and a transition; an out arc if the transition holds it as an output.
 */
class Arc {

    final Place place;
    final Inscription inscription;
    /** A test arc leaves its token in the place. */
    final boolean test;
    /** The line of the net file that declares it. */
    final int line;

    Arc(Place place, Inscription inscription, boolean test, int line) {
        this.place = place;
        this.inscription = inscription;
        this.test = test;
        this.line = line;
    }
}
