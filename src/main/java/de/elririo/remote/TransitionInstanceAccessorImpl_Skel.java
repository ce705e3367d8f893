/*
 * Server-side dispatcher for remote calls on a TransitionInstanceAccessorImpl: dispatch works out
 * which method the caller wants, reads its arguments from the call's input stream, invokes that
 * method on the target object and writes the return value back. A call names its method in one of
 * two ways. It can send a non-negative index into operations, checked against the single interface
 * hash. Or it can send a negative index plus a per-method hash, which is mapped onto the same
 * index. Each branch keeps one order: read arguments, release the input stream, invoke, then open
 * the result stream and write any result.
 */
package de.elririo.remote;

import de.elririo.net.NetElementID;

import java.rmi.MarshalException;
import java.rmi.Remote;
import java.rmi.UnmarshalException;
import java.rmi.server.Operation;
import java.rmi.server.RemoteCall;
import java.rmi.server.Skeleton;
import java.rmi.server.SkeletonMismatchException;

public final class TransitionInstanceAccessorImpl_Skel implements Skeleton {

    /**
     * The position of each signature is its operation number, so this order must match both the
     * hash-to-index chain and the switch cases in dispatch; reordering any one of the three sends
     * calls to the wrong method.
     */
    private static final Operation [] operations = {
	new Operation("void addRemoteEventListener(de.elririo.remote.RemoteEventListener)"),
	new Operation("de.elririo.remote.AggregateAccessor asAggregate()"),
	new Operation("de.elririo.remote.NetInstanceAccessor asNetInstance()"),
	new Operation("java.lang.String asString()"),
	new Operation("de.elririo.remote.TextTokenAccessor asTextToken()"),
	new Operation("de.elririo.remote.BindingAccessor findAllBindings(de.elririo.remote.TriggerableForwarder)[]"),
	new Operation("boolean fireOneBinding()"),
	new Operation("void forgetBindings(de.elririo.remote.TriggerableForwarder)"),
	new Operation("de.elririo.remote.ObjectAccessor getField(int)"),
	new Operation("int getFieldCount()"),
	new Operation("java.lang.String getFieldNames()[]"),
	new Operation("java.lang.String getFieldValues()[]"),
	new Operation("de.elririo.net.NetElementID getID()"),
	new Operation("de.elririo.remote.NetInstanceAccessor getNetInstance()"),
	new Operation("de.elririo.remote.TransitionAccessor getTransition()"),
	new Operation("boolean isFiring()"),
	new Operation("boolean isInstanceOf(java.lang.Class)"),
	new Operation("void removeRemoteEventListener(de.elririo.remote.RemoteEventListener)")
    };
    
    /**
     * Checked only for calls that arrive with a non-negative operation number; a mismatch means
     * the caller indexes a different method list, so its numbers cannot be trusted to line up with
     * the switch below.
     */
    private static final long interfaceHash = 3129650074332207138L;

