/*
 * Server-side dispatcher for remote calls on ObjectAccessorImpl. dispatch works out which of the
 * nine operations a request names, reads any argument from the call's input stream, runs the
 * matching method on the server object and writes its return value to the call's result stream.
 * The operation indices 0 to 8 follow the order of the operations array. The same indices,
 * per-method hashes and stream formats appear in ObjectAccessorImpl_Stub, so both sides must
 * change together. In every case the input stream is released before the result stream is
 * requested.
 */
package de.elririo.remote;

import java.rmi.MarshalException;
import java.rmi.Remote;
import java.rmi.UnmarshalException;
import java.rmi.server.Operation;
import java.rmi.server.RemoteCall;
import java.rmi.server.Skeleton;
import java.rmi.server.SkeletonMismatchException;

public final class ObjectAccessorImpl_Skel implements Skeleton
{
  /**
   * The signatures are listed in operation-number order. Index i in this array is the opnum
   * handled by case i of dispatch and the index the stub passes to newCall.
   */
  private static final Operation[] operations = 
    new Operation[] {
      new Operation("de.elririo.remote.AggregateAccessor asAggregate()"),
      new Operation("de.elririo.remote.NetInstanceAccessor asNetInstance()"),
      new Operation("java.lang.String asString()"),
      new Operation("de.elririo.remote.TextTokenAccessor asTextToken()"),
      new Operation("de.elririo.remote.ObjectAccessor getField(int)"),
      new Operation("int getFieldCount()"),
      new Operation("java.lang.String getFieldNames()[]"),
      new Operation("java.lang.String getFieldValues()[]"),
      new Operation("boolean isInstanceOf(java.lang.Class)")
    };
  
  /**
   * dispatch compares this with the hash the caller sends whenever the caller gives a non-negative
   * opnum. The stub sends the same value with every index-based call.
   */
  private static final long interfaceHash = 2243699909822689946L;
  
  /**
   * Returns a copy, so callers cannot reorder or replace entries of the shared static array that
   * defines the opnum mapping.
   */
  public Operation[] getOperations() {
    return operations.clone();
  }

    public void dispatch(Remote obj, RemoteCall call, int opnum, long hash)
	throws Exception
    {
	// A negative opnum means the caller named the method by its hash instead of its index. Each
	// known hash is mapped back to the index the switch below uses. An unknown hash fails before
	// the server object is touched.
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
	    } else if (hash == 7142951176643739440L) {
		opnum = 8;
	    } else {
		throw new UnmarshalException("invalid method hash");
	    }
	} else {
	    // Index-based calls are accepted only when the caller's interface hash equals this
	    // skeleton's. A client built against a different method list therefore cannot be routed to
	    // the wrong case.
	    if (hash != interfaceHash)
		throw new SkeletonMismatchException("interface hash mismatch");
	}

	// Throws ClassCastException if the registered object is not an ObjectAccessorImpl.
	ObjectAccessorImpl server = (ObjectAccessorImpl) obj;
	switch (opnum) {
	case 0:
	    {
		// Operations without arguments release the input stream at once, before the server method
		// runs.
		call.releaseInputStream();
		de.elririo.remote.AggregateAccessor $result = server.asAggregate();
		try {
		    // Passing true marks a normal return. An exception thrown by the server method never
		    // reaches this point; it propagates out of dispatch.
		    java.io.ObjectOutput out =
		    call.getResultStream(true);
		    out.writeObject($result);
		} catch (java.io.IOException e) {
		    throw new MarshalException("error marshalling return", e);
		}
	    }
	    break;

	case 1:
	    {
		call.releaseInputStream();
		de.elririo.remote.NetInstanceAccessor $result = server.asNetInstance();
		try {
		    java.io.ObjectOutput out =
		    call.getResultStream(true);
		    out.writeObject($result);
		} catch (java.io.IOException e) {
		    throw new MarshalException("error marshalling return", e);
		}
	    }
	    break;

	case 2:
	    {
		call.releaseInputStream();
		java.lang.String $result = server.asString();
		try {
		    java.io.ObjectOutput out =
		    call.getResultStream(true);
		    out.writeObject($result);
		} catch (java.io.IOException e) {
		    throw new MarshalException("error marshalling return", e);
		}
	    }
	    break;

	case 3:
	    {
		call.releaseInputStream();
		de.elririo.remote.TextTokenAccessor $result = server.asTextToken();
		try {
		    java.io.ObjectOutput out =
		    call.getResultStream(true);
		    out.writeObject($result);
		} catch (java.io.IOException e) {
		    throw new MarshalException("error marshalling return", e);
		}
	    }
	    break;

	case 4:
	    {
		int $param_int_1;
		// The int argument is read with readInt, matching the stub's writeInt. The finally block
		// releases the input stream even when reading fails.
		try {
		    java.io.ObjectInput in = call.getInputStream();
		    $param_int_1 = in.readInt();
		} catch (java.io.IOException e) {
		    throw new UnmarshalException("error unmarshalling arguments", e);
		} finally {
		    call.releaseInputStream();
		}
		de.elririo.remote.ObjectAccessor $result = server.getField($param_int_1);
		try {
		    java.io.ObjectOutput out =
		    call.getResultStream(true);
		    out.writeObject($result);
		} catch (java.io.IOException e) {
		    throw new MarshalException("error marshalling return", e);
		}
	    }
	    break;

	case 5:
	    {
		call.releaseInputStream();
		int $result = server.getFieldCount();
		try {
		    java.io.ObjectOutput out =
		    call.getResultStream(true);
		    // Primitive results go out with writeInt or writeBoolean rather than writeObject, and
		    // the stub reads them back with the matching primitive read.
		    out.writeInt($result);
		} catch (java.io.IOException e) {
		    throw new MarshalException("error marshalling return", e);
		}
	    }
	    break;

	case 6:
	    {
		call.releaseInputStream();
		java.lang.String[] $result = server.getFieldNames();
		try {
		    java.io.ObjectOutput out =
		    call.getResultStream(true);
		    out.writeObject($result);
		} catch (java.io.IOException e) {
		    throw new MarshalException("error marshalling return", e);
		}
	    }
	    break;

	case 7:
	    {
		call.releaseInputStream();
		java.lang.String[] $result = server.getFieldValues();
		try {
		    java.io.ObjectOutput out =
		    call.getResultStream(true);
		    out.writeObject($result);
		} catch (java.io.IOException e) {
		    throw new MarshalException("error marshalling return", e);
		}
	    }
	    break;

	case 8:
	    {
		java.lang.Class $param_Class_1;
		try {
		    java.io.ObjectInput in = call.getInputStream();
		    // The Class argument arrives as a serialized object. A ClassNotFoundException while
		    // resolving it is reported the same way as an I/O failure.
		    $param_Class_1 = (java.lang.Class) in.readObject();
		} catch (java.io.IOException e) {
		    throw new UnmarshalException("error unmarshalling arguments", e);
		} catch (java.lang.ClassNotFoundException e) {
		    throw new UnmarshalException("error unmarshalling arguments", e);
		} finally {
		    call.releaseInputStream();
		}
		boolean $result = server.isInstanceOf($param_Class_1);
		try {
		    java.io.ObjectOutput out =
		    call.getResultStream(true);
		    out.writeBoolean($result);
		} catch (java.io.IOException e) {
		    throw new MarshalException("error marshalling return", e);
		}
	    }
	    break;

	default:
	    // Reached only for a non-negative opnum above 8 that passed the interface hash check,
	    // because hash-based calls are always mapped to 0 through 8.
	    throw new UnmarshalException("invalid method number");
	}
    }
}
