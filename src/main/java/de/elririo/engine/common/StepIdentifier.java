package de.elririo.engine.common;

import java.io.Serializable;

/**
 * Names one step of a simulation run; the trace line of a firing starts with it.
 */
public class StepIdentifier implements Serializable {

    private static final long serialVersionUID = 1;

    private final long number;

    public StepIdentifier(long number) {
        this.number = number;
    }

    public boolean equals(Object object) {
        return object instanceof StepIdentifier && ((StepIdentifier) object).number == number;
    }

    public int hashCode() {
        return Long.hashCode(number);
    }

    public String toString() {
        return String.valueOf(number);
    }
}
