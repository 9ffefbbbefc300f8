/*
 * Base for providers that create CastSessions for one application id; binder callers reach it
 * through its stub.
 */
package cast.session;

import android.content.Context;

import common.Checks;

public abstract class SessionProvider {

    public final Context context;

    public final String applicationId;

    /**
     * The stub is built during field initialization, before the constructor body assigns context
     * and applicationId, so it must not read them while it is being constructed.
     */
    public final SessionProviderStub stub = new SessionProviderStub(this);

    /**
     * context must be non-null and applicationId non-empty. Only the application context is kept.
     */
    public SessionProvider(final Context context, final String applicationId) {
        Checks.requireNonNull(context);
        this.context = context.getApplicationContext();
        Checks.requireNonEmpty(applicationId);
        this.applicationId = applicationId;
    }

    public abstract CastSession createSession(final String sessionId);

    public abstract boolean supportsSessionRecovery();

}
