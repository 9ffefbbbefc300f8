/*
 * Abstract callbacks for connect, failure, suspension and disconnect; every callback except
 * onConnected takes an int error code.
 */
package cast;

/**
 * Told how a connection to a cast device goes.
 */
public abstract class ConnectionStateListener {

    public abstract void onConnected();

    public abstract void onConnectionFailed(int errorCode);

    public abstract void onConnectionSuspended(int errorCode);

    public abstract void onDisconnected(int errorCode);

}
