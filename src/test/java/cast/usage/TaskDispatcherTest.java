/*
 * Checks how TaskDispatcher picks what to run from its int kind. Kind 0 calls a DeferredTask with
 * false, kind 2 calls t_2.n and kind 3 registers a c0_2 with its d0_2 owner's SessionHandler. Kind
 * 4 sends session telemetry, and kinds 1 and 5 run an l5's feature usage report, whose sink
 * records and rewritten SharedPreferences the tests then read.
 */
package cast.usage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.internal.cast.c0_2;
import com.google.android.gms.internal.cast.d0_2;
import com.google.android.gms.internal.cast.l5;
import com.google.android.gms.internal.cast.m2_2;
import com.google.android.gms.internal.cast.s1_2;
import com.google.android.gms.internal.cast.t1_2;
import com.google.android.gms.internal.cast.TelemetrySink;
import com.google.android.gms.internal.cast.zzln;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cast.session.SessionHandler;

@RunWith(RobolectricTestRunner.class)
public class TaskDispatcherTest {

    static final long HOUR = 3600000L;

    final TelemetrySink sink = new TelemetrySink();
    final SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("usage", Context.MODE_PRIVATE);

    @Test
    public void typedTasksRunTheirTarget() {
        final List<Object> ran = new ArrayList<>();
        new TaskDispatcher(0, (DeferredTask) ran::add).run();
        new TaskDispatcher(2, (com.google.android.gms.internal.cast.t_2) () -> ran.add("n")).run();
        assertEquals(List.of(false, "n"), ran);

        final d0_2 owner = new d0_2(new SessionHandler());
        new TaskDispatcher(3, owner).run();
        assertSame(owner, ((c0_2) owner.f.callbacks.get(0)).a);
        assertThrows(NullPointerException.class, () -> new TaskDispatcher(3, new d0_2(null)).run());
    }

    @Test
    public void sessionTelemetryIsSentOnlyWithState() {
        final s1_2 withState = new s1_2(sink, new t1_2("session-1"));
        new TaskDispatcher(4, withState).run();
        // Code 223 is sent once, carrying the session id taken from the t1_2 state.
        assertEquals(List.of(223), sink.codes);
        assertEquals("session-1", sink.messages.get(0).sessionId);
        assertTrue(withState.ended);

        final s1_2 withoutState = new s1_2(sink, null);
        new TaskDispatcher(4, withoutState).run();
        // Still one message: without state nothing is sent, yet the reporter is ended all the
        // same.
        assertEquals(1, sink.messages.size());
        assertTrue(withoutState.ended);
    }

    @Test
    public void usageReportSendsFeaturesAndMovesTimestamps() {
        // No last report time is stored, so the l5 starts with h at 0 and the report is due.
        prefs.edit()
            .putLong("feature_usage_timestamp_detected_feature_1", 1000L)
            .putLong("feature_usage_timestamp_detected_feature_2", 0L)
            .putLong("feature_usage_timestamp_detected_feature_3", 900L)
            .putLong("feature_usage_timestamp_reported_feature_3", 500L)
            .commit();
        final l5 usage = new l5(sink, prefs, "app-id");
        usage.f.addAll(Set.of(zzln.MEDIA_ROUTE_BUTTON, zzln.MINI_CONTROLLER, zzln.EXPANDED_CONTROLLER));
        final long before = System.currentTimeMillis();
        new TaskDispatcher(1, usage).run();

        assertEquals(List.of(243), sink.codes);
        final m2_2 report = sink.messages.get(0);
        // The report key is l5.j, a random UUID fixed once per class load, so the test compares
        // with the field rather than a literal.
        assertEquals(l5.j, report.featureUsage.report.reportKey);
        assertEquals("app-id", report.featureUsage.report.applicationId);
        assertEquals(usage.f, new HashSet<>(report.featureUsage.features));
        // After sending, g is expected to match f, so the next run can compare against what was
        // last reported, and h moves to the send time.
        assertEquals(usage.f, usage.g);
        assertTrue(usage.h >= before);
        // Expected rewrite: detected_feature_1 at 1000 moves to reported_feature_1,
        // detected_feature_2 at 0 is dropped with nothing reported, both feature_3 keys stay as
        // they were, and the last report time is stored as h.
        assertEquals(Map.of(
            "feature_usage_timestamp_reported_feature_1", 1000L,
            "feature_usage_timestamp_detected_feature_3", 900L,
            "feature_usage_timestamp_reported_feature_3", 500L,
            "feature_usage_last_report_time", usage.h), prefs.getAll());
    }

    /** Runs the report with the last one hoursAgo, g as given, and tells whether one was sent. */
    boolean reports(final long hoursAgo, final boolean sameFeatures) {
        final l5 usage = new l5(sink, prefs, "app-id");
        usage.f.add(zzln.MINI_CONTROLLER);
        if (sameFeatures) {
            usage.g.add(zzln.MINI_CONTROLLER);
        }
        usage.h = System.currentTimeMillis() - hoursAgo * HOUR;
        // Counted before and after because the sink is shared by every call in one test.
        final int sent = sink.codes.size();
        new TaskDispatcher(5, usage).run();
        return sink.codes.size() > sent;
    }

    @Test
    public void usageReportWaitsItsInterval() {
        final l5 idle = new l5(sink, prefs, "app-id");
        // With no features used, kind 1 sends nothing and leaves h at 77.
        idle.h = 77L;
        new TaskDispatcher(1, idle).run();
        assertEquals(77L, idle.h);
        assertTrue(sink.codes.isEmpty());

        // Traced: with unchanged features a report goes out when the last one is 49 hours old but
        // not 47; with changed features, at 25 hours but not 23.
        assertFalse(reports(47, true));
        assertTrue(reports(49, true));
        assertFalse(reports(23, false));
        assertTrue(reports(25, false));
    }

}
