/*
 * Dispatches incoming remote calls on the server side to a PlaceAccessorImpl. dispatch works out
 * which of ten operations is meant, reads any argument from the call's input stream, runs the
 * matching method on the target and writes the return value to the result stream. The operations
 * table order, the opnum values and the per-method hash constants must agree with the client stub
 * in this package, which sends either a hash or an index for the same methods. Only getField and
 * isInstanceOf take an argument.
 */
package de.elririo.remote;

import de.elririo.net.NetElementID;

import java.io.IOException;
import java.io.ObjectInput;
import java.rmi.MarshalException;
import java.rmi.Remote;
import java.rmi.UnmarshalException;
import java.rmi.server.Operation;
import java.rmi.server.RemoteCall;
import java.rmi.server.Skeleton;
import java.rmi.server.SkeletonMismatchException;

public final class PlaceAccessorImpl_Skel implements Skeleton {
    /**
     * Operation descriptors in opnum order: entry n describes the method that case n in dispatch
     * runs.
     */
    private static final Operation[] operations = { 
	new Operation("de.elririo.remote.AggregateAccessor asAggregate()"),
	new Operation("de.elririo.remote.NetInstanceAccessor asNetInstance()"),
	new Operation("java.lang.String asString()"),
	new Operation("de.elririo.remote.TextTokenAccessor asTextToken()"),
	new Operation("de.elririo.remote.ObjectAccessor getField(int)"),
	new Operation("int getFieldCount()"),
	new Operation("java.lang.String getFieldNames()[]"),
	new Operation("java.lang.String getFieldValues()[]"),
	new Operation("de.elririo.net.NetElementID getID()"),
	new Operation("boolean isInstanceOf(java.lang.Class)")
    };
    
    /**
     * Compared against the hash sent with index-based calls (non-negative opnum); a client built
     * against a different interface sends another value and gets SkeletonMismatchException.
     */
    private static final long interfaceHash = -127411907332698201L;
    
    
    
