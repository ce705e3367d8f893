/*
 * Client-side proxy for a remote transition-instance object: each interface method packs its
 * arguments, sends the call through the inherited remote reference and turns the reply back into
 * the declared return type. A static initializer decides once per class load between two calling
 * conventions. The newer one passes a resolved Method object plus a per-method hash to
 * RemoteRef.invoke. The older one opens a RemoteCall by position in the operations table and
 * streams arguments and results by hand. All methods share that flag, the resolved Method fields
 * and the operations table, and each wraps stray checked exceptions the same way.
 */
package de.elririo.remote;

import de.elririo.net.NetElementID;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.lang.reflect.Method;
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
 * Final stub that stands in for the remote object on the caller's side; it inherits the remote
 * reference field from RemoteStub and implements the same remote interfaces, so callers can use it
 * wherever a TransitionInstanceAccessor or ObjectAccessor is expected.
 */
public final class TransitionInstanceAccessorImpl_Stub
	extends RemoteStub
	implements TransitionInstanceAccessor, ObjectAccessor, Remote 
{
	/**
	 * Signatures of the 18 remote methods, sorted by method name; under the older protocol a
	 * method is identified only by its position here, so the index each method passes to newCall
	 * must match, e.g. getField uses 8 and removeRemoteEventListener, the last entry, uses 17.
	 * Inserting or reordering an entry shifts every later index.
	 */
	private static final Operation[] operations = {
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
	 * Sent with each older-protocol call so both sides can check that they agree on this
	 * interface; the newer protocol does not use it and passes a per-method hash instead.
	 */
	private static final long interfaceHash = 3129650074332207138L;

	/**
	 * Fixes the serialized form of the stub itself, which is written to a stream when the stub is
	 * passed between virtual machines.
	 */
	private static final long serialVersionUID = 2;
	
	/**
	 * True only when the running RemoteRef offers the four-argument invoke and every Method lookup
	 * in the static initializer succeeded; every remote method reads it to pick the calling
	 * convention.
	 */
	private static boolean useNewInvoke;
	/**
	 * Method objects looked up once in the static initializer and handed to RemoteRef.invoke under
	 * the newer protocol; the methods touch them only when useNewInvoke is true. The two listener
	 * methods are taken from RemoteEventProducer, the others from ObjectAccessor or
	 * TransitionInstanceAccessor.
	 */
	private static java.lang.reflect.Method addRemoteEventListenerMethod;
	private static java.lang.reflect.Method asAggregateMethod;
	private static java.lang.reflect.Method asNetInstanceMethod;
	private static java.lang.reflect.Method asStringMethod;
	private static java.lang.reflect.Method asTextTokenMethod;
	private static java.lang.reflect.Method findAllBindingsMethod;
	private static java.lang.reflect.Method fireOneBindingMethod;
	private static java.lang.reflect.Method forgetBindingsMethod;
	private static java.lang.reflect.Method getFieldMethod;
	private static java.lang.reflect.Method getFieldCountMethod;
	private static java.lang.reflect.Method getFieldNamesMethod;
	private static java.lang.reflect.Method getFieldValuesMethod;
	private static java.lang.reflect.Method getIDMethod;
	private static java.lang.reflect.Method getNetInstanceMethod;
	private static java.lang.reflect.Method getTransitionMethod;
	private static java.lang.reflect.Method isFiringMethod;
	private static java.lang.reflect.Method isInstanceOfMethod;
	private static java.lang.reflect.Method removeRemoteEventListenerMethod;
	
	/* Lazily resolved classes used for the reflective lookups: */
	static Class remoteRefClass;
	static Class remoteClass;
	static Class methodClass;
	static Class objectArrayClass;
	static Class remoteEventProducerClass;
	static Class remoteEventListenerClass;
	static Class objectAccessorClass;
	static Class transitionInstanceAccessorClass;
	static Class triggerableForwarderClass;
	static Class classClass;
	
	static {
		// Any NoSuchMethodException, from the probe or from a later lookup, lands in the single
		// catch below, so the methods never rely on a partly filled set of Method fields; a
		// missing class instead surfaces from classForName as an Error that is not caught here and
		// makes initialization of this class fail.
		try {
			/* Test for the availability of the newer invocation protocol: */
			Class refClass = (remoteRefClass != null) ? remoteRefClass :
												 (remoteRefClass =
												  classForName("java.rmi.server.RemoteRef"));
			// Probe: asks RemoteRef for invoke(Remote, Method, Object[], long); if this platform
			// lacks it, getMethod throws and the stub falls back to the operations-table protocol.
			// Each class is taken from its cache field, or loaded and stored there on first use.
			refClass.getMethod("invoke", new Class[] {
					(remoteClass != null) ? remoteClass :
											(remoteClass =
											 classForName("java.rmi.Remote")),
					(methodClass != null) ? methodClass :
											(methodClass =
											 classForName("java.lang.reflect.Method")),
					(objectArrayClass != null) ? objectArrayClass :
											   (objectArrayClass =
												classForName("[Ljava.lang.Object;")),
					Long.TYPE
				});
			// Set before the per-method lookups below; if any of them throws NoSuchMethodException
			// the catch resets it to false.
			useNewInvoke = true;
			// Listener registration is looked up on RemoteEventProducer, the interface that
			// declares it, with the listener interface as the single parameter type so getMethod
			// finds that exact signature.
			addRemoteEventListenerMethod =
					((remoteEventProducerClass != null) ?
						 remoteEventProducerClass :
						 (remoteEventProducerClass =
							classForName("de.elririo.remote.RemoteEventProducer"))
					).getMethod("addRemoteEventListener", new Class[] {
							((remoteEventListenerClass != null) ?
								 remoteEventListenerClass :
								 (remoteEventListenerClass =
									classForName("de.elririo.remote.RemoteEventListener"))
							)
						});
			// asAggregate and the other conversion and field accessors come from ObjectAccessor;
			// those without parameters are looked up with an empty Class array.
			asAggregateMethod =
					((objectAccessorClass != null) ?
						 objectAccessorClass :
						 (objectAccessorClass =
							classForName("de.elririo.remote.ObjectAccessor"))
					).getMethod("asAggregate", new Class[0]);
			asNetInstanceMethod =
					((objectAccessorClass != null) ?
						 objectAccessorClass :
						 (objectAccessorClass =
							classForName("de.elririo.remote.ObjectAccessor"))
					).getMethod("asNetInstance", new Class[0]);
			asStringMethod =
					((objectAccessorClass != null) ?
						 objectAccessorClass :
						 (objectAccessorClass =
							classForName("de.elririo.remote.ObjectAccessor"))
					).getMethod("asString", new Class[0]);
			asTextTokenMethod =
					((objectAccessorClass != null) ?
						 objectAccessorClass :
						 (objectAccessorClass =
							classForName("de.elririo.remote.ObjectAccessor"))
					).getMethod("asTextToken", new Class[0]);
			// Binding, firing and transition methods come from TransitionInstanceAccessor;
			// findAllBindings and forgetBindings both take one TriggerableForwarder parameter.
			findAllBindingsMethod =
					((transitionInstanceAccessorClass != null) ?
						 transitionInstanceAccessorClass :
						 (transitionInstanceAccessorClass =
							classForName("de.elririo.remote.TransitionInstanceAccessor"))
					).getMethod("findAllBindings", new Class[] {
							((triggerableForwarderClass != null) ?
								 triggerableForwarderClass :
								 (triggerableForwarderClass =
									classForName("de.elririo.remote.TriggerableForwarder"))
							)
						});
			fireOneBindingMethod =
					((transitionInstanceAccessorClass != null) ?
						 transitionInstanceAccessorClass :
						 (transitionInstanceAccessorClass =
							classForName("de.elririo.remote.TransitionInstanceAccessor"))
					).getMethod("fireOneBinding", new Class[0]);
			forgetBindingsMethod =
					((transitionInstanceAccessorClass != null) ?
						 transitionInstanceAccessorClass :
						 (transitionInstanceAccessorClass =
							classForName("de.elririo.remote.TransitionInstanceAccessor"))
					).getMethod("forgetBindings", new Class[] {
							((triggerableForwarderClass != null) ?
								 triggerableForwarderClass :
								 (triggerableForwarderClass =
									classForName("de.elririo.remote.TriggerableForwarder"))
							)
						});
			// getField takes a primitive int, so its parameter type is Integer.TYPE rather than
			// the Integer class; Integer.class would not match and would throw
			// NoSuchMethodException.
			getFieldMethod =
					((objectAccessorClass != null) ?
						 objectAccessorClass :
						 (objectAccessorClass =
							classForName("de.elririo.remote.ObjectAccessor"))
					).getMethod("getField", new Class[] {
							Integer.TYPE
						});
			getFieldCountMethod =
					((objectAccessorClass != null) ?
						 objectAccessorClass :
						 (objectAccessorClass =
							classForName("de.elririo.remote.ObjectAccessor"))
					).getMethod("getFieldCount", new Class[0]);
			getFieldNamesMethod =
					((objectAccessorClass != null) ?
						 objectAccessorClass :
						 (objectAccessorClass =
							classForName("de.elririo.remote.ObjectAccessor"))
					).getMethod("getFieldNames", new Class[0]);
			getFieldValuesMethod =
					((objectAccessorClass != null) ?
						 objectAccessorClass :
						 (objectAccessorClass =
							classForName("de.elririo.remote.ObjectAccessor"))
					).getMethod("getFieldValues", new Class[0]);
			getIDMethod =
					((transitionInstanceAccessorClass != null) ?
						 transitionInstanceAccessorClass :
						 (transitionInstanceAccessorClass =
							classForName("de.elririo.remote.TransitionInstanceAccessor"))
					).getMethod("getID", new Class[0]);
			getNetInstanceMethod =
					((transitionInstanceAccessorClass != null) ?
						 transitionInstanceAccessorClass :
						 (transitionInstanceAccessorClass =
							classForName("de.elririo.remote.TransitionInstanceAccessor"))
					).getMethod("getNetInstance", new Class[0]);
			getTransitionMethod =
					((transitionInstanceAccessorClass != null) ?
						 transitionInstanceAccessorClass :
						 (transitionInstanceAccessorClass =
							classForName("de.elririo.remote.TransitionInstanceAccessor"))
					).getMethod("getTransition", new Class[0]);
			isFiringMethod =
					((transitionInstanceAccessorClass != null) ?
						 transitionInstanceAccessorClass :
						 (transitionInstanceAccessorClass =
							classForName("de.elririo.remote.TransitionInstanceAccessor"))
					).getMethod("isFiring", new Class[0]);
			// isInstanceOf takes a Class argument, so java.lang.Class itself is loaded and cached
			// as the parameter type.
			isInstanceOfMethod =
					((objectAccessorClass != null) ?
						 objectAccessorClass :
						 (objectAccessorClass =
							classForName("de.elririo.remote.ObjectAccessor"))
					).getMethod("isInstanceOf", new Class[] {
							((classClass != null) ?
								 classClass :
								 (classClass =
									classForName("java.lang.Class"))
							)
						});
			// The last lookup; reaching the end of the try without an exception is what leaves
			// useNewInvoke true.
			removeRemoteEventListenerMethod =
					((remoteEventProducerClass != null) ?
						 remoteEventProducerClass :
						 (remoteEventProducerClass =
							classForName("de.elririo.remote.RemoteEventProducer"))
					).getMethod("removeRemoteEventListener", new Class[] {
							((remoteEventListenerClass != null) ?
								 remoteEventListenerClass :
								 (remoteEventListenerClass =
									classForName("de.elririo.remote.RemoteEventListener"))
							)
						});
		} catch (NoSuchMethodException e) {
			// Reached when the probe or any lookup fails; every method then uses newCall with its
			// operations index and interfaceHash.
			useNewInvoke = false;
		}
	}
	
	/* Constructors: */
	public TransitionInstanceAccessorImpl_Stub() {
		// Leaves the remote reference to be supplied later, for example when the stub is read back
		// from a stream; every method dereferences ref, so calls need it to be set first.
		super();
	}
	
	public TransitionInstanceAccessorImpl_Stub(RemoteRef ref) {
		// Stores the reference on which every remote method below calls invoke, newCall and done.
		super(ref);
	}

	/* Methods from RemoteEventProducer: */
	public void addRemoteEventListener(RemoteEventListener listener)
			throws RemoteException
	{
		try {
			if (useNewInvoke) {
				// Newer protocol: the argument travels in an Object array and the long is the
				// per-method hash the server side matches to select addRemoteEventListener; the
				// void result is discarded.
				ref.invoke(this, addRemoteEventListenerMethod,
						   new Object[] {
								listener
							},
						   -2645662451261905210L);
			} else {
				// Older protocol: opens a call for operations entry 0 and writes the listener as
				// its only argument; an IOException while writing becomes MarshalException, a
				// RemoteException, so the outer catch passes it through unchanged.
				RemoteCall call = ref.newCall(this, operations, 0, interfaceHash);
				try {
					ObjectOutput out = call.getOutputStream();
					out.writeObject(listener);
				} catch (IOException ex) {
					throw new MarshalException("error marshalling arguments",
											   ex);
				}
				// Sends the call and waits for the server; done then lets the reference clean up
				// or reuse the connection. For this void method nothing is read back between the
				// two.
				ref.invoke(call);
				ref.done(call);
			}
		} catch (RuntimeException ex) {
			// Unchecked exceptions propagate unchanged; this catch must stay before the generic
			// Exception catch, or they would be wrapped.
			throw ex;
		} catch (RemoteException ex) {
			// RemoteException, including the Marshal and Unmarshal exceptions raised above, is
			// rethrown as the signature declares.
			throw ex;
		} catch (Exception ex) {
			// Any other checked exception cannot pass through this method's signature, so it is
			// wrapped in UnexpectedException, itself a RemoteException.
			throw new UnexpectedException("undeclared checked exception", ex);
		}
	}
	
	public void removeRemoteEventListener(RemoteEventListener listener)
			throws RemoteException
	{
		try {
			if (useNewInvoke) {
				ref.invoke(this, removeRemoteEventListenerMethod,
						   new Object[] {
								listener
							},
						   4336404823129034295L);
			} else {
				// Same pattern as addRemoteEventListener, but with operations index 17, the last
				// entry, and its own method hash in the newer branch.
				RemoteCall call = ref.newCall(this, operations, 17, interfaceHash);
				try {
					ObjectOutput out = call.getOutputStream();
					out.writeObject(listener);
				} catch (IOException ex) {
					throw new MarshalException("error marshalling arguments",
											   ex);
				}
				ref.invoke(call);
				ref.done(call);
			}
		} catch (RuntimeException ex) {
			throw ex;
		} catch (RemoteException ex) {
			throw ex;
		} catch (Exception ex) {
			throw new UnexpectedException("undeclared checked exception", ex);
		}
	}
	
	public AggregateAccessor asAggregate()
			throws RemoteException, ClassCastException
	{
		try {
			if (useNewInvoke) {
				// No arguments, so null is passed instead of an array; the returned Object is
				// cast, and a reply of another type throws ClassCastException, which the
				// RuntimeException catch lets through.
				Object $result = ref.invoke(this, asAggregateMethod, null,
											-8038832835782183225L);
				return (AggregateAccessor) $result;
			} else {
				RemoteCall call = ref.newCall(this, operations, 1, interfaceHash);
				// For methods with a result, invoke comes before reading the input stream, because
				// the reply exists only once the call has been sent.
				ref.invoke(call);
				try {
					// The return value is read as one serialized object; a missing class or a
					// broken stream becomes UnmarshalException.
					ObjectInput in = call.getInputStream();
					Object $result = in.readObject();
					return (AggregateAccessor) $result;
				} catch (ClassNotFoundException ex) {
					throw new UnmarshalException("error unmarshalling return",
												 ex);
				} catch (IOException ex) {
					throw new UnmarshalException("error unmarshalling return",
												 ex);
				} finally {
					// done runs in finally so the call is released whether the read succeeds,
					// fails or the cast throws.
					ref.done(call);
				}
			}
		} catch (RuntimeException ex) {
			throw ex;
		} catch (RemoteException ex) {
			throw ex;
		} catch (Exception ex) {
			throw new UnexpectedException("undeclared checked exception", ex);
		}
	}
	
	public NetInstanceAccessor asNetInstance()
			throws RemoteException, ClassCastException
	{
		try {
			if (useNewInvoke) {
				Object $result = ref.invoke(this, asNetInstanceMethod, null,
											-6976941222205211686L);
				return (NetInstanceAccessor) $result;
			} else {
				RemoteCall call = ref.newCall(this, operations, 2, interfaceHash);
				ref.invoke(call);
				try {
					ObjectInput in = call.getInputStream();
					Object $result = in.readObject();
					return (NetInstanceAccessor) $result;
				} catch (ClassNotFoundException ex) {
					throw new UnmarshalException("error unmarshalling return",
												 ex);
				} catch (IOException ex) {
					throw new UnmarshalException("error unmarshalling return",
												 ex);
				} finally {
					ref.done(call);
				}
			}
		} catch (RuntimeException ex) {
			throw ex;
		} catch (RemoteException ex) {
			throw ex;
		} catch (Exception ex) {
			throw new UnexpectedException("undeclared checked exception", ex);
		}
	}
	
	public String asString()
			throws RemoteException
	{
		try {
			if (useNewInvoke) {
				// Entry 3 in the older path; the string reply is cast back from Object.
				Object $result = ref.invoke(this, asStringMethod, null,
											5959911983382352262L);
				return (String) $result;
			} else {
				RemoteCall call = ref.newCall(this, operations, 3, interfaceHash);
				ref.invoke(call);
				try {
					ObjectInput in = call.getInputStream();
					Object $result = in.readObject();
					return (String) $result;
				} catch (ClassNotFoundException ex) {
					throw new UnmarshalException("error unmarshalling return",
												 ex);
				} catch (IOException ex) {
					throw new UnmarshalException("error unmarshalling return",
												 ex);
				} finally {
					ref.done(call);
				}
			}
		} catch (RuntimeException ex) {
			throw ex;
		} catch (RemoteException ex) {
			throw ex;
		} catch (Exception ex) {
			throw new UnexpectedException("undeclared checked exception", ex);
		}
	}
	
	public TextTokenAccessor asTextToken()
			throws RemoteException, ClassCastException
	{
		try {
			if (useNewInvoke) {
				Object $result = ref.invoke(this, asTextTokenMethod, null,
											-835956640576714748L);
				return (TextTokenAccessor) $result;
			} else {
				RemoteCall call = ref.newCall(this, operations, 4, interfaceHash);
				ref.invoke(call);
				try {
					ObjectInput in = call.getInputStream();
					Object $result = in.readObject();
					return (TextTokenAccessor) $result;
				} catch (ClassNotFoundException ex) {
					throw new UnmarshalException("error unmarshalling return",
												 ex);
				} catch (IOException ex) {
					throw new UnmarshalException("error unmarshalling return",
												 ex);
				} finally {
					ref.done(call);
				}
			}
		} catch (RuntimeException ex) {
			throw ex;
		} catch (RemoteException ex) {
			throw ex;
		} catch (Exception ex) {
			throw new UnexpectedException("undeclared checked exception", ex);
		}
	}
	
	/* Loads a class by name, turning a missing class into an error: */
	static Class classForName(String className) {
		try {
			// Class.forName throws a checked exception, which the static initializer's inline
			// ternary expressions could not handle; turning it into NoClassDefFoundError, an
			// unchecked Error carrying only the original message, lets them call this directly.
			return Class.forName(className);
		} catch (ClassNotFoundException ex) {
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}
	
	public BindingAccessor[] findAllBindings(TriggerableForwarder forwarder)
			throws RemoteException
	{
		try {
			if (useNewInvoke) {
				// The forwarder is sent as the single argument; the reply is an array, cast back
				// to BindingAccessor[].
				Object $result = ref.invoke(this, findAllBindingsMethod,
											new Object[] {
												forwarder
											},
											5731064267794327815L);
				return (BindingAccessor[]) $result;
			} else {
				// Older path for operations entry 5: the argument is written before invoke, and
				// the array result is read only after it.
				RemoteCall call = ref.newCall(this, operations, 5, interfaceHash);
				try {
					ObjectOutput out = call.getOutputStream();
					out.writeObject(forwarder);
				} catch (IOException ex) {
					throw new MarshalException("error marshalling arguments",
											   ex);
				}
				ref.invoke(call);
				try {
					ObjectInput in = call.getInputStream();
					Object $result = in.readObject();
					return (BindingAccessor[]) $result;
				} catch (ClassNotFoundException ex) {
					throw new UnmarshalException("error unmarshalling return",
												 ex);
				} catch (IOException ex) {
					throw new UnmarshalException("error unmarshalling return",
												 ex);
				} finally {
					ref.done(call);
				}
			}
		} catch (RuntimeException ex) {
			throw ex;
		} catch (RemoteException ex) {
			throw ex;
		} catch (Exception ex) {
			throw new UnexpectedException("undeclared checked exception", ex);
		}
	}
	
	public boolean fireOneBinding()
			throws RemoteException
	{
		try {
			if (useNewInvoke) {
				Object $result = ref.invoke(this, fireOneBindingMethod, null,
											3534388819722434043L);
				// The newer protocol returns primitives boxed, so the boolean arrives as a Boolean
				// and is unboxed here.
				return ((Boolean) $result).booleanValue();
			} else {
				RemoteCall call = ref.newCall(this, operations, 6, interfaceHash);
				ref.invoke(call);
				try {
					ObjectInput in = call.getInputStream();
					// The older protocol sends a primitive boolean directly, so readBoolean is
					// used and there is no ClassNotFoundException to handle.
					boolean $result = in.readBoolean();
					return $result;
				} catch (IOException ex) {
					throw new UnmarshalException("error unmarshalling return",
												 ex);
				} finally {
					ref.done(call);
				}
			}
		} catch (RuntimeException ex) {
			throw ex;
		} catch (RemoteException ex) {
			throw ex;
		} catch (Exception ex) {
			throw new UnexpectedException("undeclared checked exception", ex);
		}
	}
	
	public void forgetBindings(TriggerableForwarder forwarder)
			throws RemoteException
	{
		try {
			if (useNewInvoke) {
				// forgetBindings has no result; the forwarder goes out as the only argument under
				// its own hash.
				ref.invoke(this, forgetBindingsMethod,
						   new Object[] {
								forwarder
							},
						   3127031158091442060L);
			} else {
				// Entry 7 in operations; the call is sent and released without reading a reply.
				RemoteCall call = ref.newCall(this, operations, 7, interfaceHash);
				try {
					ObjectOutput out = call.getOutputStream();
					out.writeObject(forwarder);
				} catch (IOException ex) {
					throw new MarshalException("error marshalling arguments",
											   ex);
				}
				ref.invoke(call);
				ref.done(call);
			}
		} catch (RuntimeException ex) {
			throw ex;
		} catch (RemoteException ex) {
			throw ex;
		} catch (Exception ex) {
			throw new UnexpectedException("undeclared checked exception", ex);
		}
	}
	
	public ObjectAccessor getField(int index)
			throws RemoteException, IllegalAccessException
	{
		try {
			if (useNewInvoke) {
				// The int index is boxed into an Integer because invoke takes an Object array;
				// getFieldMethod records the primitive int parameter type.
				Object $result = ref.invoke(this, getFieldMethod,
											new Object[] {
												new Integer(index)
											},
											-3823891964165974922L);
				return (ObjectAccessor) $result;
			} else {
				RemoteCall call = ref.newCall(this, operations, 8, interfaceHash);
				try {
					ObjectOutput out = call.getOutputStream();
					// Under the older protocol the index is written as a raw int, matching the int
					// parameter in operations entry 8.
					out.writeInt(index);
				} catch (IOException ex) {
					throw new MarshalException("error marshalling arguments",
											   ex);
				}
				ref.invoke(call);
				try {
					ObjectInput in = call.getInputStream();
					Object $result = in.readObject();
					return (ObjectAccessor) $result;
				} catch (ClassNotFoundException ex) {
					throw new UnmarshalException("error unmarshalling return",
												 ex);
				} catch (IOException ex) {
					throw new UnmarshalException("error unmarshalling return",
												 ex);
				} finally {
					ref.done(call);
				}
			}
		} catch (RuntimeException ex) {
			throw ex;
		} catch (RemoteException ex) {
			throw ex;
		} catch (IllegalAccessException ex) {
			// getField declares IllegalAccessException, so that checked exception is rethrown as
			// it is; without this catch it would reach the generic Exception catch and be wrapped
			// in UnexpectedException.
			throw ex;
		} catch (Exception ex) {
			throw new UnexpectedException("undeclared checked exception", ex);
		}
	}
	
	public int getFieldCount()
			throws RemoteException
	{
		try {
			if (useNewInvoke) {
				Object $result = ref.invoke(this, getFieldCountMethod, null,
											-6927040710213376216L);
				// The count comes back boxed as an Integer under the newer protocol and as a raw
				// int through readInt under the older one.
				return ((Integer) $result).intValue();
			} else {
				RemoteCall call = ref.newCall(this, operations, 9, interfaceHash);
				ref.invoke(call);
				try {
					ObjectInput in = call.getInputStream();
					int $result = in.readInt();
					return $result;
				} catch (IOException ex) {
					throw new UnmarshalException("error unmarshalling return",
												 ex);
				} finally {
					ref.done(call);
				}
			}
		} catch (RuntimeException ex) {
			throw ex;
		} catch (RemoteException ex) {
			throw ex;
		} catch (Exception ex) {
			throw new UnexpectedException("undeclared checked exception", ex);
		}
	}
	
	public String[] getFieldNames()
			throws RemoteException
	{
		try {
			if (useNewInvoke) {
				Object $result = ref.invoke(this, getFieldNamesMethod, null,
											-1951570492502571914L);
				return (String[]) $result;
			} else {
				// Entry 10; the String array result is read as one serialized object.
				RemoteCall call = ref.newCall(this, operations, 10, interfaceHash);
				ref.invoke(call);
				try {
					ObjectInput in = call.getInputStream();
					Object $result = in.readObject();
					return (String[]) $result;
				} catch (ClassNotFoundException ex) {
					throw new UnmarshalException("error unmarshalling return",
												 ex);
				} catch (IOException ex) {
					throw new UnmarshalException("error unmarshalling return",
												 ex);
				} finally {
					ref.done(call);
				}
			}
		} catch (RuntimeException ex) {
			throw ex;
		} catch (RemoteException ex) {
			throw ex;
		} catch (Exception ex) {
			throw new UnexpectedException("undeclared checked exception", ex);
		}
	}
	
	public String[] getFieldValues()
			throws RemoteException, IllegalAccessException
	{
		try {
			if (useNewInvoke) {
				Object $result = ref.invoke(this, getFieldValuesMethod, null,
											2308608475099201258L);
				return (String[]) $result;
			} else {
				RemoteCall call = ref.newCall(this, operations, 11, interfaceHash);
				ref.invoke(call);
				try {
					ObjectInput in = call.getInputStream();
					Object $result = in.readObject();
					return (String[]) $result;
				} catch (ClassNotFoundException ex) {
					throw new UnmarshalException("error unmarshalling return",
												 ex);
				} catch (IOException ex) {
					throw new UnmarshalException("error unmarshalling return",
												 ex);
				} finally {
					ref.done(call);
				}
			}
		} catch (RuntimeException ex) {
			throw ex;
		} catch (RemoteException ex) {
			throw ex;
		} catch (IllegalAccessException ex) {
			// Like getField, getFieldValues declares IllegalAccessException and lets it through
			// unwrapped; getFieldNames has no such catch, so there the same exception would become
			// UnexpectedException.
			throw ex;
		} catch (Exception ex) {
			throw new UnexpectedException("undeclared checked exception", ex);
		}
	}
	
	public NetElementID getID()
			throws RemoteException
	{
		try {
			if (useNewInvoke) {
				// The identifier is deserialized from the reply and cast to NetElementID.
				Object $result = ref.invoke(this, getIDMethod, null,
											-9204104532397518805L);
				return (NetElementID) $result;
			} else {
				RemoteCall call = ref.newCall(this, operations, 12, interfaceHash);
				ref.invoke(call);
				try {
					ObjectInput in = call.getInputStream();
					Object $result = in.readObject();
					return (NetElementID) $result;
				} catch (ClassNotFoundException ex) {
					throw new UnmarshalException("error unmarshalling return",
												 ex);
				} catch (IOException ex) {
					throw new UnmarshalException("error unmarshalling return",
												 ex);
				} finally {
					ref.done(call);
				}
			}
		} catch (RuntimeException ex) {
			throw ex;
		} catch (RemoteException ex) {
			throw ex;
		} catch (Exception ex) {
			throw new UnexpectedException("undeclared checked exception", ex);
		}
	}
	
	public NetInstanceAccessor getNetInstance()
			throws RemoteException
	{
		try {
			if (useNewInvoke) {
				Object $result = ref.invoke(this, getNetInstanceMethod, null,
											-4363302024926635244L);
				// getNetInstance and asNetInstance both return NetInstanceAccessor but are
				// separate remote methods, with different hashes and operations indices, 13 and 2.
				return (NetInstanceAccessor) $result;
			} else {
				RemoteCall call = ref.newCall(this, operations, 13, interfaceHash);
				ref.invoke(call);
				try {
					ObjectInput in = call.getInputStream();
					Object $result = in.readObject();
					return (NetInstanceAccessor) $result;
				} catch (ClassNotFoundException ex) {
					throw new UnmarshalException("error unmarshalling return",
												 ex);
				} catch (IOException ex) {
					throw new UnmarshalException("error unmarshalling return",
												 ex);
				} finally {
					ref.done(call);
				}
			}
		} catch (RuntimeException ex) {
			throw ex;
		} catch (RemoteException ex) {
			throw ex;
		} catch (Exception ex) {
			throw new UnexpectedException("undeclared checked exception", ex);
		}
	}
	
	public TransitionAccessor getTransition()
			throws RemoteException
	{
		try {
			if (useNewInvoke) {
				// Entry 14 in the older path; the reply is cast to TransitionAccessor.
				Object $result = ref.invoke(this, getTransitionMethod, null,
											2093618934286637082L);
				return (TransitionAccessor) $result;
			} else {
				RemoteCall call = ref.newCall(this, operations, 14, interfaceHash);
				ref.invoke(call);
				try {
					ObjectInput in = call.getInputStream();
					Object $result = in.readObject();
					return (TransitionAccessor) $result;
				} catch (ClassNotFoundException ex) {
					throw new UnmarshalException("error unmarshalling return",
												 ex);
				} catch (IOException ex) {
					throw new UnmarshalException("error unmarshalling return",
												 ex);
				} finally {
					ref.done(call);
				}
			}
		} catch (RuntimeException ex) {
			throw ex;
		} catch (RemoteException ex) {
			throw ex;
		} catch (Exception ex) {
			throw new UnexpectedException("undeclared checked exception", ex);
		}
	}
	
	public boolean isFiring()
			throws RemoteException
	{
		try {
			if (useNewInvoke) {
				Object $result = ref.invoke(this, isFiringMethod, null,
											6884044482242878219L);
				// Unboxed like fireOneBinding; the older path uses entry 15 and readBoolean.
				return ((Boolean) $result).booleanValue();
			} else {
				RemoteCall call = ref.newCall(this, operations, 15, interfaceHash);
				ref.invoke(call);
				try {
					ObjectInput in = call.getInputStream();
					boolean $result = in.readBoolean();
					return $result;
				} catch (IOException ex) {
					throw new UnmarshalException("error unmarshalling return",
												 ex);
				} finally {
					ref.done(call);
				}
			}
		} catch (RuntimeException ex) {
			throw ex;
		} catch (RemoteException ex) {
			throw ex;
		} catch (Exception ex) {
			throw new UnexpectedException("undeclared checked exception", ex);
		}
	}
	
	public boolean isInstanceOf(Class type)
			throws RemoteException
	{
		try {
			if (useNewInvoke) {
				// The Class argument is sent as an object under both protocols; the boolean reply
				// is boxed under the newer one and raw under the older one.
				Object $result = ref.invoke(this, isInstanceOfMethod,
											new Object[] {
												type
											},
											7142951176643739440L);
				return ((Boolean) $result).booleanValue();
			} else {
				RemoteCall call = ref.newCall(this, operations, 16, interfaceHash);
				try {
					ObjectOutput out = call.getOutputStream();
					out.writeObject(type);
				} catch (IOException ex) {
					throw new MarshalException("error marshalling arguments",
											   ex);
				}
				ref.invoke(call);
				try {
					ObjectInput in = call.getInputStream();
					// A raw boolean, so only IOException needs converting here.
					boolean $result = in.readBoolean();
					return $result;
				} catch (IOException ex) {
					throw new UnmarshalException("error unmarshalling return",
												 ex);
				} finally {
					ref.done(call);
				}
			}
		} catch (RuntimeException ex) {
			throw ex;
		} catch (RemoteException ex) {
			throw ex;
		} catch (Exception ex) {
			// Same wrapping rule as every other method, so callers see only unchecked exceptions
			// or RemoteException.
			throw new UnexpectedException("undeclared checked exception", ex);
		}
	}
}
