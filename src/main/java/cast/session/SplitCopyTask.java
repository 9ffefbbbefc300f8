/*
 * Bridges split extraction and install callbacks through four untyped fields whose types depend on
 * the callback being run. process casts owner to SplitExtractor and config to SplitFile, and its
 * CallbackDispatcher treats intent as a Set and context as an AtomicBoolean. onVerified treats
 * intent and context as an Intent and a Context. onError and onComplete cast owner to
 * InstallManager and config to InstallSessionState.
 */
package cast.session;

import android.content.Context;
import android.content.Intent;

import java.io.IOException;
import java.util.HashSet;
import java.util.zip.ZipFile;

import install.InstallCallback;
import install.InstallManager;
import install.InstallSessionState;
import install.StateUpdateTask;
import splits.SplitExtractor;
import splits.SplitFile;
import splits.ZipProcessor;

/**
 * A task to copy the splits.
 */
public final class SplitCopyTask implements
    InstallCallback,
    ZipProcessor {

    public final Object owner;
    public final Object config;
    public final Object intent;
    public final Object context;

    public SplitCopyTask(final Object owner, final Object config, final Object intent, final Object context) {
        this.owner = owner;
        this.config = config;
        this.intent = intent;
        this.context = context;
    }

    @Override
    public final void process(final ZipFile zipFile, final HashSet entries) throws IOException {
        ((SplitExtractor) owner).extract((SplitFile) config, entries, new CallbackDispatcher(this));
    }

    @Override
    public final void onVerified() {
        final Intent intent = (Intent) this.intent;
        final Context context = (Context) this.context;
        // The extra marks the rebroadcast, so only the first verification sends the intent. A
        // second call for an intent that is already marked logs an error instead.
        if (!intent.getBooleanExtra("triggered_from_app_after_verification", false)) {
            intent.putExtra("triggered_from_app_after_verification", true);
            context.sendBroadcast(intent);
            return;
        }

        ((InstallManager) owner).logger.error("Splits copied and verified more than once.");
    }

    /**
     * Posts to the manager's handler so the state update runs there, not on the calling thread.
     * onError passes state 6 with the code, and onComplete passes state 5 with 0.
     */
    @Override
    public final void onError(final int errorCode) {
        ((InstallManager) owner).handler.post(new StateUpdateTask((InstallManager) owner, (InstallSessionState) config, 6, errorCode));
    }

    @Override
    public final void onComplete() {
        ((InstallManager) owner).handler.post(new StateUpdateTask((InstallManager) owner, (InstallSessionState) config, 5, 0));
    }

}
