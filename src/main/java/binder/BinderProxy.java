/*
 * Holds a remote IBinder and the interface descriptor string that subclasses such as
 * TelemetryServiceProxy pass to the constructor.
 */
package binder;

import android.os.IBinder;

/**
 * The calling side of a remote interface: its binder and its interface token.
 */
public class BinderProxy {

    public final IBinder remote;
    public final String descriptor;

    public BinderProxy(final IBinder remote, final String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

}
