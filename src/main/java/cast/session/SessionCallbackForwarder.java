/*
 * Passes each Cast listener event on to every listener in the session's castListeners. Each method
 * first copies the set into a new HashSet and iterates the copy, so a listener can add or remove
 * listeners during its callback without disturbing the loop. The calling order is unspecified.
 */
package cast.session;

import com.google.android.gms.cast.ApplicationMetadata;

import java.util.HashSet;
import java.util.Iterator;

import cast.CastApi;

/**
 * Forwards Cast listener callbacks to the listeners of a {@link CastSession}.
 */
public final class SessionCallbackForwarder extends CastApi.Listener {

    public final CastSession session;

    public SessionCallbackForwarder(CastSession session) {
        this.session = session;
    }

    @Override
    public final void onActiveInputStateChanged(int statusCode) {
        // A listener removed during this loop still receives the current event, because the copy
        // was taken beforehand.
        final Iterator iterator = new HashSet(session.castListeners).iterator();
        while (iterator.hasNext()) {
            ((CastApi.Listener) iterator.next()).onActiveInputStateChanged(statusCode);
        }
    }

    @Override
    public final void onApplicationDisconnected(int errorCode) {
        // The session handles disconnection before any listener hears of it.
        // CastSession.handleApplicationDisconnect runs first, then notifySessionEnded, then the
        // listeners, all with the same error code.
        CastSession.handleApplicationDisconnect(session, errorCode);
        session.notifySessionEnded(errorCode);
        final Iterator iterator = new HashSet(session.castListeners).iterator();
        while (iterator.hasNext()) {
            ((CastApi.Listener) iterator.next()).onApplicationDisconnected(errorCode);
        }
    }

    @Override
    public final void onApplicationMetadataChanged(ApplicationMetadata applicationMetadata) {
        // Passes the metadata object through unchanged, so every listener sees the same instance.
        final Iterator iterator = new HashSet(session.castListeners).iterator();
        while (iterator.hasNext()) {
            ((CastApi.Listener) iterator.next()).onApplicationMetadataChanged(applicationMetadata);
        }
    }

    @Override
    public final void onApplicationStatusChanged() {
        final Iterator iterator = new HashSet(session.castListeners).iterator();
        while (iterator.hasNext()) {
            ((CastApi.Listener) iterator.next()).onApplicationStatusChanged();
        }
    }

    @Override
    public final void onStandbyStateChanged(final int state) {
        final Iterator iterator = new HashSet(session.castListeners).iterator();
        while (iterator.hasNext()) {
            ((CastApi.Listener) iterator.next()).onStandbyStateChanged(state);
        }
    }

    @Override
    public final void onVolumeChanged() {
        final Iterator iterator = new HashSet(session.castListeners).iterator();
        while (iterator.hasNext()) {
            ((CastApi.Listener) iterator.next()).onVolumeChanged();
        }
    }

}
