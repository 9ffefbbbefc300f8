/*
 * Stores the context it is built with in a public final field.
 */
package install;

import android.content.Context;

/**
 * Provides the InstallManager of the context's application.
 */
public final class InstallManagerModule {

    public final Context context;

    public InstallManagerModule(final Context context) {
        this.context = context;
    }

}
