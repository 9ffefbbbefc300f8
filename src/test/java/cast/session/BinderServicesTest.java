/*
 * Robolectric tests that call binder stubs through transact with hand-built parcels. They cover
 * the session provider's stub, a service reached with the visibility token, and CastOptionsCreator
 * reading a safe-parcel object whose fields arrive out of id order. transact plays the part of the
 * remote caller, and field writes the safe-parcel field layout.
 */
package cast.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.BadParcelableException;
import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.cast.LaunchOptions;
import com.google.android.gms.cast.framework.CastOptions;
import com.google.android.gms.cast.framework.media.CastMediaOptions;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.cast.d_2;
import com.google.android.gms.internal.cast.e_2;

import java.util.Arrays;
import java.util.function.Consumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import wrapper.WrappedObject;

@RunWith(RobolectricTestRunner.class)
public class BinderServicesTest {

    static final String PROVIDER = "com.google.android.gms.cast.framework.ISessionProvider";
    static final String VISIBILITY = "com.google.android.gms.cast.framework.IAppVisibilityListener";

    /**
     * createSession returns null for an empty id, so the null-binder reply can be tested, and
     * otherwise returns a new CastSession that it keeps in created.
     */
    static final class Provider extends SessionProvider {
        CastSession created;

        Provider(final Context context, final String applicationId) {
            super(context, applicationId);
        }

        @Override
        public CastSession createSession(final String sessionId) {
            created = sessionId.isEmpty() ? null : new CastSession();
            return created;
        }

        @Override
        public boolean supportsSessionRecovery() {
            return true;
        }
    }

    /**
     * Writes the token and then the arguments, rewinds both parcels before they are read, and
     * requires the stub to accept the code. readException rethrows any exception the stub wrote
     * into the reply, which is how the assertThrows cases see failures.
     */
    static Parcel transact(final Binder stub, final String token, final int code, final Consumer<Parcel> args) throws RemoteException {
        final Parcel data = Parcel.obtain();
        final Parcel reply = Parcel.obtain();
        data.writeInterfaceToken(token);
        args.accept(data);
        data.setDataPosition(0);
        assertTrue(stub.transact(code, data, reply, 0));
        reply.setDataPosition(0);
        reply.readException();
        return reply;
    }

    static final Consumer<Parcel> NONE = data -> { };

    @Test
    public void sessionProviderServesItsCodes() throws RemoteException {
        final Provider provider = new Provider(RuntimeEnvironment.getApplication(), "app-id");
        // Code 1 replies with the session's wrapper binder, and unwrapping it must give back the
        // session the provider just created.
        final Parcel reply = transact(provider.stub, PROVIDER, 1, data -> data.writeString("s1"));
        assertSame(provider.created, ((WrappedObject<?>) reply.readStrongBinder()).object);
        // An empty id makes createSession return null, which arrives as a null binder.
        assertNull(transact(provider.stub, PROVIDER, 1, data -> data.writeString("")).readStrongBinder());
        // Codes 2, 3 and 4 reply with 1, the application id and 12451000.
        assertEquals(1, transact(provider.stub, PROVIDER, 2, NONE).readInt());
        assertEquals("app-id", transact(provider.stub, PROVIDER, 3, NONE).readString());
        assertEquals(12451000, transact(provider.stub, PROVIDER, 4, NONE).readInt());
        // The unknown code is sent without the transact helper, because that helper asserts
        // acceptance; the stub must return false for this code.
        final Parcel unknown = Parcel.obtain();
        unknown.writeInterfaceToken(PROVIDER);
        unknown.setDataPosition(0);
        assertFalse(provider.stub.transact(5, unknown, Parcel.obtain(), 0));

        // A parcel with the wrong interface token is refused with SecurityException.
        assertThrows(SecurityException.class, () -> transact(provider.stub, VISIBILITY, 3, NONE));
        assertThrows(BadParcelableException.class, () -> transact(provider.stub, PROVIDER, 1, data -> {
            data.writeString("s1");
            data.writeInt(7);
        }));
        assertThrows(NullPointerException.class, () -> new Provider(null, "app-id"));
        assertThrows(IllegalArgumentException.class, () -> new Provider(RuntimeEnvironment.getApplication(), ""));
    }

