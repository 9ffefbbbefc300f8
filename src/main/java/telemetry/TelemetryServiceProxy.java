/*
 * BinderProxy fixed to one descriptor, which the test service checks with enforceInterface on
 * every transaction.
 */
package telemetry;

import android.os.IBinder;

import binder.BinderProxy;

/**
 * Calls the remote telemetry service.
 */
public final class TelemetryServiceProxy extends BinderProxy {

    public static final String DESCRIPTOR = "telemetry.ITelemetryService";

    public TelemetryServiceProxy(final IBinder remote) {
        super(remote, DESCRIPTOR);
    }

}
