/*
 * Relays connection events from a CastSession to its connectionProxy, and does nothing whenever
 * that proxy is null. Each forward catches RemoteException and logs it through CastSession.LOGGER,
 * so a failing remote call never reaches the caller.
 */
package cast.session;

import android.os.RemoteException;

import com.google.android.gms.common.ConnectionResult;

import cast.ConnectionStateListener;
import media.MediaClient;

/**
 * Propagates connection callbacks to the session's connection proxy.
 */
public final class ConnectionCallbackForwarder extends ConnectionStateListener {

    public final CastSession session;

    public ConnectionCallbackForwarder(CastSession session) {
        this.session = session;
    }

    @Override
    public final void onConnected() {
        // The proxy check comes first, so without a proxy the media client is not told either.
        // When both exist, the media client hears of the connection before the proxy.
        if (session.connectionProxy != null) {
            try {
                final MediaClient mediaClient = session.mediaClient;
                if (mediaClient != null) {
                    mediaClient.onSessionConnected();
                }
                session.connectionProxy.onConnected();
            } catch (final RemoteException ex) {
                CastSession.LOGGER.warn(ex, "Unable to call %s on %s.", "onConnected", ConnectionCallbackProxy.class.getSimpleName());
            }
        }
    }

    @Override
    public final void onConnectionFailed(int errorCode) {
        // Reads the field once into a local, so the null check and the call use the same proxy
        // even if the field is reassigned in between.
        final ConnectionCallbackProxy proxy = this.session.connectionProxy;
        if (proxy != null) {
            try {
                proxy.onConnectionFailed(new ConnectionResult(errorCode));
            } catch (RemoteException ex) {
                CastSession.LOGGER.warn(ex, "Unable to call %s on %s.", "onConnectionFailed", ConnectionCallbackProxy.class.getSimpleName());
            }
        }
    }

    @Override
    public final void onConnectionSuspended(int errorCode) {
        final ConnectionCallbackProxy proxy = this.session.connectionProxy;
        if (proxy != null) {
            try {
                proxy.onConnectionSuspended(errorCode);
            } catch (RemoteException ex) {
                CastSession.LOGGER.warn(ex, "Unable to call %s on %s.", "onConnectionSuspended", ConnectionCallbackProxy.class.getSimpleName());
            }
        }
    }

    /**
     * Disconnection is passed on through the proxy's onConnectionFailed, with the code wrapped in
     * a ConnectionResult, while the log message names onDisconnected.
     */
    @Override
    public final void onDisconnected(int errorCode) {
        final ConnectionCallbackProxy proxy = this.session.connectionProxy;
        if (proxy != null) {
            try {
                proxy.onConnectionFailed(new ConnectionResult(errorCode));
            } catch (RemoteException ex) {
                CastSession.LOGGER.warn(ex, "Unable to call %s on %s.", "onDisconnected", ConnectionCallbackProxy.class.getSimpleName());
            }
        }
    }

}
