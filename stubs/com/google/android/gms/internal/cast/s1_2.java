// Stand-in: the cast framework's session telemetry reporter.
package com.google.android.gms.internal.cast;

public final class s1_2 {

    public final TelemetrySink a;
    public final TelemetryMaker b = new TelemetryMaker();
    public t1_2 g;
    public boolean ended;

    public s1_2(final TelemetrySink a, final t1_2 g) {
        this.a = a;
        this.g = g;
    }

    /**
     * Ends the session's telemetry.
     */
    public void f() {
        ended = true;
    }

}
