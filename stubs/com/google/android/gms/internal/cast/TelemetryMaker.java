// Stand-in: the cast framework's session telemetry message maker.
package com.google.android.gms.internal.cast;

public final class TelemetryMaker {

    /**
     * A builder of the session telemetry message for that session.
     */
    public z5_2 c(final t1_2 session) {
        final z5_2 builder = m2_2.m();
        ((m2_2) builder.h).sessionId = session.sessionId;
        return builder;
    }

}
