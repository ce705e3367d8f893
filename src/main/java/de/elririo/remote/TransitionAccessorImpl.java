/*
 * Exports a net transition; all behaviour comes from ObjectAccessorImpl through the wrapped
 * Transition.
 */
package de.elririo.remote;

import de.elririo.net.Transition;

import java.rmi.RemoteException;

public class TransitionAccessorImpl extends ObjectAccessorImpl implements TransitionAccessor {

    public TransitionAccessorImpl(Transition transition) throws RemoteException {
        super(transition);
    }
}
