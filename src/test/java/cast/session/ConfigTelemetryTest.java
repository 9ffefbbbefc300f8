/*
 * Robolectric tests for LocalTestingConfigLoader built three ways. One loads
 * local_testing_config.xml from a provided folder, one sends telemetry one-way through
 * TelemetryClient to a fake binder, and one keeps a status-code map from a Bundle.
 */
package cast.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.internal.cast.g_2;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import async.ResultSource;
import telemetry.TelemetryClient;
import telemetry.TelemetryServiceProxy;
import testing.LocalTestingConfig;

@RunWith(RobolectricTestRunner.class)
public class ConfigTelemetryTest {

    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();

    /**
     * Writes the XML into the folder only when one is given, so null tests the missing-file case;
     * returns whatever the loader's get yields.
     */
    Object load(final String xml) throws Exception {
        if (xml != null) {
            Files.writeString(new File(folder.getRoot(), "local_testing_config.xml").toPath(), xml);
        }
        return new LocalTestingConfigLoader((deps.InstanceProvider) folder::getRoot).get();
    }

    @Test
    public void configFileGivesItsValues() throws Exception {
        final LocalTestingConfig config = (LocalTestingConfig) load("<local-testing-config>\n"
            + "  <entry key=\"splits\" value=\"base,feature\"/>\n"
            + "  <entry key=\"errorCode\" value=\"-6\"/>\n"
            + "</local-testing-config>\n");
        // The two entry elements become two map pairs, with values kept as raw strings such as
        // "-6".
        assertEquals(Map.of("splits", "base,feature", "errorCode", "-6"), config.values);
        // The loaded map must be unmodifiable.
        assertThrows(UnsupportedOperationException.class, () -> config.values.put("x", "y"));
    }

    @Test
    public void missingOrMalformedConfigGivesDefault() throws Exception {
        // A missing file gives DEFAULT and logs nothing under the parser's tag.
        assertSame(LocalTestingConfig.DEFAULT, load(null));
        assertTrue(ShadowLog.getLogsForTag("LocalTestingConfigParser").isEmpty());
        // An entry without a value and a root with the wrong name each give DEFAULT and one log
        // line, two lines in total.
        assertSame(LocalTestingConfig.DEFAULT, load("<local-testing-config><entry key=\"k\"/></local-testing-config>"));
        assertSame(LocalTestingConfig.DEFAULT, load("<other/>"));
        assertEquals(2, ShadowLog.getLogsForTag("LocalTestingConfigParser").size());
        // A provider that returns null makes get return null rather than DEFAULT.
        assertNull(new LocalTestingConfigLoader((deps.InstanceProvider) () -> null).get());
    }

    /**
     * Fake remote service that checks the telemetry token, then records the code, the flags, the
     * presence int and, when that int is 1, the int that follows.
     */
    static final class TelemetryService extends Binder {
        final List<String> calls = new ArrayList<>();

        @Override
        protected boolean onTransact(final int code, final Parcel data, final Parcel reply, final int flags) {
            data.enforceInterface(TelemetryServiceProxy.DESCRIPTOR);
            final int presence = data.readInt();
            calls.add(code + " " + flags + " " + presence + (presence == 1 ? " " + data.readInt() : ""));
            return true;
        }
    }

    @Test
    public void telemetryIsSentOneWay() {
        final TelemetryService service = new TelemetryService();
        final ResultSource source = new ResultSource();
        // The test expects data 5 to arrive as presence 1 followed by 5, and null as presence 0;
        // flags 1 on both calls marks them one-way.
        new LocalTestingConfigLoader(new TelemetryData(5)).execute(new TelemetryClient(service), source);
        new LocalTestingConfigLoader(null).execute(new TelemetryClient(service), new ResultSource());
        assertEquals(List.of("1 1 1 5", "1 1 0"), service.calls);
        // After the call, the source is complete and successful, with a null result.
        assertTrue(source.operation.isSuccessful());
        assertNull(source.operation.getResult());
    }

    @Test
    public void failedTransactReachesCallerAndLeavesOperationUnfinished() {
        final ResultSource source = new ResultSource();
        final RemoteException failure = new RemoteException("dead");
        // A dynamic proxy that throws the same RemoteException from every IBinder method.
        final IBinder dead = (IBinder) java.lang.reflect.Proxy.newProxyInstance(IBinder.class.getClassLoader(),
            new Class<?>[] {IBinder.class}, (proxy, method, args) -> {
                throw failure;
            });
        // That exact exception instance must come out of execute, and the operation must stay
        // unfinished.
        assertSame(failure, assertThrows(RemoteException.class,
            () -> new LocalTestingConfigLoader(new TelemetryData(5)).execute(new TelemetryClient(dead), source)));
        assertFalse(source.operation.isComplete());
    }

    @Test
    public void statusCodeMapIsKept() {
        // The test expects onSuccess to keep the map stored under that Bundle key, so that
        // g_2.codes equals it afterwards.
        final HashMap<Integer, Integer> codes = new HashMap<>(Map.of(2100, 1, 2150, 2));
        final Bundle bundle = new Bundle();
        bundle.putSerializable("com.google.android.gms.cast.MAP_CAST_STATUS_CODES_TO_CAST_REASON_CODES", codes);
        new LocalTestingConfigLoader(new CastConfigHolder()).onSuccess(bundle);
        assertEquals(codes, g_2.codes);
    }

}