    @Test
    public void appVisibilityServiceTellsEachListener() throws RemoteException {
        // Slot 0 counts a() calls and slot 1 counts zza() calls, summed over both listeners.
        final int[] calls = new int[2];
        final e_2 service = new e_2();
        for (int i = 0; i < 2; i++) {
            service.b.add(new d_2() {
                @Override
                public void a() {
                    calls[0]++;
                }

                @Override
                public void zza() {
                    calls[1]++;
                }
            });
        }
        // Code 2 must reach a() on both listeners and nothing else; code 3 then reaches zza() on
        // both.
        transact(service, VISIBILITY, 2, NONE);
        assertEquals(2, calls[0]);
        assertEquals(0, calls[1]);
        transact(service, VISIBILITY, 3, NONE);
        assertEquals(2, calls[1]);
        // Code 1 replies with the service's own wrapper binder, and code 4 with the same number
        // the provider returned.
        assertSame(service, ((WrappedObject<?>) transact(service, VISIBILITY, 1, NONE).readStrongBinder()).object);
        assertEquals(12451000, transact(service, VISIBILITY, 4, NONE).readInt());
    }

    /**
     * Writes the header with the id alone, then the payload, then goes back and rewrites the
     * header with the payload size in the upper 16 bits. For example, flag(true) under id 4 writes
     * 4 bytes, so the header becomes 4 | 4 << 16 = 262148. For an object header, the size covers
     * every nested field.
     */
    static void field(final Parcel parcel, final int id, final Consumer<Parcel> body) {
        final int start = parcel.dataPosition() + 4;
        parcel.writeInt(id);
        body.accept(parcel);
        final int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(id | (end - start) << 16);
        parcel.setDataPosition(end);
    }

    static Consumer<Parcel> flag(final boolean value) {
        return parcel -> parcel.writeInt(value ? 1 : 0);
    }

    @Test
    public void castOptionsAreReadFromShuffledFields() {
        final Parcel parcel = Parcel.obtain();
        // An object field with no inner fields; the asserts require the creator to still build
        // LaunchOptions and CastMediaOptions instances from such fields.
        final Consumer<Parcel> emptyObject = p -> field(p, SafeParcelReader.OBJECT_HEADER, q -> { });
        // Ids arrive shuffled, including an id 99 that no assertion reads, so the creator must
        // find each field by its header id rather than by its position.
        field(parcel, SafeParcelReader.OBJECT_HEADER, p -> {
            field(p, 16, flag(true));
            field(p, 9, q -> q.writeDouble(0.5));
            field(p, 7, emptyObject);
            field(p, 2, q -> q.writeString("receiver"));
            field(p, 99, q -> q.writeLong(-1L));
            field(p, 13, q -> q.writeStringList(Arrays.asList("c", "d")));
            field(p, 4, flag(true));
            field(p, 15, q -> q.writeInt(42));
            field(p, 5, emptyObject);
            field(p, 3, q -> q.writeStringList(Arrays.asList("a", "b")));
            field(p, 11, flag(true));
            field(p, 14, flag(false));
            field(p, 6, flag(false));
            field(p, 8, flag(true));
            field(p, 10, flag(false));
            field(p, 12, flag(true));
        });
        parcel.setDataPosition(0);
        final CastOptions options = (CastOptions) new CastOptionsCreator().createFromParcel(parcel);
        assertEquals("receiver", options.string2);
        assertEquals(Arrays.asList("a", "b"), options.stringList3);
        assertEquals(Arrays.asList("c", "d"), options.stringList13);
        assertTrue(options.launchOptions instanceof LaunchOptions);
        assertTrue(options.castMediaOptions instanceof CastMediaOptions);
        assertEquals(0.5, options.double9, 0.0);
        assertEquals(42, options.int15);
        // The flags written under ids 4, 6, 8, 10, 11, 12, 14 and 16, listed in id order.
        assertEquals(Arrays.asList(true, false, true, false, true, true, false, true),
            Arrays.asList(options.bool4, options.bool6, options.bool8, options.bool10, options.bool11,
                options.bool12, options.bool14, options.bool16));
        assertEquals(3, new CastOptionsCreator().newArray(3).length);
    }

    @Test
    public void castOptionsFieldOfWrongSizeFails() {
        final Parcel parcel = Parcel.obtain();
        // field 4 claims 8 bytes but holds 4; the object ends after them
        field(parcel, SafeParcelReader.OBJECT_HEADER, p -> {
            // 4 | 8 << 16 = 524292, meaning id 4 and size 8; the outer object header, patched by
            // field, still records the 8 bytes that were actually written.
            p.writeInt(4 | 8 << 16);
            p.writeInt(1);
        });
        // Adds bytes past the object, so reading the claimed 8 bytes would cross the object's end
        // while the parcel still holds data there.
        parcel.writeLong(0L);
        parcel.setDataPosition(0);
        assertThrows(BadParcelableException.class, () -> new CastOptionsCreator().createFromParcel(parcel));
    }

}
