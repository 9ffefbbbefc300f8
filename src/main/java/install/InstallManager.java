/*
 * Process-wide holder of the application context, a logger, a Handler on the main looper and a
 * CallbackDispatcher of state listeners. getInstance caches one manager, and addListener adds to
 * the dispatcher's target set while holding the dispatcher's lock, so concurrent registrations are
 * serialized.
 */
package install;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Set;

import cast.session.CallbackDispatcher;
import listeners.StateUpdateListener;
import logging.CastLogger;

/**
 * The application's split install manager. Its listeners hear each session's state updates on the
 * main thread.
 */
public final class InstallManager {

    private static InstallManager instance;

    public final Context context;
    public final CastLogger logger = new CastLogger("InstallManager");
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final CallbackDispatcher listeners = new CallbackDispatcher();

    private InstallManager(final Context context) {
        this.context = context;
    }

    /**
     * One manager per application.
     */
    public static synchronized InstallManager getInstance(final Context context) {
        // The cache is keyed by application context: an Activity and its Application resolve to
        // the same manager, while a different application context replaces the cached one.
        final Context application = context.getApplicationContext();
        if (instance == null || instance.context != application) {
            instance = new InstallManager(application);
        }
        return instance;
    }

    public void addListener(final StateUpdateListener listener) {
        synchronized (listeners) {
            ((Set<StateUpdateListener>) listeners.target).add(listener);
        }
    }

}
