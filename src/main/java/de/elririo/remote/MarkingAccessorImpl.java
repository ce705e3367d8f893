/*
 * Takes a snapshot of one place instance's marking when constructed. It holds the simulator lock
 * while doing so, so all arrays, counts and the time agree with one another. Index i of every
 * per-value array refers to the same distinct token value tokens[i]. The getters return the stored
 * values without recomputing; only getToken and removeOneOf touch live objects.
 */
package de.elririo.remote;

import de.elririo.net.PlaceInstance;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.List;
import java.util.TreeMap;

/**
 * A snapshot of the marking of a place instance; removeOneOf works on the live place.
 */
public class MarkingAccessorImpl extends UnicastRemoteObject implements MarkingAccessor {

    PlaceInstance place;
    /**
     * The distinct token values in the order getValues gives them; they set the index for every
     * other array.
     */
    Object[] tokens;
    String[] strings;
    int[] freeCounts;
    boolean[] tested;
    /**
     * For value i, the distinct times of its tokens in ascending order. timeMultiplicities[i]
     * holds, at the same positions, how many tokens carry each time.
     */
    double[][] times;
    int[][] timeMultiplicities;
    int freeTokenCount;
    int testedTokenCount;
    double currentTime;

    public MarkingAccessorImpl(PlaceInstance place) throws RemoteException {
        super(0, SocketFactoryDeterminer.getInstance(), SocketFactoryDeterminer.getInstance());
        this.place = place;
        synchronized (place.getNetInstance().getSimulator()) {
            tokens = place.getValues().toArray();
            strings = new String[tokens.length];
            freeCounts = new int[tokens.length];
            tested = new boolean[tokens.length];
            times = new double[tokens.length][];
            timeMultiplicities = new int[tokens.length][];
            for (int i = 0; i < tokens.length; i++) {
                strings[i] = String.valueOf(tokens[i]);
                freeCounts[i] = place.getFreeCount(tokens[i]);
                // True when at least one token of this value is tested.
                tested[i] = place.getTestedCount(tokens[i]) > 0;
                // Example: times 2.0, 1.0, 2.0 merge to {1.0=1, 2.0=2}. This gives times [1.0,
                // 2.0] and multiplicities [1, 2].
                TreeMap<Double, Integer> counts = new TreeMap<>();
                for (double time : place.getTimes(tokens[i])) {
                    counts.merge(time, 1, Integer::sum);
                }
                times[i] = counts.keySet().stream().mapToDouble(Double::doubleValue).toArray();
                timeMultiplicities[i] = counts.values().stream().mapToInt(Integer::intValue).toArray();
            }
            freeTokenCount = place.getFreeTokenCount();
            testedTokenCount = place.getTestedTokenCount();
            currentTime = place.getNetInstance().getSimulator().getTime();
        }
    }

    public int[] getAllTokenFreeCounts() throws RemoteException {
        return freeCounts;
    }

    public String[] getAllTokenStrings() throws RemoteException {
        return strings;
    }

    public boolean[] getAllTokenTested() throws RemoteException {
        return tested;
    }

    public double getCurrentTime() throws RemoteException {
        return currentTime;
    }

    public int getDistinctTokenCount() throws RemoteException {
        return tokens.length;
    }

    public int getFreeTokenCount() throws RemoteException {
        return freeTokenCount;
    }

    public int getTestedTokenCount() throws RemoteException {
        return testedTokenCount;
    }

    public ObjectAccessor getToken(int i) throws RemoteException {
        return new ObjectAccessorImpl(tokens[i]);
    }

    public int getTokenFreeCount(int i) throws RemoteException {
        return freeCounts[i];
    }

    public String getTokenString(int i) throws RemoteException {
        return strings[i];
    }

    public boolean getTokenTested(int i) throws RemoteException {
        return tested[i];
    }

    public int[] getTokenTimeMultiplicities(int i) throws RemoteException {
        return timeMultiplicities[i];
    }

    public double[] getTokenTimes(int i) throws RemoteException {
        return times[i];
    }

    /**
     * Removes one free token of value i from the live place; false when none is free.
     */
    public boolean removeOneOf(int i) throws RemoteException {
        // Acts on the live place by the snapshot value, so the snapshot arrays stay as they were
        // after a removal.
        return place.removeFreeToken(tokens[i]);
    }
}
