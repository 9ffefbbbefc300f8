// Stand-in: the cast framework's session telemetry state.
package com.google.android.gms.internal.cast;

public final class t1_2 {

    public final String sessionId;

    public t1_2(final String sessionId) {
        this.sessionId = sessionId;
    }

}
