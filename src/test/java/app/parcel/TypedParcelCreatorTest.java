package app.parcel;

import static org.junit.Assert.*;

import android.os.BadParcelableException;
import android.os.Binder;
import android.os.Parcel;

import com.google.android.gms.fido.common.Transport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import fido.*;

@RunWith(RobolectricTestRunner.class)
public class TypedParcelCreatorTest {
    private static final int[] PLAIN_TYPES = {1, 2, 15, 17, 18, 21, 23};
    private static final String[] PLAIN = {"usb", "platform", "public-key", "required", "present", "discouraged", "direct"};
    private Parcel p = Parcel.obtain();

    /** Writes field id (0: an object header) holding what body writes; the header's high 16 bits give its size. */
    private void f(int id, Runnable body) {
        p.writeInt(id);
        int start = p.dataPosition();
        body.run();
        int end = p.dataPosition();
        p.setDataPosition(start - 4);
        p.writeInt(id | (end - start) << 16);
        p.setDataPosition(end);
    }

    private Object read(int type) {
        p.setDataPosition(0);
        return new TypedParcelCreator(type).createFromParcel(p);
    }

    @Test
    public void serviceBinderInfoSkipsUnknownFieldsTakesTheLaterValueAndStopsAtItsEnd() {
        Binder binder = new Binder();
        f(0, () -> {
            f(1, () -> p.writeString("old"));
            f(9, () -> p.writeLong(5));
            f(2, () -> p.writeStrongBinder(binder));
            f(4, () -> p.writeInt(1));
            f(1, () -> p.writeString("svc"));
        });
        p.writeInt(77);
        ServiceBinderInfo info = (ServiceBinderInfo) read(0);
        assertEquals("svc", info.name);
        assertSame(binder, info.binder);
        assertFalse(info.firstFlag);
        assertTrue(info.secondFlag);
        assertEquals(77, p.readInt());
    }

    @Test
    public void aFieldRunningPastTheObjectsEndFails() {
        p.writeInt(4 << 16);
        p.writeInt(9 | 8 << 16);
        p.writeLong(0);
        assertThrows(BadParcelableException.class, () -> read(0));
    }
}
