// Stand-in: the cast framework's binder stub base.
package com.google.android.gms.internal.cast;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * A Binder serving one interface: each incoming call's token is checked against the descriptor,
 * then its code, data and reply go to P.
 */
public abstract class v_2 extends Binder implements IInterface {

    public final String descriptor;

    protected v_2(final String descriptor) {
        this.descriptor = descriptor;
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(final int code, final Parcel data, final Parcel reply, final int flags) throws RemoteException {
        if (code > LAST_CALL_TRANSACTION) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(descriptor);
        return P(code, data, reply);
    }

    public abstract boolean P(int code, Parcel data, Parcel reply);

}
