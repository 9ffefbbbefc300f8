// Stand-in: the cast framework's parcel helpers.
package com.google.android.gms.internal.cast;

import android.os.BadParcelableException;
import android.os.IInterface;
import android.os.Parcel;

public final class h0_2 {

    private h0_2() {
    }

    /**
     * Writes the interface's binder; a null interface is written as null.
     */
    public static void d(final Parcel parcel, final IInterface value) {
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }

    /**
     * Fails when the call's arguments leave data unread.
     */
    public static void b(final Parcel parcel) {
        final int unread = parcel.dataAvail();
        if (unread > 0) {
            throw new BadParcelableException(unread + " bytes of the call's data are left unread");
        }
    }

}
