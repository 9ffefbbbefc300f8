/*
 * Plays the host side of a Binder call against a SessionProvider subclass. It writes the interface
 * token and a session id, transacts code 1 on the provider's stub, and unwraps the returned binder
 * as a CastSession. It then gives that session a printing connection proxy and cast listener,
 * drives both through the two forwarders, and prints the session's end state.
 */
package example;

import android.content.Context;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.ConnectionResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cast.CastApi;
import cast.session.CastSession;
import cast.session.ConnectionCallbackForwarder;
import cast.session.ConnectionCallbackProxy;
import cast.session.SessionCallbackForwarder;
import cast.session.SessionProvider;
import wrapper.WrappedObject;

/**
 * Does the host's part for the library, and prints what each step gives back. Left out of the
 * plain test run; run it with: mvn -B -q test -Dtest=HostExample
 */
@RunWith(RobolectricTestRunner.class)
public class HostExample {

    static final class AppProvider extends SessionProvider {
        AppProvider(final Context context) {
            super(context, "example-app");
        }

        @Override
        public CastSession createSession(final String sessionId) {
            System.out.println("provider: creates session " + sessionId);
            return new CastSession();
        }

        @Override
        public boolean supportsSessionRecovery() {
            return false;
        }
    }

    @Test
    public void run() throws RemoteException {
        final AppProvider provider = new AppProvider(RuntimeEnvironment.getApplication());
        final Parcel data = Parcel.obtain();
        final Parcel reply = Parcel.obtain();
        // The token goes first because the receiving stub checks it before reading any argument;
        // the string after it is the session id meant for createSession.
        data.writeInterfaceToken("com.google.android.gms.cast.framework.ISessionProvider");
        data.writeString("session-42");
        data.setDataPosition(0);
        // The parcel was rewound so the stub reads from the start; transact runs in-process here,
        // so its result tells whether code 1 was handled.
        System.out.println("host: transact code 1 handled: " + provider.stub.transact(1, data, reply, 0));
        reply.setDataPosition(0);
        // Throws if the stub wrote an exception into the reply instead of a result.
        reply.readException();
        // The reply's binder is expected to be a WrappedObject whose object field is the new
        // session; the cast fails otherwise.
        final CastSession session = (CastSession) ((WrappedObject<?>) reply.readStrongBinder()).object;

        session.connectionProxy = new ConnectionCallbackProxy() {
            @Override
            public void onConnected() {
                System.out.println("proxy: connected");
            }

            @Override
            public void onConnectionFailed(final ConnectionResult result) {
                System.out.println("proxy: connection failed with " + result.errorCode);
            }

            @Override
            public void onConnectionSuspended(final int reason) {
                System.out.println("proxy: connection suspended for " + reason);
            }
        };
        session.castListeners.add(new CastApi.Listener() {
            @Override
            public void onApplicationDisconnected(final int errorCode) {
                System.out.println("listener: application disconnected with " + errorCode);
            }
        });
        new ConnectionCallbackForwarder(session).onConnected();
        // 2005 goes to the listener as its error code; the next line then shows whether that
        // disconnect ended the session.
        new SessionCallbackForwarder(session).onApplicationDisconnected(2005);
        System.out.println("host: session ended: " + session.isEnded() + ", error " + session.getEndError());
    }

}
