/*
 * Client-side proxy for ObjectAccessor: each method forwards its call to the remote object through
 * the RemoteRef held by RemoteStub and converts the reply to the declared return type. A static
 * initializer chooses one of two transports once per class load. If RemoteRef offers a reflective
 * invoke, calls pass a Method object, a boxed argument array and a per-method hash. Otherwise each
 * call opens a RemoteCall by operation index and interface hash, then marshals arguments and
 * unmarshals the result by hand. The indices, hashes and stream formats must match those in
 * ObjectAccessorImpl_Skel.
 */
package de.elririo.remote;

import java.rmi.MarshalException;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.UnmarshalException;
import java.rmi.server.Operation;
import java.rmi.server.RemoteCall;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;

public final class ObjectAccessorImpl_Stub
    extends RemoteStub
    implements ObjectAccessor, Remote
{
  /**
   * Same signatures, in the same order, as the skeleton's table. The array index is the opnum sent
   * on the index-based path.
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
   * Sent with every index-based call. The skeleton rejects the call with SkeletonMismatchException
   * if its own value differs.
   */
  private static final long interfaceHash = 2243699909822689946L;
  
  /**
   * Fixes the version of this class's serialized form, so a serialized stub deserializes only
   * where this value matches.
   */
  private static final long serialVersionUID = 2;
  
  /**
   * Set once in the static initializer and read by every remote method to choose the transport. It
   * is false when any reflective lookup below throws NoSuchMethodException.
   */
  private static boolean useNewInvoke;
  /**
   * Method handles passed to the reflective invoke. They are read only when useNewInvoke is true.
   */
  private static java.lang.reflect.Method methodAsAggregate;
  private static java.lang.reflect.Method methodAsNetInstance;
  private static java.lang.reflect.Method methodAsString;
  private static java.lang.reflect.Method methodAsTextToken;
  private static java.lang.reflect.Method methodGetField;
  private static java.lang.reflect.Method methodGetFieldCount;
  private static java.lang.reflect.Method methodGetFieldNames;
  private static java.lang.reflect.Method methodGetFieldValues;
  private static java.lang.reflect.Method methodIsInstanceOf;
  
  // The reflective RemoteRef.invoke is used only if the runtime provides it.
  static {
    try {
      Class remoteRefClass = classForName("java.rmi.server.RemoteRef");
      // Only probes for the four-argument invoke and discards the returned Method. Reaching the
      // next line is the signal that the runtime supports it.
      remoteRefClass.getMethod("invoke",
                               new Class[] {
                                 classForName("java.rmi.Remote"),
                                 classForName("java.lang.reflect.Method"),
                                 classForName("[Ljava.lang.Object;"),
                                 long.class
                               });
      // Set before the ObjectAccessor lookups, so a NoSuchMethodException from any of them still
      // resets it to false in the catch.
      useNewInvoke = true;
      Class objAccClass = classForName("de.elririo.remote.ObjectAccessor");
      methodAsAggregate = objAccClass.getMethod("asAggregate", new Class[] {});
      methodAsNetInstance = objAccClass.getMethod("asNetInstance", new Class[] {});
      methodAsString = objAccClass.getMethod("asString", new Class[] {});
      methodAsTextToken = objAccClass.getMethod("asTextToken", new Class[] {});
      methodGetField = objAccClass.getMethod("getField", new Class[] { int.class });
      methodGetFieldCount = objAccClass.getMethod("getFieldCount", new Class[] {});
      methodGetFieldNames = objAccClass.getMethod("getFieldNames", new Class[] {});
      methodGetFieldValues = objAccClass.getMethod("getFieldValues", new Class[] {});
      Class classClass = classForName("java.lang.Class");
      // isInstanceOf takes a Class parameter, so its lookup needs the Class type itself as the
      // parameter type.
      methodIsInstanceOf = objAccClass.getMethod("isInstanceOf", new Class[] { classClass});
    } catch (NoSuchMethodException e) {
      useNewInvoke = false;
    }
  }
  
  public ObjectAccessorImpl_Stub() {
    super();
  }
  
  /**
   * The given reference becomes the ref field that every remote method below calls through.
   */
  public ObjectAccessorImpl_Stub(RemoteRef ref) {
    super(ref);
  }
  
  public AggregateAccessor asAggregate()
                                    throws ClassCastException,
                                           RemoteException {
    try {
      if (useNewInvoke) {
        // A null argument array stands for no parameters. The hash identifies asAggregate to the
        // skeleton, which maps it to opnum 0.
        Object $result = ref.invoke(this, methodAsAggregate, null, -8038832835782183225L);
        return (AggregateAccessor) $result;
      } else {
        // On the fallback path, opnum 0 selects asAggregate in the skeleton's switch, and the
        // interface hash lets the skeleton confirm both sides share the method list.
        RemoteCall call = ref.newCall(this, operations, 0, interfaceHash);
        // There are no arguments to write, so the call is sent right away.
        ref.invoke(call);
        try {
            java.io.ObjectInput in = call.getInputStream();
            Object $result = in.readObject();
            return (AggregateAccessor) $result;
        } catch (java.io.IOException e) {
            throw new UnmarshalException("error unmarshalling return", e);
        } catch (java.lang.ClassNotFoundException e) {
            throw new UnmarshalException("error unmarshalling return", e);
        } finally {
            // done runs whether reading succeeds or fails, so the call is always finished.
            ref.done(call);
        }
      }
    } catch (RuntimeException e) {
      // Runtime and remote exceptions pass through unchanged. Any other checked exception is not
      // declared by this method, so it is wrapped in UnexpectedException.
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }
  
  public NetInstanceAccessor asNetInstance()
                                    throws ClassCastException,
                                           RemoteException {
    try {
      if (useNewInvoke) {
        Object $result = ref.invoke(this, methodAsNetInstance, null, -6976941222205211686L);
        return (NetInstanceAccessor) $result;
      } else {
        // Opnum 1 selects asNetInstance in the skeleton's switch.
        RemoteCall call = ref.newCall(this, operations, 1, interfaceHash);
        ref.invoke(call);
        try {
            java.io.ObjectInput in = call.getInputStream();
            Object $result = in.readObject();
            return (NetInstanceAccessor) $result;
        } catch (java.io.IOException e) {
            throw new UnmarshalException("error unmarshalling return", e);
        } catch (java.lang.ClassNotFoundException e) {
            throw new UnmarshalException("error unmarshalling return", e);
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
  
  public String asString()
                  throws RemoteException {
    try {
      if (useNewInvoke) {
        Object $result = ref.invoke(this, methodAsString, null, 5959911983382352262L);
        return (String) $result;
      } else {
        // Opnum 2 selects asString. The reply is read with readObject because the skeleton sends
        // the String with writeObject.
        RemoteCall call = ref.newCall(this, operations, 2, interfaceHash);
        ref.invoke(call);
        try {
            java.io.ObjectInput in = call.getInputStream();
            Object $result = in.readObject();
            return (String) $result;
        } catch (java.io.IOException e) {
            throw new UnmarshalException("error unmarshalling return", e);
        } catch (java.lang.ClassNotFoundException e) {
            throw new UnmarshalException("error unmarshalling return", e);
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
  
  public TextTokenAccessor asTextToken()
                                throws ClassCastException,
                                       RemoteException {
    try {
      if (useNewInvoke) {
        Object $result = ref.invoke(this, methodAsTextToken, null, -835956640576714748L);
        return (TextTokenAccessor) $result;
      } else {
        // Opnum 3 selects asTextToken in the skeleton's switch.
        RemoteCall call = ref.newCall(this, operations, 3, interfaceHash);
        ref.invoke(call);
        try {
            java.io.ObjectInput in = call.getInputStream();
            Object $result = in.readObject();
            return (TextTokenAccessor) $result;
        } catch (java.io.IOException e) {
            throw new UnmarshalException("error unmarshalling return", e);
        } catch (java.lang.ClassNotFoundException e) {
            throw new UnmarshalException("error unmarshalling return", e);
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
  
  /**
   * Turns a missing class into NoClassDefFoundError because the static initializer cannot throw
   * checked exceptions. It is used there only for platform types and ObjectAccessor.
   */
  static Class classForName(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
  
  public ObjectAccessor getField(int $param_int_1)
                          throws IllegalAccessException,
                                 RemoteException {
    try {
      if (useNewInvoke) {
        // The int is boxed as an Integer, because the reflective path carries arguments as an
        // Object array.
        Object $result =
          ref.invoke(this,
                     methodGetField,
                     new Object[] { new Integer($param_int_1) },
                     -3823891964165974922L);
        return (ObjectAccessor) $result;
      } else {
        RemoteCall call = ref.newCall(this, operations, 4, interfaceHash);
        try {
            // Arguments must be written to the output stream before invoke sends the call. The
            // marshalling failure is raised before anything is sent.
            java.io.ObjectOutput out = call.getOutputStream();
            // writeInt matches the skeleton's readInt for opnum 4.
            out.writeInt($param_int_1);
        } catch (java.io.IOException e) {
            throw new MarshalException("error marshalling arguments", e);
        }
        ref.invoke(call);
        try {
            java.io.ObjectInput in = call.getInputStream();
            Object $result = in.readObject();
            return (ObjectAccessor) $result;
        } catch (java.io.IOException e) {
            throw new UnmarshalException("error unmarshalling return", e);
        } catch (java.lang.ClassNotFoundException e) {
            throw new UnmarshalException("error unmarshalling return", e);
        } finally {
            ref.done(call);
        }
      }
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (IllegalAccessException e) {
      // getField declares IllegalAccessException, so it is rethrown as is rather than wrapped.
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }
  
  public int getFieldCount()
                    throws RemoteException {
    try {
      if (useNewInvoke) {
        Object $result = ref.invoke(this, methodGetFieldCount, null, -6927040710213376216L);
        // The reflective path returns primitive results boxed, so the Integer is unboxed here.
        return ((Integer) $result).intValue();
      } else {
        RemoteCall call =
          ref.newCall(this, operations, 5, interfaceHash);
        ref.invoke(call);
        try {
            java.io.ObjectInput in = call.getInputStream();
            // Read as a raw int, mirroring the skeleton's writeInt for opnum 5. No
            // ClassNotFoundException can arise, so only I/O failures are caught.
            return in.readInt();
        } catch (java.io.IOException e) {
            throw new UnmarshalException("error unmarshalling return", e);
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
  
  public String[] getFieldNames()
                          throws RemoteException {
    try {
      if (useNewInvoke) {
        // The String array comes back as one object and is cast to its array type.
        Object $result = ref.invoke(this, methodGetFieldNames, null, -1951570492502571914L);
        return (String []) $result;
      } else {
        RemoteCall call = ref.newCall(this, operations, 6, interfaceHash);
        ref.invoke(call);
        try {
            java.io.ObjectInput in = call.getInputStream();
            Object $result = in.readObject();
            return (String []) $result;
        } catch (java.io.IOException e) {
            throw new UnmarshalException("error unmarshalling return", e);
        } catch (java.lang.ClassNotFoundException e) {
            throw new UnmarshalException("error unmarshalling return", e);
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
  
  public String[] getFieldValues()
                          throws IllegalAccessException,
                                 RemoteException {
    try {
      if (useNewInvoke) {
        Object $result = ref.invoke(this, methodGetFieldValues, null, 2308608475099201258L);
        return (String []) $result;
      } else {
        // Opnum 7 selects getFieldValues. Its array arrives through readObject like getFieldNames.
        RemoteCall call = ref.newCall(this, operations, 7, interfaceHash);
        ref.invoke(call);
        try {
            java.io.ObjectInput in = call.getInputStream();
            Object $result = in.readObject();
            return (String []) $result;
        } catch (java.io.IOException e) {
            throw new UnmarshalException("error unmarshalling return", e);
        } catch (java.lang.ClassNotFoundException e) {
            throw new UnmarshalException("error unmarshalling return", e);
        } finally {
            ref.done(call);
        }
      }
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (IllegalAccessException e) {
      // getFieldValues also declares IllegalAccessException, so it passes through unwrapped.
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }
  
  public boolean isInstanceOf(Class $param_Class_1)
                       throws RemoteException {
    try {
      if (useNewInvoke) {
        Object $result =
          ref.invoke(this,
                     methodIsInstanceOf,
                     new Object[] { $param_Class_1},
                     7142951176643739440L);
        // Unboxed like the getFieldCount result, since the reflective path returns a Boolean.
        return ((Boolean) $result).booleanValue();
      } else {
        RemoteCall call = ref.newCall(this, operations, 8, interfaceHash);
        try {
            java.io.ObjectOutput out = call.getOutputStream();
            // The Class is serialized with writeObject. The skeleton reads it back with readObject
            // and casts it to Class.
            out.writeObject($param_Class_1);
        } catch (java.io.IOException e) {
            throw new MarshalException("error marshalling arguments", e);
        }
        ref.invoke(call);
        try {
            java.io.ObjectInput in = call.getInputStream();
            // readBoolean mirrors the skeleton's writeBoolean for opnum 8.
            return in.readBoolean();
        } catch (java.io.IOException e) {
            throw new UnmarshalException("error unmarshalling return", e);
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
