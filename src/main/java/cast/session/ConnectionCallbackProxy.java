/*
 * Host-side connection callbacks. Each may throw RemoteException, and the tests expect the
 * forwarder to log that exception and return rather than pass it on.
 */
package cast.session;

import android.os.RemoteException;

import com.google.android.gms.common.ConnectionResult;

/**
 * The host's side of a session's connection, which it hands in.
 */
public interface ConnectionCallbackProxy {

    void onConnected() throws RemoteException;

    void onConnectionFailed(ConnectionResult result) throws RemoteException;

    void onConnectionSuspended(int reason) throws RemoteException;

}
