/*
 * Answers ISessionProvider binder transactions for one SessionProvider by code. Code 1 creates a
 * session, 2 reports whether recovery is supported, 3 returns the application id and 4 returns a
 * fixed integer. Any other code returns false with no reply written.
 */
package cast.session;

import android.os.Parcel;

import com.google.android.gms.internal.cast.h0_2;
import com.google.android.gms.internal.cast.v_2;

import wrapper.ObjectHandle;

/**
 * Binder stub that serves a {@link SessionProvider}.
 */
public final class SessionProviderStub extends v_2 {

    public final SessionProvider provider;

    public SessionProviderStub(final SessionProvider provider) {
        super("com.google.android.gms.cast.framework.ISessionProvider");
        this.provider = provider;
    }

    @Override
    public final boolean P(final int code, final Parcel data, final Parcel result) {
        boolean b = true;
        if (code != 1) {
            if (code != 2) {
                if (code != 3) {
                    if (code != 4) {
                        b = false;
                    } else {
                        result.writeNoException();
                        // client library version
                        result.writeInt(12451000);
                    }
                } else {
                    final String applicationId = provider.applicationId;
                    result.writeNoException();
                    result.writeString(applicationId);
                }
            } else {
                final boolean supportsSessionRecovery = provider.supportsSessionRecovery();
                result.writeNoException();
                // The boolean travels as an int: 1 for true and 0 for false.
                result.writeInt(supportsSessionRecovery ? 1 : 0);
            }
        } else {
            // Reads the session id, then passes data to h0_2.b, before asking the provider for a
            // session.
            final String string = data.readString();
            h0_2.b(data);
            final Session session = provider.createSession(string);
            ObjectHandle sessionWrapper = null;
            // If the provider returns null, a null handle is written to the reply instead of an
            // exception.
            if (session != null) {
                sessionWrapper = session.getWrapper();
            }
            result.writeNoException();
            h0_2.d(result, sessionWrapper);
        }
        return b;
    }

}
