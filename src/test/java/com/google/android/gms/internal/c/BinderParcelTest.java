/*
 * Robolectric tests of the binder stubs, proxies and parcel creators in this package. Recorder
 * subclasses the callback stub and logs which overload each transaction code reaches. A fake
 * service binder records what the proxy bj writes. The remaining tests read values back from one
 * parcel with several creators, check that result objects return their status, check the bm
 * builder's fields, and check cw's equality. Private fields are read by reflection through
 * field().
 */
package com.google.android.gms.internal.c;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BinderParcelTest {
    private static final String CALLBACK = "com.google.android.gms.contextmanager.internal.IContextManagerPendingResult";
    private static final String SERVICE = "com.google.android.gms.contextmanager.internal.IContextManagerService";

    /**
     * getDeclaredField only sees fields declared on the exact class, not inherited ones. When
     * owner is a Class, a null receiver is passed, so the field must be static; otherwise the
     * field is read from the instance. setAccessible(true) makes private fields readable.
     */
    private static Object field(Object owner, String name) throws Exception {
        Field f = (owner instanceof Class ? (Class<?>) owner : owner.getClass()).getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner instanceof Class ? null : owner);
    }

    /**
     * Each overload logs a string tagged with the transaction code the test sends, the status
     * number from s.a(), and whether each object arrived non-null. The order and contents of calls
     * therefore show exactly which method every code dispatched to.
     */
    private static final class Recorder extends bh {
        final List<String> calls = new ArrayList<>();

        public void a(Status s) { calls.add("1:" + s.a()); }
        public void a(Status s, DataHolder d1, DataHolder d2) { calls.add("2:" + s.a() + ":" + (d1 != null) + ":" + (d2 != null)); }
        public void a(Status s, bk r) { calls.add("3:" + s.a() + ":" + (r != null)); }
        public void a(Status s, DataHolder d) { calls.add("5:" + s.a() + ":" + (d != null)); }
        public void a(Status s, e r) { calls.add("6:" + s.a() + ":" + (r != null)); }
        public void a(Status s, ak r) { calls.add("7:" + s.a() + ":" + (r != null)); }
        public void a(Status s, ai r) { calls.add("8:" + s.a() + ":" + (r != null)); }
    }

    /**
     * Writes the CALLBACK token and then each value as a typed object. It returns whether the
     * binder handled the code, so an unknown code yields false. Only a handled call has a reply to
     * check: it is rewound and readException() rethrows any exception the stub wrote into it.
     */
    private static boolean send(IBinder to, int code, Parcelable... values) throws Exception {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        data.writeInterfaceToken(CALLBACK);
        for (Parcelable v : values) {
            // A typed object carries a presence marker, so a null value arrives as null rather
            // than breaking the read. This is why code 2's second DataHolder and code 7's object
            // are logged as false.
            data.writeTypedObject(v, 0);
        }
        boolean handled = to.transact(code, data, reply, 0);
        if (handled) {
            reply.setDataPosition(0);
            reply.readException();
        }
        data.recycle();
        reply.recycle();
        return handled;
    }

    @Test
    public void callbackStubDeliversEachTransactionToItsMethod() throws Exception {
        Recorder r = new Recorder();
        assertTrue(send(r, 1, new Status(11)));
        assertTrue(send(r, 2, new Status(12), new DataHolder(), null));
        assertTrue(send(r, 3, new Status(13), new bk(new ArrayList<>(Arrays.asList(new t())))));
        assertTrue(send(r, 5, new Status(15), new DataHolder()));
        assertTrue(send(r, 6, new Status(16), new e()));
        // The cast makes null a single varargs element. A bare null would pass a null array, and
        // the loop in send would throw.
        assertTrue(send(r, 7, new Status(17), (Parcelable) null));
        assertTrue(send(r, 8, new Status(18), new ai()));
        // No overload answers code 4, so transact returns false and nothing is logged; the
        // expected list therefore skips a "4:" entry.
        assertFalse(send(r, 4, new Status(14)));
        assertEquals(Arrays.asList("1:11", "2:12:true:false", "3:13:true", "5:15:true", "6:16:true", "7:17:false",
                "8:18:true"), r.calls);
    }

    @Test
    public void serviceProxySendsCallbackTagPackageFenceAndRequest() {
        final List<Object> got = new ArrayList<>();
        Binder service = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                // enforceInterface makes the service reject parcels that do not start with the
                // SERVICE token.
                data.enforceInterface(SERVICE);
                // Each call adds six entries: the code, the callback binder, three strings and the
                // request. The request creator is chosen by code, 13 for ao and 15 for k, which
                // the later checks rely on.
                got.addAll(Arrays.asList(code, data.readStrongBinder(), data.readString(), data.readString(),
                        data.readString(), code == 13 ? data.readTypedObject(ao.CREATOR) : data.readTypedObject(k.CREATOR)));
                reply.writeNoException();
                return true;
            }
        };
        Recorder callback = new Recorder();
        new bj(service).a(callback, "tag", "pkg", "fence", new ao());
        new bj(service).a(callback, "tag2", "pkg2", "fence2", new k());
        // Two proxy calls times six recorded entries gives 12.
        assertEquals(12, got.size());
        // Within one process readStrongBinder hands back the very Recorder that was sent, so it
        // compares equal to callback.
        assertEquals(Arrays.asList(13, callback, "tag", "pkg", "fence"), got.subList(0, 5));
        assertTrue(got.get(5) instanceof ao);
        assertEquals(Arrays.asList(15, callback, "tag2", "pkg2", "fence2"), got.subList(6, 11));
        assertTrue(got.get(11) instanceof k);
    }

    @Test
    public void creatorsRebuildValuesFromSafeParcelForm() throws Exception {
        Parcel p = Parcel.obtain();
        // Each block is opened by a(p), which returns its start position, and closed by a(p,
        // start). Three blocks and then bk are written back to back, so each creator must consume
        // exactly its own part.
        int start = com.google.android.gms.common.internal.a.c.a(p);
        com.google.android.gms.common.internal.a.c.a(p, 3, 2.5);
        // Id 9 is not one of a's fields, and ids 3 and 2 come in reverse order. va still gets 7
        // and 2.5, so the creator skips unknown ids and does not depend on field order.
        com.google.android.gms.common.internal.a.c.a(p, 9, "not a field of a", false);
        com.google.android.gms.common.internal.a.c.a(p, 2, 7);
        com.google.android.gms.common.internal.a.c.a(p, start);
        start = com.google.android.gms.common.internal.a.c.a(p);
        com.google.android.gms.common.internal.a.c.a(p, 2, 42);
        com.google.android.gms.common.internal.a.c.a(p, start);
        start = com.google.android.gms.common.internal.a.c.a(p);
        // Ids 2, 5, 8 and 9 get strings and id 3 is left out; every other id gets its own number.
        // The expected list shows the missing id 3 as null in z.b.
        for (int id = 2; id <= 11; id++) {
            if (id == 2 || id == 5 || id == 8 || id == 9) {
                com.google.android.gms.common.internal.a.c.a(p, id, "s" + id, false);
            } else if (id != 3) {
                com.google.android.gms.common.internal.a.c.a(p, id, id);
            }
        }
        com.google.android.gms.common.internal.a.c.a(p, start);
        ArrayList<t> items = new ArrayList<>(Arrays.asList(new t(), new t()));
        new bk(items).writeToParcel(p, 0);
        p.setDataPosition(0);

        a va = (a) new b().createFromParcel(p);
        assertEquals(7, va.a);
        assertEquals(2.5, va.b, 0);
        assertEquals(42, ((c) new d().createFromParcel(p)).a);
        az z = (az) new bb().createFromParcel(p);
        assertEquals(Arrays.asList("s2", null, 4, "s5", 6, 7, "s8", "s9", 10, 11),
                Arrays.asList(z.a, z.b, z.c, z.d, z.e, z.f, z.g, z.h, z.i, z.j));
        bk list = bk.CREATOR.createFromParcel(p);
        assertEquals(2, ((List<?>) field(list, "a")).size());
        // The position ending at dataSize shows the four creators together read every byte,
        // neither leaving nor overrunning any.
        assertEquals(p.dataSize(), p.dataPosition());
        p.recycle();
    }

    @Test
    public void resultsHandBackTheirStatus() {
        Status failure = new Status(8);
        // Each result type hands back the very Status instance given to it, checked with
        // assertSame rather than by value.
        assertSame(failure, new ax(new com.google.android.gms.common.api.f()) {
        }.c(failure));
        assertSame(failure, new aw(null, failure).b());
        e payload = new e();
        bd withPayload = new bd(null, failure, payload);
        assertSame(failure, withPayload.b());
        assertSame(payload, withPayload.a());
        assertSame(failure, new be(null, new ak(), failure).b());
    }

    @Test
    public void builderSetsTriggerDurationAndActivityTypesOnANewMessage() throws Exception {
        // Each chained a(...) overload sets one value and returns the builder; builder.instance is
        // the message being filled.
        bm.a builder = bm.a().a(bm.b.STARTING).a(5000L).a(Arrays.asList(bu.a.b.WALKING, bu.a.b.STILL));
        bm built = builder.instance;
        // zzia holds the trigger's number from a(), not the enum itself, and zzic holds the
        // numbers of the activity types in the order given.
        assertEquals(bm.b.STARTING.a(), field(built, "zzia"));
        assertEquals(5000L, field(built, "zzib"));
        assertEquals(Arrays.asList(bu.a.b.WALKING.a(), bu.a.b.STILL.a()), field(built, "zzic"));

        // A second builder starts from the untouched default, not from the first builder's message.
        bm other = bm.a().a(bm.b.STOPPING).instance;
        // A builder that never set a duration or activity types leaves 0 and an empty list, which
        // also makes the two messages unequal.
        assertEquals(0L, field(other, "zzib"));
        assertEquals(0, ((List<?>) field(other, "zzic")).size());
        assertNotEquals(built, other);
    }

    @Test
    public void accountKeysCompareByNameAndNullAccountHasItsOwn() throws Exception {
        // Keys built from the same name are equal and hash alike.
        assertEquals(new cw("me@example.org"), new cw("me@example.org"));
        assertEquals(new cw("me@example.org").hashCode(), new cw("me@example.org").hashCode());
        assertNotEquals(new cw("me@example.org"), new cw("you@example.org"));
        // The static field a holds the key used for a null account. It equals a key built from its
        // marker name, but it differs from real account keys and has its own toString text.
        Object nullAccount = field(cw.class, "a");
        assertEquals(new cw("@@ContextManagerNullAccount@@"), nullAccount);
        assertNotEquals(new cw("me@example.org"), nullAccount);
        assertEquals("#account#", nullAccount.toString());
    }
}
