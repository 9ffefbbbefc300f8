/*
 * When this holder is a CallbackDispatcher's target, onComplete reaches the session through it.
 */
package cast.session;

/**
 * Holds a {@link CastSession}.
 */
public final class CastSessionHolder extends CastSessionCallbackBase {

    public final CastSession session;

    public CastSessionHolder(CastSession session) {
        this.session = session;
    }

}
