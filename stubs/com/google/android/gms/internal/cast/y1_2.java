// Stand-in: the cast framework's feature usage event message.
package com.google.android.gms.internal.cast;

import java.util.List;

public final class y1_2 {

    public List<zzln> features;
    public d2_2 report;

    public static z5_2 l() {
        return new z5_2(new y1_2());
    }

    public static void o(final y1_2 message, final List<zzln> features) {
        message.features = features;
    }

    public static void n(final y1_2 message, final d2_2 report) {
        message.report = report;
    }

}
