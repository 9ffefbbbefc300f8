/*
 * Pairs a SessionCallbacks with the CastSession class. The Checker Framework annotation allows the
 * callbacks to be assigned before they are fully initialized.
 */
package cast.session;

import org.checkerframework.checker.initialization.qual.NotOnlyInitialized;

public final class CastSessionWrapper extends SessionListenerStub {

    @NotOnlyInitialized
    public final SessionCallbacks callbacks;

    public final Class sessionClass;

    public CastSessionWrapper(final SessionCallbacks callbacks) {
        this.callbacks = callbacks;
        sessionClass = CastSession.class;
    }

}
