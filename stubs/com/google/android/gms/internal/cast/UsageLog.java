// Stand-in: the cast framework's debug logger.
package com.google.android.gms.internal.cast;

import android.util.Log;

public final class UsageLog {

    public final String tag;

    public UsageLog(final String tag) {
        this.tag = tag;
    }

    public void b(final String format, final Object... args) {
        Log.d(tag, String.format(format, args));
    }

}
