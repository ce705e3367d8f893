/*
 * Client-side proxy for the ten accessor operations: each method forwards its call through the
 * inherited RemoteRef to the remote object and returns the decoded result. A static initializer
 * decides once, for all instances, which calling convention to use. One is the reflective
 * RemoteRef.invoke taking a Method and a per-method hash. The other is the newCall/invoke/done
 * sequence, which addresses methods by index in the operations table plus the interface hash. Both
 * must line up with the skeleton in this package: the same hashes, the same index order and the
 * same stream encoding of each argument and result.
 */
package de.elririo.remote;

import de.elririo.net.NetElementID;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.rmi.MarshalException;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.UnmarshalException;
import java.rmi.server.Operation;
import java.rmi.server.RemoteCall;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;

public final class PlaceAccessorImpl_Stub
    extends RemoteStub
    implements PlaceAccessor, de.elririo.remote.ObjectAccessor, Remote
{
    /**
     * The index in this table is the opnum sent by the index-based path and must match the
     * skeleton's switch, e.g. getField is 4 in both.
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
     * Sent with every index-based call; the skeleton rejects such calls when this value differs
     * from its own.
     */
    private static final long interfaceHash = -127411907332698201L;
    
    
    
    // constructors
    public PlaceAccessorImpl_Stub() {
	super();
    }
    
    /**
     * Supplies the ref that every method below calls through; the no-argument constructor passes
     * no reference.
     */
    public PlaceAccessorImpl_Stub(RemoteRef ref) {
	super(ref);
    }
    
    private static final long serialVersionUID = 2;
    
    /**
     * Set by the static initializer; true only if RemoteRef offers the reflective invoke and all
     * ten Method lookups below succeeded.
     */
    private static boolean useNewInvoke;
    /**
     * Method handles for the reflective path, filled only while the probe and lookups succeed; the
     * methods read them only when useNewInvoke is true.
     */
    private static java.lang.reflect.Method $method_asAggregate_0;
    private static java.lang.reflect.Method $method_asNetInstance_1;
    private static java.lang.reflect.Method $method_asString_2;
    private static java.lang.reflect.Method $method_asTextToken_3;
    private static java.lang.reflect.Method $method_getField_4;
    private static java.lang.reflect.Method $method_getFieldCount_5;
    private static java.lang.reflect.Method $method_getFieldNames_6;
    private static java.lang.reflect.Method $method_getFieldValues_7;
    private static java.lang.reflect.Method $method_getID_8;
    private static java.lang.reflect.Method $method_isInstanceOf_9;
    
    static {
	// Probes for RemoteRef.invoke(Remote, Method, Object[], long). If it is absent, getMethod
	// throws NoSuchMethodException, which skips the remaining lookups and selects the index-based
	// path.
	try {
	    java.lang.Class $method
		= (classForName("java.rmi.server.RemoteRef"));
	    $method.getMethod("invoke",
			      (new java.lang.Class[] { 
				  ((classForName("java.rmi.Remote"))),
				  ((classForName("java.lang.reflect.Method"))),
				  ((classForName("[Ljava.lang.Object;"))),
				  Long.TYPE }));
	    useNewInvoke = true;
	    $method_asAggregate_0
		= (classForName("de.elririo.remote.ObjectAccessor"))
		    .getMethod("asAggregate", new java.lang.Class[] {  });
	    $method_asNetInstance_1
		= (classForName("de.elririo.remote.ObjectAccessor"))
		    .getMethod("asNetInstance", new java.lang.Class[] {  });
	    $method_asString_2
		= (classForName("de.elririo.remote.ObjectAccessor"))
		    .getMethod("asString", new java.lang.Class[] {  });
	    $method_asTextToken_3
		= (classForName("de.elririo.remote.ObjectAccessor"))
		    .getMethod("asTextToken", new java.lang.Class[] {  });
	    $method_getField_4
		= (classForName("de.elririo.remote.ObjectAccessor"))
		    .getMethod("getField",
			       new java.lang.Class[]
				   { Integer.TYPE });
	    $method_getFieldCount_5
		= (classForName("de.elririo.remote.ObjectAccessor"))
		    .getMethod("getFieldCount", new java.lang.Class[] {  });
	    $method_getFieldNames_6
		= (classForName("de.elririo.remote.ObjectAccessor"))
		    .getMethod("getFieldNames", new java.lang.Class[] {  });
	    $method_getFieldValues_7
		= (classForName("de.elririo.remote.ObjectAccessor"))
		    .getMethod("getFieldValues", new java.lang.Class[] {  });
	    // getID is looked up on PlaceAccessor, while the other nine come from ObjectAccessor.
	    $method_getID_8
		= (classForName("de.elririo.remote.PlaceAccessor"))
		    .getMethod("getID", new java.lang.Class[] {  });
	    $method_isInstanceOf_9
		= (classForName("de.elririo.remote.ObjectAccessor"))
		    .getMethod("isInstanceOf",
			       new java.lang.Class[]
				   { (classForName("java.lang.Class")) });
	} catch (NoSuchMethodException nsme) {
	    // Any missing method, including one of the ten lookups after the probe passed, resets the
	    // flag, so a partly filled set of handles is never used.
	    useNewInvoke = false;
	}
    }
    
    public AggregateAccessor asAggregate()
	throws ClassCastException, RemoteException
    {
	try {
	    if (useNewInvoke) {
		// Passes null for no arguments together with this method's hash, the same constant the
		// skeleton maps to opnum 0.
		Object $result = ref.invoke(this, $method_asAggregate_0, null,
					    -8038832835782183225L);
		return (AggregateAccessor) $result;
	    } else {
		// newCall opens a call for index 0 with the interface hash; invoke sends it and waits, and
		// the result is then read from the call's input stream.
		RemoteCall call = ref.newCall(this, operations, 0,
					      interfaceHash);
		ref.invoke(call);
		Object $result;
		try {
		    ObjectInput in = call.getInputStream();
		    $result = in.readObject();
		} catch (IOException e) {
		    throw new UnmarshalException("error unmarshalling return",
						 e);
		} catch (ClassNotFoundException e) {
		    throw new UnmarshalException("error unmarshalling return",
						 e);
		} finally {
		    // done runs in finally, so the call is released even when reading the result fails.
		    ref.done(call);
		}
		return (AggregateAccessor) $result;
	    }
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    public NetInstanceAccessor asNetInstance()
	throws ClassCastException, RemoteException
    {
	try {
	    if (useNewInvoke) {
		Object $result = ref.invoke(this, $method_asNetInstance_1,
					    null, -6976941222205211686L);
		return (NetInstanceAccessor) $result;
	    } else {
		RemoteCall call = ref.newCall(this, operations, 1,
					      interfaceHash);
		ref.invoke(call);
		Object $result;
		try {
		    ObjectInput in = call.getInputStream();
		    $result = in.readObject();
		} catch (IOException e) {
		    throw new UnmarshalException("error unmarshalling return",
						 e);
		} catch (ClassNotFoundException e) {
		    throw new UnmarshalException("error unmarshalling return",
						 e);
		} finally {
		    ref.done(call);
		}
		return (NetInstanceAccessor) $result;
	    }
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    public String asString() throws RemoteException {
	try {
	    if (useNewInvoke) {
		Object $result = ref.invoke(this, $method_asString_2, null,
					    5959911983382352262L);
		return (String) $result;
	    } else {
		RemoteCall call = ref.newCall(this, operations, 2,
					      interfaceHash);
		ref.invoke(call);
		Object $result;
		try {
		    ObjectInput in = call.getInputStream();
		    $result = in.readObject();
		} catch (IOException e) {
		    throw new UnmarshalException("error unmarshalling return",
						 e);
		} catch (ClassNotFoundException e) {
		    throw new UnmarshalException("error unmarshalling return",
						 e);
		} finally {
		    ref.done(call);
		}
		return (String) $result;
	    }
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    public TextTokenAccessor asTextToken()
	throws ClassCastException, RemoteException
    {
	try {
	    if (useNewInvoke) {
		Object $result = ref.invoke(this, $method_asTextToken_3,
					    null, -835956640576714748L);
		return (TextTokenAccessor) $result;
	    } else {
		RemoteCall call = ref.newCall(this, operations, 3,
					      interfaceHash);
		ref.invoke(call);
		Object $result;
		try {
		    ObjectInput in = call.getInputStream();
		    $result = in.readObject();
		} catch (IOException e) {
		    throw new UnmarshalException("error unmarshalling return",
						 e);
		} catch (ClassNotFoundException e) {
		    throw new UnmarshalException("error unmarshalling return",
						 e);
		} finally {
		    ref.done(call);
		}
		return (TextTokenAccessor) $result;
	    }
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    /**
     * Turns a missing class into NoClassDefFoundError. Because the static initializer calls this,
     * a missing interface makes initialization of this class fail instead of selecting the
     * index-based path.
     */
    static java.lang.Class classForName(String s) {
	try {
	    return Class.forName(s);
	} catch (ClassNotFoundException e) {
	    throw new NoClassDefFoundError(e.getMessage());
	}
    }
    
    public ObjectAccessor getField(int index)
	throws IllegalAccessException, RemoteException
    {
	try {
	    if (useNewInvoke) {
		// The int is boxed for the reflective call; the index-based path below writes it raw with
		// writeInt, which is what the skeleton reads.
		Object $result = ref.invoke(this, $method_getField_4,
					    (new Object[]
					     { new Integer(index) }),
					    -3823891964165974922L);
		return (ObjectAccessor) $result;
	    } else {
		java.rmi.server.RemoteCall call = ref.newCall(this, operations,
							      4, interfaceHash);
		try {
		    ObjectOutput out = call.getOutputStream();
		    out.writeInt(index);
		} catch (IOException e) {
		    // A failure while writing the argument aborts before invoke, so the request is never
		    // sent.
		    throw new MarshalException("error marshalling arguments", e);
		}
		ref.invoke(call);
		Object $result;
		try {
		    ObjectInput in = call.getInputStream();
		    $result = in.readObject();
		} catch (IOException e) {
		    throw new UnmarshalException("error unmarshalling return",
						 e);
		} catch (ClassNotFoundException e) {
		    throw new UnmarshalException("error unmarshalling return",
						 e);
		} finally {
		    ref.done(call);
		}
		return (ObjectAccessor) $result;
	    }
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (IllegalAccessException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    public int getFieldCount() throws RemoteException {
	try {
	    if (useNewInvoke) {
		Object $result = ref.invoke(this, $method_getFieldCount_5,
					    null, -6927040710213376216L);
		// The reflective path delivers the int boxed as an Integer, while the index-based path
		// reads the raw int that the skeleton wrote with writeInt.
		return ((Integer) $result).intValue();
	    } else {
		RemoteCall call = ref.newCall(this, operations, 5,
					      interfaceHash);
		ref.invoke(call);
		try {
		    ObjectInput in = call.getInputStream();
		    return in.readInt();
		} catch (IOException e) {
		    throw new UnmarshalException("error unmarshalling return",
						 e);
		} finally {
		    ref.done(call);
		}
	    }
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    public String[] getFieldNames() throws RemoteException {
	try {
	    if (useNewInvoke) {
		Object $result = ref.invoke(this, $method_getFieldNames_6,
					    null, -1951570492502571914L);
		return (String[]) $result;
	    } else {
		RemoteCall call = ref.newCall(this, operations, 6,
					      interfaceHash);
		ref.invoke(call);
		Object $result;
		try {
		    ObjectInput in = call.getInputStream();
		    $result = in.readObject();
		} catch (IOException e) {
		    throw new UnmarshalException("error unmarshalling return",
						 e);
		} catch (ClassNotFoundException e) {
		    throw new UnmarshalException("error unmarshalling return",
						 e);
		} finally {
		    ref.done(call);
		}
		return (String[]) $result;
	    }
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    public String[] getFieldValues()
	throws IllegalAccessException, RemoteException
    {
	try {
	    if (useNewInvoke) {
		Object $result = ref.invoke(this, $method_getFieldValues_7,
					    null, 2308608475099201258L);
		return (String[]) $result;
	    } else {
		java.rmi.server.RemoteCall call = ref.newCall(this, operations,
							      7, interfaceHash);
		ref.invoke(call);
		Object $result;
		try {
		    ObjectInput in = call.getInputStream();
		    $result = in.readObject();
		} catch (IOException e) {
		    throw new UnmarshalException("error unmarshalling return",
						 e);
		} catch (ClassNotFoundException e) {
		    throw new UnmarshalException("error unmarshalling return",
						 e);
		} finally {
		    ref.done(call);
		}
		return (String[]) $result;
	    }
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (IllegalAccessException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    public NetElementID getID() throws RemoteException {
	try {
	    if (useNewInvoke) {
		Object $result = ref.invoke(this, $method_getID_8, null,
					    -9204104532397518805L);
		return (NetElementID) $result;
	    } else {
		RemoteCall call = ref.newCall(this, operations, 8,
					      interfaceHash);
		ref.invoke(call);
		Object $result;
		try {
		    ObjectInput in = call.getInputStream();
		    $result = in.readObject();
		} catch (IOException e) {
		    throw new UnmarshalException("error unmarshalling return",
						 e);
		} catch (ClassNotFoundException e) {
		    throw new UnmarshalException("error unmarshalling return",
						 e);
		} finally {
		    ref.done(call);
		}
		return (NetElementID) $result;
	    }
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    public boolean isInstanceOf(java.lang.Class type) throws RemoteException {
	try {
	    if (useNewInvoke) {
		Object $result = ref.invoke(this, $method_isInstanceOf_9,
					    (new Object[] { type }),
					    7142951176643739440L);
		// The cast to Boolean is unboxed to the primitive return type.
		return (Boolean) $result;
	    } else {
		RemoteCall call = ref.newCall(this, operations, 9,
					      interfaceHash);
		try {
		    ObjectOutput out = call.getOutputStream();
		    // The Class is written as a serialized object; the skeleton reads it with readObject
		    // and casts it back.
		    out.writeObject(type);
		} catch (IOException e) {
		    throw new MarshalException("error marshalling arguments", e);
		}
		ref.invoke(call);
		try {
		    ObjectInput in = call.getInputStream();
		    // readBoolean matches the skeleton's writeBoolean for this operation.
		    return in.readBoolean();
		} catch (IOException e) {
		    throw new UnmarshalException("error unmarshalling return",
						 e);
		} finally {
		    ref.done(call);
		}
	    }
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
}
