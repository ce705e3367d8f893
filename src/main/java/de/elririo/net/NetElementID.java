package de.elririo.net;

import java.io.Serializable;

/**
 * Identifies a place or a transition within its net: its number in file order, from 1.
 */
public class NetElementID implements Serializable {

    private static final long serialVersionUID = 1;

    private final int number;

    public NetElementID(int number) {
        this.number = number;
    }

    public boolean equals(Object object) {
        return object instanceof NetElementID && ((NetElementID) object).number == number;
    }

    public int hashCode() {
        return number;
    }

    public String toString() {
        return String.valueOf(number);
    }
}
