/*
 * Wraps the given binder in a TelemetryServiceProxy at construction and returns that same proxy
 * from getService; the tests drive LocalTestingConfigLoader.execute with it.
 */
package telemetry;

import android.os.IBinder;

import api.ApiDefinition;
import common.ServiceClient;

/**
 * A client of the telemetry service on the binder it is given.
 */
public final class TelemetryClient extends ServiceClient implements ApiDefinition.Client {

    public final TelemetryServiceProxy service;

    public TelemetryClient(final IBinder binder) {
        service = new TelemetryServiceProxy(binder);
    }

    @Override
    public Object getService() {
        return service;
    }

}
