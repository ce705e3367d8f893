/*
 * Wraps a transition instance for remote clients and passes most calls straight to it. The binding
 * search, and every change to the instance's forwarder or listener lists, runs while holding the
 * lock of the simulator that owns the net instance, so these steps cannot interleave with other
 * code that synchronizes on that same simulator. Each binding found, and each net instance or
 * transition asked for, is returned inside a newly built accessor.
 */
package de.elririo.remote;

import de.elririo.net.Binding;
import de.elririo.net.NetElementID;
import de.elririo.net.TransitionInstance;

import java.rmi.RemoteException;
import java.util.List;

public class TransitionInstanceAccessorImpl extends ObjectAccessorImpl
    implements TransitionInstanceAccessor {

    /**
     * The wrapped instance, which the superclass constructor also receives.
     */
    TransitionInstance transition;

    public TransitionInstanceAccessorImpl(TransitionInstance transition) throws RemoteException {
        super(transition);
        this.transition = transition;
    }

    /**
     * The bindings now; a forwarder, if given, hears of every change of the connected places until
     * it is forgotten.
     */
    public BindingAccessor[] findAllBindings(TriggerableForwarder forwarder) throws RemoteException {
        List<Binding> bindings;
        // The forwarder is registered and the search is run under one lock, so a marking change
        // made by code holding the same lock cannot fall between the two steps unheard.
        synchronized (transition.getNetInstance().getSimulator()) {
            // A null forwarder means a one-off search, and the contains check keeps a forwarder
            // from being listed twice when the same client searches again.
            if (forwarder != null && !transition.getForwarders().contains(forwarder)) {
                transition.getForwarders().add(forwarder);
            }
            bindings = transition.findBindings(true);
        }
        // The accessors are built after the lock is released, one per binding, in the order the
        // search returned the bindings.
        BindingAccessor[] accessors = new BindingAccessor[bindings.size()];
        for (int i = 0; i < accessors.length; i++) {
            accessors[i] = new BindingAccessorImpl(bindings.get(i));
        }
        return accessors;
    }

    public boolean fireOneBinding() throws RemoteException {
        return transition.fireOneBinding();
    }

    public void forgetBindings(TriggerableForwarder forwarder) throws RemoteException {
        synchronized (transition.getNetInstance().getSimulator()) {
            transition.getForwarders().remove(forwarder);
        }
    }

    public NetElementID getID() throws RemoteException {
        return transition.getTransition().getID();
    }

    public NetInstanceAccessor getNetInstance() throws RemoteException {
        // Each call builds a new accessor, so two calls give two distinct remote objects over the
        // same net instance.
        return new NetInstanceAccessorImpl(transition.getNetInstance());
    }

    public TransitionAccessor getTransition() throws RemoteException {
        return new TransitionAccessorImpl(transition.getTransition());
    }

    public boolean isFiring() throws RemoteException {
        return transition.isFiring();
    }

    public void addRemoteEventListener(RemoteEventListener listener) throws RemoteException {
        synchronized (transition.getNetInstance().getSimulator()) {
            transition.getListeners().add(listener);
        }
    }

    public void removeRemoteEventListener(RemoteEventListener listener) throws RemoteException {
        synchronized (transition.getNetInstance().getSimulator()) {
            transition.getListeners().remove(listener);
        }
    }
}
