/*
 * Remote view of one transition of a net.
 */
package de.elririo.remote;

public interface TransitionAccessor extends ObjectAccessor {
}
