package de.elririo.remote;

import java.rmi.server.RMISocketFactory;

/**
 * Tells every exported object which socket factory to use.
 */
public class SocketFactoryDeterminer {

    /**
     * The socket factory RMI is set to use; null stands for RMI's default sockets.
     */
    public static RMISocketFactory getInstance() {
        return RMISocketFactory.getSocketFactory();
    }
}
