/*
 * Remote view of a token that is a String.
 */
package de.elririo.remote;

public interface TextTokenAccessor extends ObjectAccessor {
}
