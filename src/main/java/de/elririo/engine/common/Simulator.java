package de.elririo.engine.common;

import de.elririo.net.Net;
import de.elririo.net.NetInstance;
import de.elririo.net.PlaceInstance;
import de.elririo.net.TransitionInstance;
import de.elririo.remote.RemoteEventListener;
import de.elririo.remote.TriggerableForwarder;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs a net: a run holds an instance of the net, the clock and the firings under way. All state
 * of the run is changed while holding this object's lock; notifications go out afterwards on one
 * event thread.
 */
public class Simulator {

    /**
     * One call to a listener or forwarder.
     */
    public interface Notification<T> {

        void send(T target) throws RemoteException;
    }

    private static class Firing {

        final double end;
        final Runnable completion;

        Firing(double end, Runnable completion) {
            this.end = end;
            this.completion = completion;
        }
    }

    private final Net net;
    private final List<NetInstance> instances = new ArrayList<>();
    private final List<Firing> firings = new ArrayList<>();
    private final ExecutorService events = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "events");
        thread.setDaemon(true);
        return thread;
    });
    private double time;
    private long nextStep;
    private boolean active;
    private volatile Thread runner;

    /**
     * Sets up a run of the net.
     */
    public Simulator(Net net) {
        this.net = net;
        begin();
    }

    private synchronized void begin() {
        instances.clear();
        firings.clear();
        time = 0;
        nextStep = 1;
        active = true;
        instantiate(net);
    }

    /**
     * A new instance of the net in this run, with its initial tokens at the current time.
     */
    public synchronized NetInstance instantiate(Net net) {
        NetInstance instance = new NetInstance(this, net, String.valueOf(instances.size() + 1));
        instances.add(instance);
        return instance;
    }

    public synchronized double getTime() {
        return time;
    }

    public synchronized StepIdentifier nextStepIdentifier() {
        return new StepIdentifier(nextStep++);
    }

    public synchronized List<NetInstance> getNetInstances() {
        return new ArrayList<>(instances);
    }

    public synchronized boolean isActive() {
        return active;
    }

    /**
     * Runs the completion after the duration, at once for 0.
     */
    public synchronized void schedule(double duration, Runnable completion) {
        if (duration == 0) {
            completion.run();
        } else {
            firings.add(new Firing(time + duration, completion));
        }
    }

    /**
     * Completes the firings due, then starts the first binding found, advancing the clock to the
     * next firing's end while none is enabled. The number of firings started, 1 or 0.
     */
    public synchronized int step() {
        if (!active) {
            begin();
        }
        completeDue();
        while (true) {
            for (NetInstance instance : new ArrayList<>(instances)) {
                for (TransitionInstance transition : instance.getTransitionInstances()) {
                    if (transition.fireOneBinding()) {
                        return 1;
                    }
                }
            }
            if (firings.isEmpty()) {
                return 0;
            }
            time = firings.stream().mapToDouble(firing -> firing.end).min().getAsDouble();
            completeDue();
        }
    }

    private void completeDue() {
        firings.sort(Comparator.comparingDouble(firing -> firing.end));
        while (!firings.isEmpty() && firings.get(0).end <= time) {
            firings.remove(0).completion.run();
        }
    }

    /**
     * Steps in the background until nothing can happen any more or the run is stopped.
     */
    public synchronized void startRun() {
        if (runner == null) {
            runner = new Thread(this::run, "run");
            runner.start();
        }
    }

    private void run() {
        while (runner == Thread.currentThread() && step() > 0) {
            // one step after another
        }
        synchronized (this) {
            if (runner == Thread.currentThread()) {
                runner = null;
            }
        }
    }

    /**
     * Stops the background run after its current step.
     */
    public void stopRun() {
        Thread thread = runner;
        runner = null;
        if (thread != null && thread != Thread.currentThread()) {
            try {
                thread.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * Stops the background run and ends the run.
     */
    public void terminateRun() {
        stopRun();
        synchronized (this) {
            instances.clear();
            firings.clear();
            active = false;
        }
    }

    /**
     * Sends every listener and forwarder of the run its call.
     */
    public synchronized void refresh() {
        for (NetInstance instance : instances) {
            for (PlaceInstance place : instance.getPlaceInstances()) {
                post(place.getListeners(), RemoteEventListener::update);
            }
            for (TransitionInstance transition : instance.getTransitionInstances()) {
                post(transition.getListeners(), RemoteEventListener::update);
                post(transition.getForwarders(), TriggerableForwarder::proposeSearch);
            }
        }
    }

    /**
     * Calls each target on the event thread; one whose call fails is dropped from the targets.
     */
    public synchronized <T> void post(List<T> targets, Notification<T> notification) {
        for (T target : new ArrayList<>(targets)) {
            events.execute(() -> {
                try {
                    notification.send(target);
                } catch (RemoteException e) {
                    synchronized (this) {
                        targets.remove(target);
                    }
                }
            });
        }
    }
}
