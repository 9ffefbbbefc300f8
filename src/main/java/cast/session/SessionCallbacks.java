/*
 * Lists the events a session reports to its observer, each passing the session it concerns. The
 * type bound lets an implementation receive a specific Session subtype without casting.
 */
package cast.session;

public interface SessionCallbacks<T extends Session> {

    void onSessionError(final T session, final int error);

    void onSessionNameChanged(final T session, final String name);

    void onSessionVolumeChanged(final T session, final int volume);

    void onSessionMuteChanged(final T session, final boolean mute);

    void onSessionStatusChanged(final T session, final int status);

    void onSessionMetadataChanged(final T session, final String message);

    void onSessionResumed(final T session);

    void onSessionSuspended(final T session, final int reason);

    void onSessionEnded(final T session);

}