    public void dispatch(Remote obj, RemoteCall theCall, int opnum, long hash)
	throws Exception
    {
	// A negative opnum marks a call that names its method by a per-method hash instead of an
	// index. Each known hash is translated to that method's opnum, e.g. the first constant selects
	// 0, asAggregate. An unknown hash fails with UnmarshalException before the target is touched.
	if (opnum < 0) {
	    if (hash == -8038832835782183225L) {
		opnum = 0;
	    } else if (hash == -6976941222205211686L) {
		opnum = 1;
	    } else if (hash == 5959911983382352262L) {
		opnum = 2;
	    } else if (hash == -835956640576714748L) {
		opnum = 3;
	    } else if (hash == -3823891964165974922L) {
		opnum = 4;
	    } else if (hash == -6927040710213376216L) {
		opnum = 5;
	    } else if (hash == -1951570492502571914L) {
		opnum = 6;
	    } else if (hash == 2308608475099201258L) {
		opnum = 7;
	    } else if (hash == -9204104532397518805L) {
		opnum = 8;
	    } else if (hash == 7142951176643739440L) {
		opnum = 9;
	    } else {
		throw new UnmarshalException("invalid method hash");
	    }
	} else {
	    if (hash != interfaceHash)
		throw new SkeletonMismatchException("interface hash mismatch");
	}
	
	// The cast comes after hash validation, so a bad hash is reported before a wrong target type
	// would raise ClassCastException.
	PlaceAccessorImpl server = (PlaceAccessorImpl)obj;
	
	switch (opnum) {
	case 0: {
	    // Methods without arguments release the input stream before calling the server, so the
	    // request is fully consumed before the method runs.
	    theCall.releaseInputStream();
	    AggregateAccessor result = server.asAggregate();
	    try {
		// getResultStream(true) opens a normal-return result. An IOException while writing becomes
		// MarshalException, while exceptions thrown by the server method itself leave dispatch
		// unwrapped.
		theCall.getResultStream(true).writeObject(result);
	    } catch (IOException e) {
		throw new MarshalException("error marshalling return", e);
	    }
	    break;
	}
	    
	case 1: {
	    theCall.releaseInputStream();
	    NetInstanceAccessor result = server.asNetInstance();
	    try {
		theCall.getResultStream(true).writeObject(result);
	    } catch (IOException e) {
		throw new MarshalException("error marshalling return", e);
	    }
	    break;
	}
	    
	case 2: {
	    theCall.releaseInputStream();
	    String result = server.asString();
	    try {
		theCall.getResultStream(true).writeObject(result);
	    } catch (IOException e) {
		throw new MarshalException("error marshalling return", e);
	    }
	    break;
	}
	    
	case 3: {
	    theCall.releaseInputStream();
	    TextTokenAccessor result = server.asTextToken();
	    try {
		theCall.getResultStream(true).writeObject(result);
	    } catch (IOException e) {
		throw new MarshalException("error marshalling return", e);
	    }
	    break;
	}
	    
	case 4: {
	    // The index is read with readInt to match the stub's writeInt, and the finally releases
	    // the input stream whether or not reading succeeds.
	    int $param_int_1;
	    try {
		ObjectInput in = theCall.getInputStream();
		$param_int_1 = in.readInt();
	    } catch (IOException e) {
		throw new UnmarshalException("error unmarshalling arguments", e);
	    } finally {
		theCall.releaseInputStream();
	    }
	    ObjectAccessor result = server.getField($param_int_1);
	    try {
		theCall.getResultStream(true).writeObject(result);
	    } catch (IOException e) {
		throw new MarshalException("error marshalling return", e);
	    }
	    break;
	}
	    
	case 5: {
	    theCall.releaseInputStream();
	    int result = server.getFieldCount();
	    try {
		// Primitive results are written raw, not as objects; the stub's index-based path reads
		// them back with readInt and readBoolean.
		theCall.getResultStream(true).writeInt(result);
	    } catch (IOException e) {
		throw new MarshalException("error marshalling return", e);
	    }
	    break;
	}
	    
	case 6: {
	    theCall.releaseInputStream();
	    String[] result = server.getFieldNames();
	    try {
		theCall.getResultStream(true).writeObject(result);
	    } catch (IOException e) {
		throw new MarshalException("error marshalling return", e);
	    }
	    break;
	}
	    
	case 7: {
	    theCall.releaseInputStream();
	    String[] result = server.getFieldValues();
	    try {
		theCall.getResultStream(true).writeObject(result);
	    } catch (IOException e) {
		throw new MarshalException("error marshalling return", e);
	    }
	    break;
	}
	    
	case 8: {
	    theCall.releaseInputStream();
	    NetElementID result = server.getID();
	    try {
		theCall.getResultStream(true).writeObject(result);
	    } catch (IOException e) {
		throw new MarshalException("error marshalling return", e);
	    }
	    break;
	}
	    
	case 9: {
	    java.lang.Class $param_Class_1;
	    try {
		ObjectInput in = theCall.getInputStream();
		// A Class argument whose class is unknown on this side yields ClassNotFoundException,
		// reported as UnmarshalException just like an I/O failure.
		$param_Class_1 = (java.lang.Class) in.readObject();
	    } catch (IOException e) {
		throw new UnmarshalException("error unmarshalling arguments", e);
	    } catch (ClassNotFoundException e) {
		throw new UnmarshalException("error unmarshalling arguments", e);
	    } finally {
		theCall.releaseInputStream();
	    }
	    boolean result = server.isInstanceOf($param_Class_1);
	    try {
		theCall.getResultStream(true).writeBoolean(result);
	    } catch (IOException e) {
		throw new MarshalException("error marshalling return", e);
	    }
	    break;
	}
	    
	// Reached for a non-negative opnum above 9 that passed the interface hash check.
	default:
	    throw new UnmarshalException("invalid method number");
	}
    }
    
    public Operation[] getOperations() {
	// Returns a copy so callers cannot alter the shared static table.
	return operations.clone();
    }
    
}
