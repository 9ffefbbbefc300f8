/*
 * Binder that returns itself from asBinder and exposes the wrapped object, which in-process
 * readers recover by casting the binder they read, as the tests do.
 */
package wrapper;

import android.os.Binder;
import android.os.IBinder;

/**
 * A Binder that carries the object it wraps.
 */
public final class WrappedObject<T> extends Binder implements ObjectHandle {

    public final T object;

    public WrappedObject(final T object) {
        this.object = object;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

}
