/*
 * Exports a String token; all behaviour comes from ObjectAccessorImpl.
 */
package de.elririo.remote;

import java.rmi.RemoteException;

public class TextTokenAccessorImpl extends ObjectAccessorImpl implements TextTokenAccessor {

    public TextTokenAccessorImpl(String text) throws RemoteException {
        super(text);
    }
}
