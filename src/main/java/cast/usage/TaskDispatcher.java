/*
 * Runs one of several deferred actions chosen by an integer code, so one Runnable class can carry
 * any of them. The constructor fixes the code and the object to act on, and run casts that object
 * to the class its branch expects. Any code other than 0, 2, 3 or 4 goes to the feature-usage
 * report. That report is throttled by the last report time, sends a nested telemetry message built
 * from the current feature set, and records in shared preferences when it ran and which timestamps
 * were reported.
 */
package cast.usage;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.text.format.DateUtils;

import cast.session.SessionHandler;
import common.Checks;
import com.google.android.gms.internal.cast.c0_2;
import com.google.android.gms.internal.cast.d0_2;
import com.google.android.gms.internal.cast.d2_2;
import com.google.android.gms.internal.cast.l5;
import com.google.android.gms.internal.cast.m2_2;
import com.google.android.gms.internal.cast.s1_2;
import com.google.android.gms.internal.cast.t1_2;
import com.google.android.gms.internal.cast.t_2;
import com.google.android.gms.internal.cast.y1_2;
import com.google.android.gms.internal.cast.z5_2;
import com.google.android.gms.internal.cast.zzln;

import java.util.ArrayList;

public final class TaskDispatcher implements Runnable {
    /**
     * Selects the branch in run; target must be an instance of the class that branch casts to, or
     * run throws ClassCastException.
     */
    public final int type;
    public final Object target;

    public TaskDispatcher(int type, Object target) {
        this.type = type;
        this.target = target;
    }
    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                ((DeferredTask) this.target).execute(false);
                return;
            case 2:
                ((t_2) this.target).n();
                return;
            case 3:
                d0_2 sessionTarget = (d0_2) this.target;
                c0_2 callback = new c0_2(sessionTarget);
                SessionHandler handler = sessionTarget.f;
                Checks.requireNonNull(handler);
                handler.register(callback);
                return;
            case 4:
                s1_2 s1Runnable = (s1_2) this.target;
                t1_2 t1 = s1Runnable.g;
                // Telemetry is sent only when g is set, but f() runs in either case.
                if (t1 != null) {
                    m2_2 buildSessionTelemetryProto = (m2_2) s1Runnable.b.c(t1).c();
                    s1Runnable.a.a(buildSessionTelemetryProto, 223);
                }
                s1Runnable.f();
                return;
            default:
                reportUsage();
                return;
        }
    }

    final void reportUsage() {
        l5 usageTracker = (l5) this.target;
        final long intervalChangedMs = DateUtils.DAY_IN_MILLIS;
        final long intervalUnchangedMs = 2 * DateUtils.DAY_IN_MILLIS;
        // With no features nothing is sent and h stays unchanged, so every later run checks again.
        if (usageTracker.f.isEmpty()) {
            return;
        }
        // Report after one day when the feature set changed, otherwise after two days.
        long reportInterval = usageTracker.g.equals(usageTracker.f) ? intervalUnchangedMs : intervalChangedMs;
        final long now = System.currentTimeMillis();
        final long previousReportTimeMs = usageTracker.h;
        // A zero h means nothing was reported yet, so a report goes out at once. Example: 36 hours
        // after the last report, an unchanged set (48-hour interval) is skipped, but a changed set
        // (24-hour interval) is sent.
        if (previousReportTimeMs == 0L || (now - previousReportTimeMs) >= reportInterval) {
            l5.i.b("Upload the feature usage report.");
            z5_2 reportBuilder = d2_2.l();
            String reportKey = l5.j;
            reportBuilder.e();
            d2_2.o((d2_2) reportBuilder.h, reportKey);
            reportBuilder.e();
            d2_2.n((d2_2) reportBuilder.h, usageTracker.c);
            final d2_2 featureUsageReport = (d2_2) reportBuilder.c();
            final ArrayList<zzln> features = new ArrayList<zzln>();
            features.addAll(usageTracker.f);
            z5_2 eventBuilder = y1_2.l();
            eventBuilder.e();
            y1_2.o((y1_2) eventBuilder.h, features);
            eventBuilder.e();
            y1_2.n((y1_2) eventBuilder.h, featureUsageReport);
            final y1_2 featureUsageEvent = (y1_2) eventBuilder.c();
            z5_2 telemetryBuilder = m2_2.m();
            telemetryBuilder.e();
            m2_2.v((m2_2) telemetryBuilder.h, featureUsageEvent);
            final m2_2 telemetry = (m2_2) telemetryBuilder.c();
            usageTracker.a.a(telemetry, 243);
            final SharedPreferences prefs = usageTracker.b;
            SharedPreferences.Editor editor = prefs.edit();
            // Stored timestamps are touched only when the set changed; afterwards g mirrors f, so
            // the next interval is the longer one until f changes.
            if (!usageTracker.g.equals(usageTracker.f)) {
                usageTracker.g.clear();
                usageTracker.g.addAll(usageTracker.f);
                // Move each feature's detected timestamp to its reported key.
                for (final zzln feature : usageTracker.g) {
                    final String featureName = Integer.toString(feature.zza());
                    final String formattedReportedKey = String.format("%s%s", "feature_usage_timestamp_reported_feature_", featureName);
                    String formattedDetectedKey;
                    // A feature that already has a reported key resolves to that key, so the test
                    // below is false and its entry stays; only timestamps still under the detected
                    // key are moved.
                    if (prefs.contains(formattedReportedKey)) {
                        formattedDetectedKey = formattedReportedKey;
                    } else {
                        formattedDetectedKey = String.format("%s%s", "feature_usage_timestamp_detected_feature_", featureName);
                    }
                    final String newFormattedReportedKey = String.format("%s%s", "feature_usage_timestamp_reported_feature_", featureName);
                    if (!TextUtils.equals(formattedDetectedKey, newFormattedReportedKey)) {
                        // Reads committed values, not this editor's pending edits; a zero or
                        // missing timestamp only removes the detected key.
                        final long timestampInMillis = prefs.getLong(formattedDetectedKey, 0L);
                        editor.remove(formattedDetectedKey);
                        if (timestampInMillis != 0L) {
                            editor.putLong(newFormattedReportedKey, timestampInMillis);
                        }
                    }
                }
            }
            // h changes at once, while all preference edits, including the key moves, are saved
            // together by apply without waiting for the disk write.
            usageTracker.h = now;
            editor.putLong("feature_usage_last_report_time", now).apply();
        }
    }
}
