/*
 * Robolectric tests for the forwarders and dispatchers around CastSession. They check that
 * connection callbacks reach the media client and then the proxy, that session callbacks fan out
 * to every cast listener, that a join result starts or ends the session, and that a loaded bitmap
 * replaces a placeholder view. told records every callback in arrival order for one shared
 * session.
 */
package cast.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.RemoteException;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.cast.ApplicationMetadata;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.internal.cast.g0_2;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import async.Operation;
import async.ResultSource;
import cast.CastApi;

@RunWith(RobolectricTestRunner.class)
public class SessionCallbacksTest {

    final List<String> told = new ArrayList<>();
    final CastSession session = new CastSession();

    /**
     * Records each proxy call in told; when fails is set, onConnected records the call and then
     * throws.
     */
    ConnectionCallbackProxy proxy(final boolean fails) {
        return new ConnectionCallbackProxy() {
            @Override
            public void onConnected() throws RemoteException {
                told.add("proxy connected");
                if (fails) {
                    throw new RemoteException("gone");
                }
            }

            @Override
            public void onConnectionFailed(final ConnectionResult result) {
                told.add("proxy failed " + result.errorCode);
            }

            @Override
            public void onConnectionSuspended(final int reason) {
                told.add("proxy suspended " + reason);
            }
        };
    }

    @Test
    public void connectionCallbacksReachMediaClientThenProxy() {
        session.mediaClient = () -> told.add("media connected");
        final ConnectionCallbackForwarder forwarder = new ConnectionCallbackForwarder(session);
        // While no proxy is set, the forwarder calls nothing, not even the media client.
        forwarder.onConnected();
        assertTrue(told.isEmpty());
        session.connectionProxy = proxy(false);
        forwarder.onConnected();
        forwarder.onConnectionFailed(7);
        // onDisconnected reaches the proxy as onConnectionFailed with its error code, as the
        // expected list shows.
        forwarder.onDisconnected(8);
        forwarder.onConnectionSuspended(9);
        // a throwing proxy is logged and the call returns
        session.connectionProxy = proxy(true);
        forwarder.onConnected();
        // Each onConnected reaches the media client first and then the proxy; the media client is
        // still called before the throwing proxy.
        assertEquals(List.of("media connected", "proxy connected", "proxy failed 7", "proxy failed 8", "proxy suspended 9",
            "media connected", "proxy connected"), told);
        // The failing call's log line must be the first one under the CastSession tag.
        assertEquals("Unable to call onConnected on ConnectionCallbackProxy.", ShadowLog.getLogsForTag("CastSession").get(0).msg);
    }

    @Test
    public void sessionCallbacksReachEveryListener() {
        session.mediaClient = () -> { };
        for (int i = 0; i < 2; i++) {
            // Two distinct anonymous listeners, so the HashSet keeps both.
            session.castListeners.add(new CastApi.Listener() {
                @Override
                public void onActiveInputStateChanged(final int statusCode) {
                    told.add("input " + statusCode);
                    // The forwarder must cope with a listener removing itself during dispatch:
                    // both listeners still hear input 2, and the set ends up empty.
                    session.castListeners.remove(this);
                }

                @Override
                public void onApplicationDisconnected(final int errorCode) {
                    // Records, at the moment the listener runs, whether the session has already
                    // ended, with which error, and whether the media client was dropped.
                    told.add("disconnected " + errorCode + " " + session.isEnded() + " " + session.getEndError() + " " + session.mediaClient);
                }

                @Override
                public void onApplicationMetadataChanged(final ApplicationMetadata metadata) {
                    told.add("metadata");
                }

                @Override
                public void onApplicationStatusChanged() {
                    told.add("status");
                }

                @Override
                public void onStandbyStateChanged(final int state) {
                    told.add("standby " + state);
                }

                @Override
                public void onVolumeChanged() {
                    told.add("volume");
                }
            });
        }
        final SessionCallbackForwarder forwarder = new SessionCallbackForwarder(session);
        forwarder.onApplicationDisconnected(4);
        forwarder.onApplicationMetadataChanged(new ApplicationMetadata());
        forwarder.onApplicationStatusChanged();
        forwarder.onStandbyStateChanged(1);
        forwarder.onVolumeChanged();
        forwarder.onActiveInputStateChanged(2);
        // Each event reaches both listeners; the disconnect arrives after the session has already
        // ended with error 4 and lost its media client.
        assertEquals(List.of("disconnected 4 true 4 null", "disconnected 4 true 4 null", "metadata", "metadata",
            "status", "status", "standby 1", "standby 1", "volume", "volume", "input 2", "input 2"), told);
        assertTrue(session.castListeners.isEmpty());
    }

    @Test
    public void joinApplicationResultStartsOrEndsTheSession() {
        final ResultSource source = new ResultSource();
        source.setResult("joined");
        // A successful operation passed to the dispatcher must start the session without ending
        // it.
        new CallbackDispatcher(new CastSessionHolder(session)).onComplete(source.operation);
        assertTrue(session.isStarted());
        assertFalse(session.isEnded());

        final CastSession failed = new CastSession();
        // Operation.failed(2005) must leave the session unstarted and ended, with 2005 as its
        // error.
        new CallbackDispatcher(new CastSessionHolder(failed)).onComplete(Operation.failed(2005));
        assertFalse(failed.isStarted());
        assertTrue(failed.isEnded());
        assertEquals(2005, failed.getEndError());
    }

    @Test
    public void loadedBitmapReplacesPlaceholder() {
        final Context context = RuntimeEnvironment.getApplication();
        final ImageView image = new ImageView(context);
        final View placeholder = new View(context);
        // The image starts hidden, so the test can see the dispatcher make it visible.
        image.setVisibility(View.GONE);
        final CallbackDispatcher dispatcher = new CallbackDispatcher(new g0_2(image, placeholder));
        // A null bitmap leaves the image hidden and empty and shows the placeholder.
        dispatcher.onBitmapLoaded(null);
        assertEquals(View.GONE, image.getVisibility());
        assertEquals(View.VISIBLE, placeholder.getVisibility());
        assertNull(image.getDrawable());

        final Bitmap bitmap = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
        // A real bitmap is set on the image, which becomes visible, while the placeholder becomes
        // INVISIBLE and keeps its layout space.
        dispatcher.onBitmapLoaded(bitmap);
        assertEquals(View.VISIBLE, image.getVisibility());
        assertEquals(View.INVISIBLE, placeholder.getVisibility());
        assertSame(bitmap, ((BitmapDrawable) image.getDrawable()).getBitmap());
    }

}
