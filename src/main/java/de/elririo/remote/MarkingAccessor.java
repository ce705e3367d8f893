package de.elririo.remote;

import java.rmi.RemoteException;

/**
 * A snapshot of the marking of one place instance. Index i stands for the i-th distinct token
 * value of the snapshot.
 */
public interface MarkingAccessor extends TokenCountsAccessor {

    int[] getAllTokenFreeCounts() throws RemoteException;

    String[] getAllTokenStrings() throws RemoteException;

    boolean[] getAllTokenTested() throws RemoteException;

    double getCurrentTime() throws RemoteException;

    int getDistinctTokenCount() throws RemoteException;

    ObjectAccessor getToken(int i) throws RemoteException;

    int getTokenFreeCount(int i) throws RemoteException;

    String getTokenString(int i) throws RemoteException;

    boolean getTokenTested(int i) throws RemoteException;

    int[] getTokenTimeMultiplicities(int i) throws RemoteException;

    double[] getTokenTimes(int i) throws RemoteException;

    boolean removeOneOf(int i) throws RemoteException;
}
