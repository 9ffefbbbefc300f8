/*
 * Serves three roles, chosen by the type of target. As a RemoteInvocation it sends TelemetryData
 * to the telemetry service in a one-way binder call. As a SuccessListener it passes a received
 * Bundle and a fixed key to g_2.a. As an InstanceProvider it loads local_testing_config.xml from a
 * directory given by a nested provider, falling back to LocalTestingConfig.DEFAULT.
 */
package cast.session;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.internal.cast.g_2;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.Collections;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

import api.ApiDefinition;
import async.ResultSource;
import async.SuccessListener;
import binder.BinderProxy;
import calls.RemoteInvocation;
import common.ServiceClient;
import deps.InstanceProvider;
import handlers.RootElementHandler;
import telemetry.TelemetryClient;
import telemetry.TelemetryServiceProxy;
import testing.LocalTestingConfig;
import testing.LocalTestingConfigBuilder;
import testing.LocalTestingConfigParser;

public final class LocalTestingConfigLoader implements RemoteInvocation, SuccessListener, InstanceProvider {

    public final Object target;

    public LocalTestingConfigLoader(final Object target) {
        this.target = target;
    }

    @Override
    public final void execute(final ApiDefinition.Client client, final Object o) {
        try {
            // Writes the interface token, then a presence flag of 0 or 1, and then the data itself
            // only when it is present. This is the layout AIDL uses for a nullable Parcelable
            // argument.
            final Parcelable telemetryData = (TelemetryData) target;
            final ServiceClient serviceClient = (TelemetryClient) client;
            final ResultSource resultSource = (ResultSource) o;
            final BinderProxy proxy = (TelemetryServiceProxy) serviceClient.getService();
            final Parcel parcel = Parcel.obtain();
            parcel.writeInterfaceToken(proxy.descriptor);
            if (telemetryData == null) {
                parcel.writeInt(0);
            } else {
                parcel.writeInt(1);
                telemetryData.writeToParcel(parcel, 0);
            }
            try {
                // FLAG_ONEWAY with a null reply returns without waiting for the service, so the
                // result set below only means the call was sent.
                proxy.remote.transact(1, parcel, null, IBinder.FLAG_ONEWAY);
            } finally {
                // Recycling in finally returns the parcel to the pool even when transact throws.
                parcel.recycle();
            }
            resultSource.setResult(null);
        } catch (final Throwable t) {
            // Checked exceptions such as RemoteException leave through rethrow unwrapped.
            throw rethrow(t);
        }
    }

    /**
     * The cast throws ClassCastException for a target of another type, and getClass() throws
     * NullPointerException for null, both before the bundle is used.
     */
    @Override
    public final void onSuccess(final Object o) {
        ((CastConfigHolder) target).getClass();
        g_2.a(
            (Bundle) o,
            "com.google.android.gms.cast.MAP_CAST_STATUS_CODES_TO_CAST_REASON_CODES"
        );
    }

    @Override
    public final Object get() {
        // A null directory yields null rather than the default config, while a missing file yields
        // the default.
        final File directory = (File) ((InstanceProvider) target).get();
        if (directory == null) {
            return null;
        }
        final File file = new File(directory, "local_testing_config.xml");
        LocalTestingConfig config;
        if (!file.exists()) {
            config = LocalTestingConfig.DEFAULT;
        } else {
            try (final Reader reader = new FileReader(file)) {
                final XmlPullParser parser = XmlPullParserFactory.newInstance().newPullParser();
                parser.setInput(reader);
                final LocalTestingConfigParser configParser = new LocalTestingConfigParser(parser);
                configParser.parseElement("local-testing-config", new RootElementHandler(configParser));
                final LocalTestingConfigBuilder builder = configParser.builder;
                // The parsed values are frozen into an unmodifiable map before building.
                // Try-with-resources closes the reader even on this early return.
                builder.setValues(Collections.unmodifiableMap(builder.values()));
                return builder.build();
            } catch (final IOException | XmlPullParserException | RuntimeException e) {
                // RuntimeException is caught as well, so any parse failure logs a warning and
                // falls back to the default.
                LocalTestingConfigParser.LOG.warn(
                    "%s can not be parsed, using default. Error: %s",
                    "local_testing_config.xml", e.getMessage()
                );
                config = LocalTestingConfig.DEFAULT;
            }
        }
        return config;
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }

}
