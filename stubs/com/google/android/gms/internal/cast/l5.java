// Stand-in: the cast framework's feature usage tracker.
package com.google.android.gms.internal.cast;

import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.UUID;

/**
 * The features used (f) and last reported (g), and when they were last reported (h).
 */
public final class l5 {

    public static final UsageLog i = new UsageLog("FeatureUsageTracker");
    public static final String j = UUID.randomUUID().toString();

    public final TelemetrySink a;
    public final SharedPreferences b;
    public final String c;
    public final HashSet<zzln> f = new HashSet<>();
    public final HashSet<zzln> g = new HashSet<>();
    public long h;

    public l5(final TelemetrySink a, final SharedPreferences b, final String c) {
        this.a = a;
        this.b = b;
        this.c = c;
        h = b.getLong("feature_usage_last_report_time", 0L);
    }

}
