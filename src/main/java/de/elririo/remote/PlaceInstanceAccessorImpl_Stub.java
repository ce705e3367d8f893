/*
 * Client-side proxy that forwards every PlaceInstanceAccessor and ObjectAccessor call over Java
 * RMI to the remote object named by the RemoteRef it inherits from RemoteStub. The static
 * initializer runs once and sets useNewInvoke. When it is true, each method passes a reflective
 * Method and a per-method hash to RemoteRef.invoke. Otherwise each method opens a RemoteCall by
 * its index into operations, writes the arguments to the call's output stream, invokes, reads the
 * result from the input stream and ends the call with done. All methods share the same exception
 * mapping.
 */
package de.elririo.remote;

import de.elririo.net.NetElementID;

import java.io.Serializable;
import java.rmi.MarshalException;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.UnmarshalException;
import java.rmi.server.Operation;
import java.rmi.server.RemoteCall;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;

/**
 * Final class holding no per-instance state beyond the inherited ref, so each call depends only on
 * that ref and the static tables filled once when the class loads.
 */
public final class PlaceInstanceAccessorImpl_Stub extends RemoteStub implements PlaceInstanceAccessor,
                                                                                ObjectAccessor, Remote
{
  /**
   * Signatures for the old call protocol; each method passes its own position here to newCall
   * (addRemoteEventListener 0 up to removeRemoteEventListener 16), so reordering, inserting or
   * removing an entry breaks the index pairing used by every old-protocol call.
   */
  private static final Operation[] operations = {
    new Operation("void addRemoteEventListener(de.elririo.remote.RemoteEventListener)"),
    new Operation("void addSerializableToken(java.io.Serializable)"),
    new Operation("de.elririo.remote.AggregateAccessor asAggregate()"),
    new Operation("de.elririo.remote.NetInstanceAccessor asNetInstance()"),
    new Operation("java.lang.String asString()"),
    new Operation("de.elririo.remote.TextTokenAccessor asTextToken()"),
    new Operation("de.elririo.remote.ObjectAccessor getField(int)"),
    new Operation("int getFieldCount()"),
    new Operation("java.lang.String getFieldNames()[]"),
    new Operation("java.lang.String getFieldValues()[]"),
    new Operation("de.elririo.net.NetElementID getID()"),
    new Operation("de.elririo.remote.MarkingAccessor getMarking()"),
    new Operation("de.elririo.remote.NetInstanceAccessor getNetInstance()"),
    new Operation("de.elririo.remote.PlaceAccessor getPlace()"),
    new Operation("de.elririo.remote.TokenCountsAccessor getTokenCounts()"),
    new Operation("boolean isInstanceOf(java.lang.Class)"),
    new Operation("void removeRemoteEventListener(de.elririo.remote.RemoteEventListener)")
  };
  
  /**
   * Passed with every newCall so both ends of the old protocol can check they agree on the same
   * interface; only the old path uses it.
   */
  private static final long interfaceHash = 3417841189090505065L;
  
  /**
   * Fixes the serialized form's version so stubs written and read by separately built copies of
   * this class stay compatible.
   */
  private static final long serialVersionUID = 2;
  
  /**
   * Chosen once in the static initializer and read by every method to pick the call protocol; it
   * stays false unless the whole initializer block completes.
   */
  private static boolean useNewInvoke;
  /**
   * The Method fields below are filled only when the new invoke signature exists; on the old path
   * they stay null and are never read.
   */
  private static java.lang.reflect.Method $method_addRemoteEventListener_0;
  private static java.lang.reflect.Method $method_addSerializableToken_1;
  private static java.lang.reflect.Method $method_asAggregate_2;
  private static java.lang.reflect.Method $method_asNetInstance_3;
  private static java.lang.reflect.Method $method_asString_4;
  private static java.lang.reflect.Method $method_asTextToken_5;
  private static java.lang.reflect.Method $method_getField_6;
  private static java.lang.reflect.Method $method_getFieldCount_7;
  private static java.lang.reflect.Method $method_getFieldNames_8;
  private static java.lang.reflect.Method $method_getFieldValues_9;
  private static java.lang.reflect.Method $method_getID_10;
  private static java.lang.reflect.Method $method_getMarking_11;
  private static java.lang.reflect.Method $method_getNetInstance_12;
  private static java.lang.reflect.Method $method_getPlace_13;
  private static java.lang.reflect.Method $method_getTokenCounts_14;
  private static java.lang.reflect.Method $method_isInstanceOf_15;
  private static java.lang.reflect.Method $method_removeRemoteEventListener_16;
  /**
   * Lazily cached Class objects; each lookup below checks for a cached value before calling
   * classForName, so a class shared by several methods, such as ObjectAccessor, is loaded at most
   * once.
   */
  static Class remoteRefClass;
  static Class remoteClass;
  static Class methodClass;
  static Class objectArrayClass;
  static Class remoteEventProducerClass;
  static Class remoteEventListenerClass;
  static Class placeInstanceAccessorClass;
  static Class serializableClass;
  static Class objectAccessorClass;
  static Class classClass;
  
  static {
    // The getMethod probe for invoke comes first, so on an older RemoteRef the
    // NoSuchMethodException skips all the Method lookups below.
    try {
      // Use the newer RemoteRef.invoke(Remote, Method, Object[], long) if it exists, else the old call protocol.
      Class remoteRefClass = (PlaceInstanceAccessorImpl_Stub.remoteRefClass != null) ? PlaceInstanceAccessorImpl_Stub.remoteRefClass : (PlaceInstanceAccessorImpl_Stub.remoteRefClass = PlaceInstanceAccessorImpl_Stub.classForName("java.rmi.server.RemoteRef"));
      // Parameter types of invoke(Remote, Method, Object[], long); the third is looked up by its
      // array descriptor name, and the fourth is the primitive long, so a boxed Long would not
      // match.
      Class[] params = new Class[4];
      params[0] = (PlaceInstanceAccessorImpl_Stub.remoteClass != null) ? PlaceInstanceAccessorImpl_Stub.remoteClass : (PlaceInstanceAccessorImpl_Stub.remoteClass = PlaceInstanceAccessorImpl_Stub.classForName("java.rmi.Remote"));
      params[1] = (PlaceInstanceAccessorImpl_Stub.methodClass != null) ? PlaceInstanceAccessorImpl_Stub.methodClass : (PlaceInstanceAccessorImpl_Stub.methodClass = PlaceInstanceAccessorImpl_Stub.classForName("java.lang.reflect.Method"));
      params[2] = (PlaceInstanceAccessorImpl_Stub.objectArrayClass != null) ? PlaceInstanceAccessorImpl_Stub.objectArrayClass : (PlaceInstanceAccessorImpl_Stub.objectArrayClass = PlaceInstanceAccessorImpl_Stub.classForName("[Ljava.lang.Object;"));
      params[3] = long.class;
      // The returned Method is discarded; only whether the lookup throws matters here.
      remoteRefClass.getMethod("invoke", params);
      // Set before the interface lookups, but the catch below resets it, so a missing interface
      // method also leads to the old protocol.
      useNewInvoke = true;
      // Listener methods are looked up on RemoteEventProducer, so the Method passed at call time
      // names the interface that declares them.
      $method_addRemoteEventListener_0 = (PlaceInstanceAccessorImpl_Stub.remoteEventProducerClass != null ? PlaceInstanceAccessorImpl_Stub.remoteEventProducerClass : (PlaceInstanceAccessorImpl_Stub.remoteEventProducerClass = PlaceInstanceAccessorImpl_Stub.classForName("de.elririo.remote.RemoteEventProducer"))).getMethod("addRemoteEventListener", new Class[] { PlaceInstanceAccessorImpl_Stub.remoteEventListenerClass != null ? PlaceInstanceAccessorImpl_Stub.remoteEventListenerClass : (PlaceInstanceAccessorImpl_Stub.remoteEventListenerClass = PlaceInstanceAccessorImpl_Stub.classForName("de.elririo.remote.RemoteEventListener")) });
      // addSerializableToken, like getID, getMarking, getNetInstance, getPlace and getTokenCounts,
      // is resolved on PlaceInstanceAccessor, while the as*, field and isInstanceOf methods come
      // from ObjectAccessor.
      $method_addSerializableToken_1 = (PlaceInstanceAccessorImpl_Stub.placeInstanceAccessorClass != null ? PlaceInstanceAccessorImpl_Stub.placeInstanceAccessorClass : (PlaceInstanceAccessorImpl_Stub.placeInstanceAccessorClass = PlaceInstanceAccessorImpl_Stub.classForName("de.elririo.remote.PlaceInstanceAccessor"))).getMethod("addSerializableToken", new Class[] { PlaceInstanceAccessorImpl_Stub.serializableClass != null ? PlaceInstanceAccessorImpl_Stub.serializableClass : (PlaceInstanceAccessorImpl_Stub.serializableClass = PlaceInstanceAccessorImpl_Stub.classForName("java.io.Serializable")) });
      $method_asAggregate_2 = (PlaceInstanceAccessorImpl_Stub.objectAccessorClass != null ? PlaceInstanceAccessorImpl_Stub.objectAccessorClass : (PlaceInstanceAccessorImpl_Stub.objectAccessorClass = PlaceInstanceAccessorImpl_Stub.classForName("de.elririo.remote.ObjectAccessor"))).getMethod("asAggregate", new Class[] {  });
      $method_asNetInstance_3 = (PlaceInstanceAccessorImpl_Stub.objectAccessorClass != null ? PlaceInstanceAccessorImpl_Stub.objectAccessorClass : (PlaceInstanceAccessorImpl_Stub.objectAccessorClass = PlaceInstanceAccessorImpl_Stub.classForName("de.elririo.remote.ObjectAccessor"))).getMethod("asNetInstance", new Class[] {  });
      $method_asString_4 = (PlaceInstanceAccessorImpl_Stub.objectAccessorClass != null ? PlaceInstanceAccessorImpl_Stub.objectAccessorClass : (PlaceInstanceAccessorImpl_Stub.objectAccessorClass = PlaceInstanceAccessorImpl_Stub.classForName("de.elririo.remote.ObjectAccessor"))).getMethod("asString", new Class[] {  });
      $method_asTextToken_5 = (PlaceInstanceAccessorImpl_Stub.objectAccessorClass != null ? PlaceInstanceAccessorImpl_Stub.objectAccessorClass : (PlaceInstanceAccessorImpl_Stub.objectAccessorClass = PlaceInstanceAccessorImpl_Stub.classForName("de.elririo.remote.ObjectAccessor"))).getMethod("asTextToken", new Class[] {  });
      // The parameter type must be the primitive int.class to match getField(int); the Integer
      // boxing happens only when the argument array is built at call time.
      $method_getField_6 = (PlaceInstanceAccessorImpl_Stub.objectAccessorClass != null ? PlaceInstanceAccessorImpl_Stub.objectAccessorClass : (PlaceInstanceAccessorImpl_Stub.objectAccessorClass = PlaceInstanceAccessorImpl_Stub.classForName("de.elririo.remote.ObjectAccessor"))).getMethod("getField", new Class[] { int.class });
      $method_getFieldCount_7 = (PlaceInstanceAccessorImpl_Stub.objectAccessorClass != null ? PlaceInstanceAccessorImpl_Stub.objectAccessorClass : (PlaceInstanceAccessorImpl_Stub.objectAccessorClass = PlaceInstanceAccessorImpl_Stub.classForName("de.elririo.remote.ObjectAccessor"))).getMethod("getFieldCount", new Class[] {  });
      $method_getFieldNames_8 = (PlaceInstanceAccessorImpl_Stub.objectAccessorClass != null ? PlaceInstanceAccessorImpl_Stub.objectAccessorClass : (PlaceInstanceAccessorImpl_Stub.objectAccessorClass = PlaceInstanceAccessorImpl_Stub.classForName("de.elririo.remote.ObjectAccessor"))).getMethod("getFieldNames", new Class[] {  });
      $method_getFieldValues_9 = (PlaceInstanceAccessorImpl_Stub.objectAccessorClass != null ? PlaceInstanceAccessorImpl_Stub.objectAccessorClass : (PlaceInstanceAccessorImpl_Stub.objectAccessorClass = PlaceInstanceAccessorImpl_Stub.classForName("de.elririo.remote.ObjectAccessor"))).getMethod("getFieldValues", new Class[] {  });
      $method_getID_10 = (PlaceInstanceAccessorImpl_Stub.placeInstanceAccessorClass != null ? PlaceInstanceAccessorImpl_Stub.placeInstanceAccessorClass : (PlaceInstanceAccessorImpl_Stub.placeInstanceAccessorClass = PlaceInstanceAccessorImpl_Stub.classForName("de.elririo.remote.PlaceInstanceAccessor"))).getMethod("getID", new Class[] {  });
      $method_getMarking_11 = (PlaceInstanceAccessorImpl_Stub.placeInstanceAccessorClass != null ? PlaceInstanceAccessorImpl_Stub.placeInstanceAccessorClass : (PlaceInstanceAccessorImpl_Stub.placeInstanceAccessorClass = PlaceInstanceAccessorImpl_Stub.classForName("de.elririo.remote.PlaceInstanceAccessor"))).getMethod("getMarking", new Class[] {  });
      $method_getNetInstance_12 = (PlaceInstanceAccessorImpl_Stub.placeInstanceAccessorClass != null ? PlaceInstanceAccessorImpl_Stub.placeInstanceAccessorClass : (PlaceInstanceAccessorImpl_Stub.placeInstanceAccessorClass = PlaceInstanceAccessorImpl_Stub.classForName("de.elririo.remote.PlaceInstanceAccessor"))).getMethod("getNetInstance", new Class[] {  });
      $method_getPlace_13 = (PlaceInstanceAccessorImpl_Stub.placeInstanceAccessorClass != null ? PlaceInstanceAccessorImpl_Stub.placeInstanceAccessorClass : (PlaceInstanceAccessorImpl_Stub.placeInstanceAccessorClass = PlaceInstanceAccessorImpl_Stub.classForName("de.elririo.remote.PlaceInstanceAccessor"))).getMethod("getPlace", new Class[] {  });
      $method_getTokenCounts_14 = (PlaceInstanceAccessorImpl_Stub.placeInstanceAccessorClass != null ? PlaceInstanceAccessorImpl_Stub.placeInstanceAccessorClass : (PlaceInstanceAccessorImpl_Stub.placeInstanceAccessorClass = PlaceInstanceAccessorImpl_Stub.classForName("de.elririo.remote.PlaceInstanceAccessor"))).getMethod("getTokenCounts", new Class[] {  });
      // isInstanceOf takes a java.lang.Class argument, so the Class object itself is sent to the
      // remote side as an ordinary serialized argument.
      $method_isInstanceOf_15 = (PlaceInstanceAccessorImpl_Stub.objectAccessorClass != null ? PlaceInstanceAccessorImpl_Stub.objectAccessorClass : (PlaceInstanceAccessorImpl_Stub.objectAccessorClass = PlaceInstanceAccessorImpl_Stub.classForName("de.elririo.remote.ObjectAccessor"))).getMethod("isInstanceOf", new Class[] { PlaceInstanceAccessorImpl_Stub.classClass != null ? PlaceInstanceAccessorImpl_Stub.classClass : (PlaceInstanceAccessorImpl_Stub.classClass = PlaceInstanceAccessorImpl_Stub.classForName("java.lang.Class")) });
      $method_removeRemoteEventListener_16 = (PlaceInstanceAccessorImpl_Stub.remoteEventProducerClass != null ? PlaceInstanceAccessorImpl_Stub.remoteEventProducerClass : (PlaceInstanceAccessorImpl_Stub.remoteEventProducerClass = PlaceInstanceAccessorImpl_Stub.classForName("de.elririo.remote.RemoteEventProducer"))).getMethod("removeRemoteEventListener", new Class[] { PlaceInstanceAccessorImpl_Stub.remoteEventListenerClass != null ? PlaceInstanceAccessorImpl_Stub.remoteEventListenerClass : (PlaceInstanceAccessorImpl_Stub.remoteEventListenerClass = PlaceInstanceAccessorImpl_Stub.classForName("de.elririo.remote.RemoteEventListener")) });
    } catch (NoSuchMethodException e) {
      // Only NoSuchMethodException is caught; a class that cannot be found surfaces as the
      // NoClassDefFoundError from classForName and fails class initialization.
      useNewInvoke = false;
    }
  }
  

  /**
   * Leaves the inherited ref unset, as RemoteStub's no-arg constructor does; a stub built this way
   * gets a usable ref only once one is restored, for example when the stub is deserialized.
   */
  public PlaceInstanceAccessorImpl_Stub()
  {
    super();
  }
  

  /**
   * Normal construction path: every call made through this stub goes through the given ref.
   */
  public PlaceInstanceAccessorImpl_Stub(RemoteRef ref)
  {
    super(ref);
  }
  
  /**
   * Sends the listener to the remote side; the stub returns nothing and passes on whatever
   * exception the remote call raises.
   */
  public void addRemoteEventListener(RemoteEventListener $param_RemoteEventListener_1)
    throws RemoteException
  {
    try
    {
      if (useNewInvoke) {
        // New protocol: the argument travels in an Object array and the long is the method hash
        // argument of RemoteRef.invoke; the void result is ignored.
        ref.invoke(this, $method_addRemoteEventListener_0, new Object[] {$param_RemoteEventListener_1}, -2645662451261905210L);
      } else {
        // Old protocol: index 0 selects addRemoteEventListener in operations, and the argument
        // must be written before ref.invoke sends the call.
        RemoteCall call = ref.newCall(this, operations, 0, interfaceHash);
        
        try {
          java.io.ObjectOutput out = call.getOutputStream();
          // The listener is written with writeObject; a listener that cannot be written makes the
          // stream throw an IOException, which is reported as a MarshalException.
          out.writeObject($param_RemoteEventListener_1);
        }
        catch (java.io.IOException e) {
          throw new MarshalException("error marshalling arguments", e);
        }
        // Sends the call and waits for the remote result; there is no return value to read before
        // the call is released.
        ref.invoke(call);
        // Releases the call after a successful invoke; if invoke throws, control goes straight to
        // the catch blocks below and this line is skipped.
        ref.done(call);
      }
    } catch (RuntimeException e) {
      // Runtime exceptions and RemoteException subclasses, including the Marshal and Unmarshal
      // exceptions created in this method, leave unchanged; any other checked exception is wrapped
      // because the method declares only RemoteException.
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }
  
  /**
   * Same shape as addRemoteEventListener, with the token written as a Serializable object at
   * operations index 1.
   */
  public void addSerializableToken(Serializable $param_Serializable_1)
    throws RemoteException
  {
    try
    {
      if (useNewInvoke) {
        // A null token is placed into the argument array as is; the stub itself does no null
        // check.
        ref.invoke(this, $method_addSerializableToken_1, new Object[] {$param_Serializable_1}, -6710967135101194323L);
      } else {
        RemoteCall call = ref.newCall(this, operations, 1, interfaceHash);
        
        try {
          java.io.ObjectOutput out = call.getOutputStream();
          out.writeObject($param_Serializable_1);
        }
        catch (java.io.IOException e) {
          throw new MarshalException("error marshalling arguments", e);
        }
        ref.invoke(call);
        ref.done(call);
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
   * ClassCastException is declared alongside RemoteException; as an unchecked exception it passes
   * through the RuntimeException catch whether the remote side or the local cast raises it.
   */
  public AggregateAccessor asAggregate() throws ClassCastException, RemoteException {
    try {
      // New protocol: the result comes back as an Object and is cast to the declared return type,
      // so a result of the wrong type fails here with a ClassCastException.
      if (useNewInvoke) { Object $result = ref.invoke(this, $method_asAggregate_2, null, -8038832835782183225L);return (AggregateAccessor)$result;
      }
      RemoteCall call = ref.newCall(this, operations, 2, interfaceHash);
      ref.invoke(call);
      // Old protocol: the result is read only after ref.invoke returns, and the finally block
      // calls ref.done on success and on an unmarshalling failure alike; IOException and
      // ClassNotFoundException while reading both become UnmarshalException.
      AggregateAccessor $result; try { java.io.ObjectInput in = call.getInputStream();$result = (AggregateAccessor)in.readObject();
      } catch (java.io.IOException e) { throw new UnmarshalException("error unmarshalling return", e); } catch (ClassNotFoundException e) { throw new UnmarshalException("error unmarshalling return", e); } finally { ref.done(call); }
      
      return $result;
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }
  
  /**
   * Same pattern as asAggregate at operations index 3, with the result cast to
   * NetInstanceAccessor.
   */
  public NetInstanceAccessor asNetInstance() throws ClassCastException, RemoteException {
    try {
      if (useNewInvoke) { Object $result = ref.invoke(this, $method_asNetInstance_3, null, -6976941222205211686L);return (NetInstanceAccessor)$result;
      }
      RemoteCall call = ref.newCall(this, operations, 3, interfaceHash);
      ref.invoke(call);
      NetInstanceAccessor $result; try { java.io.ObjectInput in = call.getInputStream();$result = (NetInstanceAccessor)in.readObject();
      } catch (java.io.IOException e) { throw new UnmarshalException("error unmarshalling return", e); } catch (ClassNotFoundException e) { throw new UnmarshalException("error unmarshalling return", e); } finally { ref.done(call); }
      
      return $result;
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }
  
  /**
   * Declares only RemoteException; the result is cast to String, so a null return passes through
   * as null.
   */
  public String asString() throws RemoteException {
    try {
      if (useNewInvoke) { Object $result = ref.invoke(this, $method_asString_4, null, 5959911983382352262L);return (String)$result;
      }
      RemoteCall call = ref.newCall(this, operations, 4, interfaceHash);
      ref.invoke(call);
      String $result; try { java.io.ObjectInput in = call.getInputStream();$result = (String)in.readObject();
      } catch (java.io.IOException e) { throw new UnmarshalException("error unmarshalling return", e); } catch (ClassNotFoundException e) { throw new UnmarshalException("error unmarshalling return", e); } finally { ref.done(call); }
      
      return $result;
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }
  
  /**
   * Same pattern as asAggregate at operations index 5, with the result cast to TextTokenAccessor.
   */
  public TextTokenAccessor asTextToken() throws ClassCastException, RemoteException {
    try {
      if (useNewInvoke) { Object $result = ref.invoke(this, $method_asTextToken_5, null, -835956640576714748L);return (TextTokenAccessor)$result;
      }
      RemoteCall call = ref.newCall(this, operations, 5, interfaceHash);
      ref.invoke(call);
      TextTokenAccessor $result; try { java.io.ObjectInput in = call.getInputStream();$result = (TextTokenAccessor)in.readObject();
      } catch (java.io.IOException e) { throw new UnmarshalException("error unmarshalling return", e); } catch (ClassNotFoundException e) { throw new UnmarshalException("error unmarshalling return", e); } finally { ref.done(call); }
      
      return $result;
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }
  
  /**
   * Loads a class by its binary name; used only to fill the cached Class fields in the static
   * initializer.
   */
  static Class classForName(String name)
  {
    try
    {
      return Class.forName(name);
    } catch (ClassNotFoundException e) {
      // Turns the checked exception into an Error so it can be thrown from a static initializer;
      // it keeps only the message, not the cause.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
  
  /**
   * Fetches one field accessor by position; IllegalAccessException is a declared checked
   * exception, so it gets its own rethrow instead of being wrapped.
   */
  public ObjectAccessor getField(int $param_int_1) throws IllegalAccessException, RemoteException {
    try {
      // The int must be boxed as an Integer to fit the Object argument array; on the remote side
      // it is passed back as the int parameter.
      if (useNewInvoke) { Object $result = ref.invoke(this, $method_getField_6, new Object[] {new Integer($param_int_1)}, -3823891964165974922L);return (ObjectAccessor)$result;
      }
      RemoteCall call = ref.newCall(this, operations, 6, interfaceHash);
      try {
        java.io.ObjectOutput out = call.getOutputStream();
        // Old protocol writes the primitive directly with writeInt, matching the int parameter in
        // operations entry 6.
        out.writeInt($param_int_1);
      }
      catch (java.io.IOException e) {
        throw new MarshalException("error marshalling arguments", e);
      }
      ref.invoke(call);
      // The reply is read as an object and cast to ObjectAccessor; ref.done runs in finally even
      // when reading fails.
      ObjectAccessor $result; try { java.io.ObjectInput in = call.getInputStream();$result = (ObjectAccessor)in.readObject();
      } catch (java.io.IOException e) { throw new UnmarshalException("error unmarshalling return", e); } catch (ClassNotFoundException e) { throw new UnmarshalException("error unmarshalling return", e); } finally { ref.done(call); }
      
      return $result;
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (IllegalAccessException e) {
      // Without this catch the broader Exception catch below would wrap a remote
      // IllegalAccessException as UnexpectedException, hiding the declared exception from the
      // caller.
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }
  
  /**
   * Returns the remote field count as a primitive int.
   */
  public int getFieldCount() throws RemoteException {
    try {
      // The new protocol returns a boxed Integer that is unboxed here; a null result would throw
      // NullPointerException, which passes on unchanged as a RuntimeException.
      if (useNewInvoke) { Object $result = ref.invoke(this, $method_getFieldCount_7, null, -6927040710213376216L);return ((Integer)$result).intValue();
      }
      RemoteCall call = ref.newCall(this, operations, 7, interfaceHash);
      ref.invoke(call);
      // The old protocol reads a raw int with readInt; no ClassNotFoundException catch is needed
      // because no object is deserialized.
      int $result; try { java.io.ObjectInput in = call.getInputStream();$result = in.readInt();
      } catch (java.io.IOException e) { throw new UnmarshalException("error unmarshalling return", e); } finally { ref.done(call); }
      
      return $result;
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }
  
  /**
   * Returns the names array exactly as deserialized from the reply; its length and contents are
   * not checked against getFieldCount.
   */
  public String[] getFieldNames() throws RemoteException {
    try {
      if (useNewInvoke) { Object $result = ref.invoke(this, $method_getFieldNames_8, null, -1951570492502571914L);return (String[])$result;
      }
      RemoteCall call = ref.newCall(this, operations, 8, interfaceHash);
      ref.invoke(call);
      String[] $result; try { java.io.ObjectInput in = call.getInputStream();$result = (String[])in.readObject();
      } catch (java.io.IOException e) { throw new UnmarshalException("error unmarshalling return", e); } catch (ClassNotFoundException e) { throw new UnmarshalException("error unmarshalling return", e); } finally { ref.done(call); }
      
      return $result;
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }
  
  /**
   * Like getFieldNames, but also declares IllegalAccessException, which is rethrown unchanged
   * below.
   */
  public String[] getFieldValues() throws IllegalAccessException, RemoteException {
    try {
      if (useNewInvoke) { Object $result = ref.invoke(this, $method_getFieldValues_9, null, 2308608475099201258L);return (String[])$result;
      }
      RemoteCall call = ref.newCall(this, operations, 9, interfaceHash);
      ref.invoke(call);
      String[] $result; try { java.io.ObjectInput in = call.getInputStream();$result = (String[])in.readObject();
      } catch (java.io.IOException e) { throw new UnmarshalException("error unmarshalling return", e); } catch (ClassNotFoundException e) { throw new UnmarshalException("error unmarshalling return", e); } finally { ref.done(call); }
      
      return $result;
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (IllegalAccessException e) {
      // Keeps a declared IllegalAccessException from being wrapped by the general Exception catch
      // below.
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }
  
  /**
   * Returns the remote element's NetElementID, deserialized from the reply on the old path and
   * cast from the result on the new path.
   */
  public NetElementID getID() throws RemoteException {
    try {
      if (useNewInvoke) { Object $result = ref.invoke(this, $method_getID_10, null, -9204104532397518805L);return (NetElementID)$result;
      }
      RemoteCall call = ref.newCall(this, operations, 10, interfaceHash);
      ref.invoke(call);
      NetElementID $result; try { java.io.ObjectInput in = call.getInputStream();$result = (NetElementID)in.readObject();
      } catch (java.io.IOException e) { throw new UnmarshalException("error unmarshalling return", e); } catch (ClassNotFoundException e) { throw new UnmarshalException("error unmarshalling return", e); } finally { ref.done(call); }
      
      return $result;
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }
  
  /**
   * Same return pattern as getID at operations index 11, with the result cast to MarkingAccessor.
   */
  public MarkingAccessor getMarking() throws RemoteException {
    try {
      if (useNewInvoke) { Object $result = ref.invoke(this, $method_getMarking_11, null, 4373199055404042331L);return (MarkingAccessor)$result;
      }
      RemoteCall call = ref.newCall(this, operations, 11, interfaceHash);
      ref.invoke(call);
      MarkingAccessor $result; try { java.io.ObjectInput in = call.getInputStream();$result = (MarkingAccessor)in.readObject();
      } catch (java.io.IOException e) { throw new UnmarshalException("error unmarshalling return", e); } catch (ClassNotFoundException e) { throw new UnmarshalException("error unmarshalling return", e); } finally { ref.done(call); }
      
      return $result;
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }
  
  /**
   * Same return pattern at operations index 12, with the result cast to NetInstanceAccessor, the
   * same type asNetInstance returns.
   */
  public NetInstanceAccessor getNetInstance() throws RemoteException {
    try {
      if (useNewInvoke) { Object $result = ref.invoke(this, $method_getNetInstance_12, null, -4363302024926635244L);return (NetInstanceAccessor)$result;
      }
      RemoteCall call = ref.newCall(this, operations, 12, interfaceHash);
      ref.invoke(call);
      NetInstanceAccessor $result; try { java.io.ObjectInput in = call.getInputStream();$result = (NetInstanceAccessor)in.readObject();
      } catch (java.io.IOException e) { throw new UnmarshalException("error unmarshalling return", e); } catch (ClassNotFoundException e) { throw new UnmarshalException("error unmarshalling return", e); } finally { ref.done(call); }
      
      return $result;
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }
  
  /**
   * Same return pattern at operations index 13, with the result cast to PlaceAccessor.
   */
  public PlaceAccessor getPlace() throws RemoteException {
    try {
      if (useNewInvoke) { Object $result = ref.invoke(this, $method_getPlace_13, null, -451951147623580835L);return (PlaceAccessor)$result;
      }
      RemoteCall call = ref.newCall(this, operations, 13, interfaceHash);
      ref.invoke(call);
      PlaceAccessor $result; try { java.io.ObjectInput in = call.getInputStream();$result = (PlaceAccessor)in.readObject();
      } catch (java.io.IOException e) { throw new UnmarshalException("error unmarshalling return", e); } catch (ClassNotFoundException e) { throw new UnmarshalException("error unmarshalling return", e); } finally { ref.done(call); }
      
      return $result;
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }
  
  /**
   * Same return pattern at operations index 14, with the result cast to TokenCountsAccessor.
   */
  public TokenCountsAccessor getTokenCounts() throws RemoteException {
    try {
      if (useNewInvoke) { Object $result = ref.invoke(this, $method_getTokenCounts_14, null, -6753657149953089921L);return (TokenCountsAccessor)$result;
      }
      RemoteCall call = ref.newCall(this, operations, 14, interfaceHash);
      ref.invoke(call);
      TokenCountsAccessor $result; try { java.io.ObjectInput in = call.getInputStream();$result = (TokenCountsAccessor)in.readObject();
      } catch (java.io.IOException e) { throw new UnmarshalException("error unmarshalling return", e); } catch (ClassNotFoundException e) { throw new UnmarshalException("error unmarshalling return", e); } finally { ref.done(call); }
      
      return $result;
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }
  
  /**
   * Asks the remote side whether its object is an instance of the given class and returns a
   * primitive boolean.
   */
  public boolean isInstanceOf(Class $param_Class_1) throws RemoteException {
    try {
      // The new protocol returns a boxed Boolean that is unwrapped with booleanValue; a null
      // result would throw NullPointerException.
      if (useNewInvoke) { Object $result = ref.invoke(this, $method_isInstanceOf_15, new Object[] {$param_Class_1}, 7142951176643739440L);return ((Boolean)$result).booleanValue();
      }
      RemoteCall call = ref.newCall(this, operations, 15, interfaceHash);
      try {
        java.io.ObjectOutput out = call.getOutputStream();
        // The Class argument is written as an object, so the class must be resolvable again when
        // the remote side reads it.
        out.writeObject($param_Class_1);
      }
      catch (java.io.IOException e) {
        throw new MarshalException("error marshalling arguments", e);
      }
      ref.invoke(call);
      // The reply is a raw boolean read with readBoolean, so only IOException needs mapping to
      // UnmarshalException.
      boolean $result; try { java.io.ObjectInput in = call.getInputStream();$result = in.readBoolean();
      } catch (java.io.IOException e) { throw new UnmarshalException("error unmarshalling return", e); } finally { ref.done(call); }
      
      return $result;
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }
  
  /**
   * Counterpart to addRemoteEventListener at operations index 16; it uses the same marshalling and
   * exception mapping.
   */
  public void removeRemoteEventListener(RemoteEventListener $param_RemoteEventListener_1)
    throws RemoteException
  {
    try
    {
      if (useNewInvoke) {
        // Uses its own Method object and hash; it only shares the argument layout with
        // addRemoteEventListener.
        ref.invoke(this, $method_removeRemoteEventListener_16, new Object[] {$param_RemoteEventListener_1}, 4336404823129034295L);
      } else {
        RemoteCall call = ref.newCall(this, operations, 16, interfaceHash);
        
        try {
          java.io.ObjectOutput out = call.getOutputStream();
          // The listener is written with writeObject, as when it was added.
          out.writeObject($param_RemoteEventListener_1);
        }
        catch (java.io.IOException e) {
          throw new MarshalException("error marshalling arguments", e);
        }
        ref.invoke(call);
        ref.done(call);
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
