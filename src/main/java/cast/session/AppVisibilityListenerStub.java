/*
 * Answers binder transactions sent to the IAppVisibilityListener descriptor by switching on the
 * transaction code. Codes 2 and 3 walk the collection in field b, which is reached by casting this
 * object to e_2, and call a() or zza() on each entry. Code 1 replies with this object inside a
 * WrappedObject, and code 4 replies with a fixed integer.
 */
package cast.session;

import android.os.Parcel;

import com.google.android.gms.internal.cast.d_2;
import com.google.android.gms.internal.cast.e_2;
import com.google.android.gms.internal.cast.h0_2;
import com.google.android.gms.internal.cast.v_2;

import java.util.Iterator;

import wrapper.WrappedObject;

public abstract class AppVisibilityListenerStub extends v_2 {

    public AppVisibilityListenerStub() {
        super("com.google.android.gms.cast.framework.IAppVisibilityListener");
    }

    @Override
    public final boolean P(final int code, final Parcel data, final Parcel reply) {
        if (code != 1) {
            if (code != 2) {
                if (code != 3) {
                    if (code != 4) {
                        // Any other code writes nothing to reply and returns false.
                        return false;
                    } else {
                        reply.writeNoException();
                        // client library version
                        reply.writeInt(12451000);
                        return true;
                    }
                } else {
                    // Each handled code writes the no-exception marker after its work and before
                    // any payload. If b is empty, nothing is called but the reply still succeeds.
                    final Iterator iterator = ((e_2) this).b.iterator();
                    while (iterator.hasNext()) {
                        ((d_2) iterator.next()).zza();
                    }
                    reply.writeNoException();
                    return true;
                }
            } else {
                final Iterator iterator2 = ((e_2) this).b.iterator();
                while (iterator2.hasNext()) {
                    ((d_2) iterator2.next()).a();
                }
                reply.writeNoException();
                return true;
            }
        } else {
            final WrappedObject wrapper = new WrappedObject<>((e_2) this);
            reply.writeNoException();
            h0_2.d(reply, wrapper);
            return true;
        }
    }

}
