/*
 * Server-side dispatcher for TriggerableForwarderImpl, whose only remote method is proposeSearch
 * at index 0. A negative index is accepted only with that method's hash, and a non-negative one
 * only with the interface hash.
 */
package de.elririo.remote;

import java.rmi.MarshalException;
import java.rmi.Remote;
import java.rmi.UnmarshalException;
import java.rmi.server.Operation;
import java.rmi.server.RemoteCall;
import java.rmi.server.Skeleton;
import java.rmi.server.SkeletonMismatchException;

public final class TriggerableForwarderImpl_Skel implements Skeleton {

    private static final Operation [] operations = {
	new Operation("void proposeSearch()")
    };
    
    private static final long interfaceHash = 5667101873086043023L;

	public void dispatch(Remote obj, RemoteCall call, int opnum, long hash)
	throws Exception
    {
	if (opnum < 0) {
	    if (hash == 7277390280612100574L) {
		opnum = 0;
	    } else {
		throw new UnmarshalException("invalid method hash");
	    }
	} else {
	    if (hash != interfaceHash)
		throw new SkeletonMismatchException("interface hash mismatch");
	}
	
	TriggerableForwarderImpl server = (TriggerableForwarderImpl) obj;
	switch (opnum) {
	case 0: // proposeSearch()
	    {
		// No arguments to read, so the input stream is released before invoking.
		call.releaseInputStream();
		server.proposeSearch();
		try {
		    // Opening the result stream with true reports a normal void return; nothing is
		    // written.
		    call.getResultStream(true);
		} catch (java.io.IOException e) {
		    throw new MarshalException("error marshalling return", e);
		}
		break;
	    }
	    
	default:
	    // Reached by any non-negative index other than 0 that passed the interface hash check.
	    throw new UnmarshalException("invalid method number");
	}
    }
    
    public Operation[] getOperations() {
	// A copy keeps callers from altering the shared operations array.
	return operations.clone();
    }
    
}
