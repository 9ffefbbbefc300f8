/*
 * Extends Session with state that callers fill in: the host's connection proxy, the media client
 * and a set of cast listeners, plus a started flag. Two static helpers change a session. An
 * application disconnect logs a warning and drops the media client. handleOperationResult either
 * sets started or ends the session through notifySessionEnded with the operation's error code, so
 * a failed operation never sets started.
 */
package cast.session;

import java.util.HashSet;
import java.util.Set;

import async.Operation;
import cast.CastApi;
import logging.CastLogger;
import media.MediaClient;

/**
 * A cast session. The host hands in the connection proxy and the caller the media client and its
 * listeners.
 */
public class CastSession extends Session {

    static final CastLogger LOGGER = new CastLogger("CastSession");

    public ConnectionCallbackProxy connectionProxy;

    public MediaClient mediaClient;

    /**
     * A HashSet, so adding the same listener twice keeps a single entry.
     */
    public final Set<CastApi.Listener> castListeners = new HashSet<>();

    private boolean started;

    public boolean isStarted() {
        return started;
    }

    static void handleApplicationDisconnect(final CastSession session, final int errorCode) {
        LOGGER.warn("Application disconnected with error %d.", errorCode);
        session.mediaClient = null;
    }

    /**
     * A successful operation starts the session; a failed one ends it with the operation's error.
     */
    static void handleOperationResult(final CastSession session, final String name, final Operation operation) {
        if (operation.isSuccessful()) {
            LOGGER.warn("%s() -> success result", name);
            session.started = true;
        } else {
            LOGGER.warn("%s() -> failure result: %d", name, operation.getErrorCode());
            session.notifySessionEnded(operation.getErrorCode());
        }
    }

}
