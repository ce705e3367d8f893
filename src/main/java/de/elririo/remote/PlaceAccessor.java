/*
 * Remote view of one place of a net, adding its element identifier.
 */
package de.elririo.remote;

import de.elririo.net.NetElementID;

import java.rmi.RemoteException;

public interface PlaceAccessor extends ObjectAccessor {

    NetElementID getID() throws RemoteException;
}
