/*
 * Thin wrapper over android.util.Log with a fixed tag. Every method runs String.format first, so a
 * format that doesn't match its arguments throws an IllegalFormatException before anything is
 * logged.
 */
package logging;

import android.util.Log;

/**
 * Formats each message and writes it to android.util.Log under one tag.
 */
public final class CastLogger {

    public final String tag;

    public CastLogger(final String tag) {
        this.tag = tag;
    }

    public void warn(final Throwable thrown, final String format, final Object... args) {
        Log.w(tag, String.format(format, args), thrown);
    }

    public void warn(final String format, final Object... args) {
        Log.w(tag, String.format(format, args));
    }

    public void error(final String format, final Object... args) {
        Log.e(tag, String.format(format, args));
    }

}
