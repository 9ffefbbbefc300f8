// Stand-in: the cast framework's telemetry message.
package com.google.android.gms.internal.cast;

public final class m2_2 {

    public String sessionId;
    public y1_2 featureUsage;

    public static z5_2 m() {
        return new z5_2(new m2_2());
    }

    public static void v(final m2_2 message, final y1_2 featureUsage) {
        message.featureUsage = featureUsage;
    }

}
