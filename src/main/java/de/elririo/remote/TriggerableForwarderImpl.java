/*
 * Remote object that passes proposeSearch calls on to a wrapped RemoteTriggerable, exported on a
 * system-chosen port with both socket factories taken from SocketFactoryDeterminer.
 */
package de.elririo.remote;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

public class TriggerableForwarderImpl extends UnicastRemoteObject
    implements TriggerableForwarder
{
    RemoteTriggerable triggerable;
    
    public TriggerableForwarderImpl(RemoteTriggerable triggerable)
	throws RemoteException
    {
	super(0, SocketFactoryDeterminer.getInstance(),
	      SocketFactoryDeterminer.getInstance());
	this.triggerable = triggerable;
    }
  
    /**
     * Equality and hash code follow the wrapped triggerable, so separate forwarders around equal
     * triggerables compare equal; a null triggerable makes both throw NullPointerException.
     */
    public boolean equals(Object object) {
	if (object instanceof TriggerableForwarderImpl) {
	    TriggerableForwarderImpl remote = (TriggerableForwarderImpl) object;
	    return triggerable.equals(remote.triggerable);
	} else {
	    return false;
	}
    }
  
    public int hashCode() {
	return triggerable.hashCode();
    }
  
    public void proposeSearch() throws RemoteException {
	triggerable.proposeSearch();
    }
    
}
