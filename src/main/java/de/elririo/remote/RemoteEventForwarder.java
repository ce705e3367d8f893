package de.elririo.remote;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

/**
 * Exported on the client: the server calls update(), which is handed on to a local listener.
 */
public class RemoteEventForwarder extends UnicastRemoteObject implements RemoteEventListener {

    RemoteEventListener listener;

    public RemoteEventForwarder(RemoteEventListener listener) throws RemoteException {
        super(0, SocketFactoryDeterminer.getInstance(), SocketFactoryDeterminer.getInstance());
        this.listener = listener;
    }

    public void update() throws RemoteException {
        listener.update();
    }
}