	public void dispatch(Remote obj, RemoteCall call, int opnum, long hash)
	throws Exception
    {
	// A negative opnum means the method is named by its hash, which is translated here into the
	// switch index; for example, a hash equal to the one tested for 6 sets opnum to 6 and runs
	// fireOneBinding. An unlisted hash is rejected before the target object is touched.
	if (opnum < 0) {
	    if (hash == -2645662451261905210L) {
		opnum = 0;
	    } else if (hash == -8038832835782183225L) {
		opnum = 1;
	    } else if (hash == -6976941222205211686L) {
		opnum = 2;
	    } else if (hash == 5959911983382352262L) {
		opnum = 3;
	    } else if (hash == -835956640576714748L) {
		opnum = 4;
	    } else if (hash == 5731064267794327815L) {
		opnum = 5;
	    } else if (hash == 3534388819722434043L) {
		opnum = 6;
	    } else if (hash == 3127031158091442060L) {
		opnum = 7;
	    } else if (hash == -3823891964165974922L) {
		opnum = 8;
	    } else if (hash == -6927040710213376216L) {
		opnum = 9;
	    } else if (hash == -1951570492502571914L) {
		opnum = 10;
	    } else if (hash == 2308608475099201258L) {
		opnum = 11;
	    } else if (hash == -9204104532397518805L) {
		opnum = 12;
	    } else if (hash == -4363302024926635244L) {
		opnum = 13;
	    } else if (hash == 2093618934286637082L) {
		opnum = 14;
	    } else if (hash == 6884044482242878219L) {
		opnum = 15;
	    } else if (hash == 7142951176643739440L) {
		opnum = 16;
	    } else if (hash == 4336404823129034295L) {
		opnum = 17;
	    } else {
		throw new UnmarshalException("invalid method hash");
	    }
	} else {
	    // Only the interface hash is checked on this path, not the range of opnum; a matching call
	    // with an index above 17 falls through to the default case.
	    if (hash != interfaceHash)
		throw new SkeletonMismatchException("interface hash mismatch");
	}
	
	// The cast throws ClassCastException if obj is not a TransitionInstanceAccessorImpl;
	// exceptions thrown by the server methods below are not caught and propagate out of dispatch.
	TransitionInstanceAccessorImpl server =
	    (TransitionInstanceAccessorImpl) obj;
	switch (opnum) {
	case 0: // addRemoteEventListener(RemoteEventListener)
	    {
		RemoteEventListener $param_RemoteEventListener_1;
		// Both a read failure and a class that cannot be resolved while deserializing the argument
		// are reported as UnmarshalException wrapping the cause.
		try {
		    java.io.ObjectInput in = call.getInputStream();
		    $param_RemoteEventListener_1 =
			(RemoteEventListener) in.readObject();
		} catch (java.io.IOException e) {
		    throw new UnmarshalException
			("error unmarshalling arguments", e);
		} catch (java.lang.ClassNotFoundException e) {
		    throw new UnmarshalException
			("error unmarshalling arguments", e);
		} finally {
		    // The finally block releases the input stream whether or not reading succeeded, and
		    // always before the server method runs or any result stream is opened.
		    call.releaseInputStream();
		}
		server.addRemoteEventListener($param_RemoteEventListener_1);
		try {
		    // A void method writes nothing, but the result stream must still be opened; passing
		    // true marks the call as a normal return rather than an exceptional one.
		    call.getResultStream(true);
		} catch (java.io.IOException e) {
		    throw new MarshalException("error marshalling return", e);
		}
		break;
	    }
	    
	case 1: // asAggregate()
	    {
		// No arguments to read, so the input stream is released straight away, before invoking.
		call.releaseInputStream();
		AggregateAccessor $result = server.asAggregate();
		try {
		    java.io.ObjectOutput out = call.getResultStream(true);
		    // Reference results, including null, are written as one serialized object.
		    out.writeObject($result);
		} catch (java.io.IOException e) {
		    throw new MarshalException("error marshalling return", e);
		}
		break;
	    }
	    
	case 2: // asNetInstance()
	    {
		call.releaseInputStream();
		NetInstanceAccessor $result = server.asNetInstance();
		try {
		    java.io.ObjectOutput out = call.getResultStream(true);
		    out.writeObject($result);
		} catch (java.io.IOException e) {
		    throw new MarshalException("error marshalling return", e);
		}
		break;
	    }
	    
	case 3: // asString()
	    {
		call.releaseInputStream();
		java.lang.String $result = server.asString();
		try {
		    java.io.ObjectOutput out = call.getResultStream(true);
		    out.writeObject($result);
		} catch (java.io.IOException e) {
		    throw new MarshalException("error marshalling return", e);
		}
		break;
	    }
	    
	case 4: // asTextToken()
	    {
		call.releaseInputStream();
		TextTokenAccessor $result = server.asTextToken();
		try {
		    java.io.ObjectOutput out = call.getResultStream(true);
		    out.writeObject($result);
		} catch (java.io.IOException e) {
		    throw new MarshalException("error marshalling return", e);
		}
		break;
	    }
	    
	case 5: // findAllBindings(TriggerableForwarder)
	    {
		TriggerableForwarder $param_TriggerableForwarder_1;
		try {
		    java.io.ObjectInput in = call.getInputStream();
		    $param_TriggerableForwarder_1 =
			(TriggerableForwarder) in.readObject();
		} catch (java.io.IOException e) {
		    throw new UnmarshalException
			("error unmarshalling arguments", e);
		} catch (java.lang.ClassNotFoundException e) {
		    throw new UnmarshalException
			("error unmarshalling arguments", e);
		} finally {
		    call.releaseInputStream();
		}
		// The whole array returned by findAllBindings goes back as one serialized object, not
		// element by element.
		BindingAccessor[] $result =
		    server.findAllBindings($param_TriggerableForwarder_1);
		try {
		    java.io.ObjectOutput out = call.getResultStream(true);
		    out.writeObject($result);
		} catch (java.io.IOException e) {
		    throw new MarshalException("error marshalling return", e);
		}
		break;
	    }
	    
	case 6: // fireOneBinding()
	    {
		call.releaseInputStream();
		boolean $result = server.fireOneBinding();
		try {
		    java.io.ObjectOutput out = call.getResultStream(true);
		    // Primitive results use writeBoolean or writeInt rather than writeObject, matching the
		    // primitive return type in the signature.
		    out.writeBoolean($result);
		} catch (java.io.IOException e) {
		    throw new MarshalException("error marshalling return", e);
		}
		break;
	    }
	    
	case 7: // forgetBindings(TriggerableForwarder)
	    {
		TriggerableForwarder $param_TriggerableForwarder_1;
		try {
		    java.io.ObjectInput in = call.getInputStream();
		    $param_TriggerableForwarder_1 =
			(TriggerableForwarder) in.readObject();
		} catch (java.io.IOException e) {
		    throw new UnmarshalException
			("error unmarshalling arguments", e);
		} catch (java.lang.ClassNotFoundException e) {
		    throw new UnmarshalException
			("error unmarshalling arguments", e);
		} finally {
		    call.releaseInputStream();
		}
		server.forgetBindings($param_TriggerableForwarder_1);
		try {
		    call.getResultStream(true);
		} catch (java.io.IOException e) {
		    throw new MarshalException("error marshalling return", e);
		}
		break;
	    }
	    
	case 8: // getField(int)
	    {
		int $param_int_1;
		try {
		    java.io.ObjectInput in = call.getInputStream();
		    // Reading a primitive resolves no class, so unlike the object-argument cases there is
		    // no ClassNotFoundException to catch.
		    $param_int_1 = in.readInt();
		} catch (java.io.IOException e) {
		    throw new UnmarshalException
			("error unmarshalling arguments", e);
		} finally {
		    call.releaseInputStream();
		}
		// The index is passed to getField unchanged; no range check is made here.
		ObjectAccessor $result = server.getField($param_int_1);
		try {
		    java.io.ObjectOutput out = call.getResultStream(true);
		    out.writeObject($result);
		} catch (java.io.IOException e) {
		    throw new MarshalException("error marshalling return", e);
		}
		break;
	    }
	    
	case 9: // getFieldCount()
	    {
		call.releaseInputStream();
		int $result = server.getFieldCount();
		try {
		    java.io.ObjectOutput out = call.getResultStream(true);
		    out.writeInt($result);
		} catch (java.io.IOException e) {
		    throw new MarshalException("error marshalling return", e);
		}
		break;
	    }
	    
	case 10: // getFieldNames()
	    {
		call.releaseInputStream();
		java.lang.String[] $result = server.getFieldNames();
		try {
		    java.io.ObjectOutput out = call.getResultStream(true);
		    out.writeObject($result);
		} catch (java.io.IOException e) {
		    throw new MarshalException("error marshalling return", e);
		}
		break;
	    }
	    
	case 11: // getFieldValues()
	    {
		call.releaseInputStream();
		java.lang.String[] $result = server.getFieldValues();
		try {
		    java.io.ObjectOutput out = call.getResultStream(true);
		    out.writeObject($result);
		} catch (java.io.IOException e) {
		    throw new MarshalException("error marshalling return", e);
		}
		break;
	    }
	    
	case 12: // getID()
	    {
		call.releaseInputStream();
		NetElementID $result = server.getID();
		try {
		    java.io.ObjectOutput out = call.getResultStream(true);
		    out.writeObject($result);
		} catch (java.io.IOException e) {
		    throw new MarshalException("error marshalling return", e);
		}
		break;
	    }
	    
	case 13: // getNetInstance()
	    {
		call.releaseInputStream();
		NetInstanceAccessor $result = server.getNetInstance();
		try {
		    java.io.ObjectOutput out = call.getResultStream(true);
		    out.writeObject($result);
		} catch (java.io.IOException e) {
		    throw new MarshalException("error marshalling return", e);
		}
		break;
	    }
	    
	case 14: // getTransition()
	    {
		call.releaseInputStream();
		TransitionAccessor $result = server.getTransition();
		try {
		    java.io.ObjectOutput out = call.getResultStream(true);
		    out.writeObject($result);
		} catch (java.io.IOException e) {
		    throw new MarshalException("error marshalling return", e);
		}
		break;
	    }
	    
	case 15: // isFiring()
	    {
		call.releaseInputStream();
		boolean $result = server.isFiring();
		try {
		    java.io.ObjectOutput out = call.getResultStream(true);
		    out.writeBoolean($result);
		} catch (java.io.IOException e) {
		    throw new MarshalException("error marshalling return", e);
		}
		break;
	    }
	    
	case 16: // isInstanceOf(Class)
	    {
		Class $param_Class_1;
		try {
		    java.io.ObjectInput in = call.getInputStream();
		    // The Class argument is deserialized too, so the named class must be loadable on this
		    // side or the call fails with UnmarshalException.
		    $param_Class_1 = (Class) in.readObject();
		} catch (java.io.IOException e) {
		    throw new UnmarshalException
			("error unmarshalling arguments", e);
		} catch (java.lang.ClassNotFoundException e) {
		    throw new UnmarshalException
			("error unmarshalling arguments", e);
		} finally {
		    call.releaseInputStream();
		}
		boolean $result = server.isInstanceOf($param_Class_1);
		try {
		    java.io.ObjectOutput out = call.getResultStream(true);
		    out.writeBoolean($result);
		} catch (java.io.IOException e) {
		    throw new MarshalException("error marshalling return", e);
		}
		break;
	    }
	    
	case 17: // removeRemoteEventListener(RemoteEventListener)
	    {
		RemoteEventListener $param_RemoteEventListener_1;
		try {
		    java.io.ObjectInput in = call.getInputStream();
		    $param_RemoteEventListener_1 =
			(RemoteEventListener) in.readObject();
		} catch (java.io.IOException e) {
		    throw new UnmarshalException
			("error unmarshalling arguments", e);
		} catch (java.lang.ClassNotFoundException e) {
		    throw new UnmarshalException
			("error unmarshalling arguments", e);
		} finally {
		    call.releaseInputStream();
		}
		server.removeRemoteEventListener($param_RemoteEventListener_1);
		try {
		    call.getResultStream(true);
		} catch (java.io.IOException e) {
		    throw new MarshalException("error marshalling return", e);
		}
		break;
	    }
	    
	default:
	    // Reached only by a non-negative opnum outside 0 to 17 that passed the interface hash
	    // check.
	    throw new UnmarshalException("invalid method number");
	}
    }
    
    public Operation[] getOperations() {
	// Returns a copy so callers cannot replace entries in the shared static array that fixes the
	// operation numbering.
	return operations.clone();
    }
    
}
