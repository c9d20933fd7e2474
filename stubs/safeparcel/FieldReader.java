// Stand-in for the field-format parcel reader: an object header giving its size, then fields (header: id in the low 16 bits, size in the high 16).
package safeparcel;

import android.os.BadParcelableException;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.function.Supplier;

public final class FieldReader {
    private FieldReader() {}

    public static int readSize(int header, Parcel parcel) {
        return header >>> 16;
    }

    /** Reads an object header and returns the position where the object ends. */
    public static int readHeader(Parcel parcel) {
        int header = parcel.readInt();
        int end = parcel.dataPosition() + readSize(header, parcel);
        if (end > parcel.dataSize()) {
            throw new BadParcelableException("object ends at " + end + ", past the parcel's end " + parcel.dataSize());
        }
        return end;
    }

    public static void checkEnd(int end, Parcel parcel) {
        if (parcel.dataPosition() != end) {
            throw new BadParcelableException("object read up to " + parcel.dataPosition() + ", but it ends at " + end);
        }
    }

    public static void checkSize(Parcel parcel, int header, int expected) {
        if (readSize(header, parcel) != expected) {
            throw new BadParcelableException("field " + (int) (char) header + " has " + readSize(header, parcel)
                    + " bytes, not " + expected);
        }
    }

    public static void skipField(int header, Parcel parcel) {
        parcel.setDataPosition(parcel.dataPosition() + readSize(header, parcel));
    }

    public static boolean readBoolean(int header, Parcel parcel) {
        return readInt(header, parcel) != 0;
    }

    public static int readInt(int header, Parcel parcel) {
        checkSize(parcel, header, 4);
        return parcel.readInt();
    }

    public static long readLong(int header, Parcel parcel) {
        checkSize(parcel, header, 8);
        return parcel.readLong();
    }

    public static Integer readIntegerObject(int header, Parcel parcel) {
        return read(header, parcel, 4, parcel::readInt);
    }

    public static Long readLongObject(int header, Parcel parcel) {
        return read(header, parcel, 8, parcel::readLong);
    }

    public static Double readDoubleObject(int header, Parcel parcel) {
        return read(header, parcel, 8, parcel::readDouble);
    }

    public static String readString(int header, Parcel parcel) {
        return read(header, parcel, -1, parcel::readString);
    }

    public static IBinder readBinder(int header, Parcel parcel) {
        return read(header, parcel, -1, parcel::readStrongBinder);
    }

    public static byte[] readByteArray(int header, Parcel parcel) {
        return read(header, parcel, -1, parcel::createByteArray);
    }

    public static <T> T readParcelable(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return read(header, parcel, -1, () -> creator.createFromParcel(parcel));
    }

    public static <T> ArrayList<T> readTypedList(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return read(header, parcel, -1, () -> parcel.createTypedArrayList(creator));
    }

    /** An empty field is null; otherwise the value is read (its size checked when fixed) and the field left at its end. */
    private static <T> T read(int header, Parcel parcel, int fixedSize, Supplier<T> value) {
        int size = readSize(header, parcel);
        if (size == 0) return null;
        if (fixedSize >= 0) checkSize(parcel, header, fixedSize);
        int start = parcel.dataPosition();
        T result = value.get();
        parcel.setDataPosition(start + size);
        return result;
    }
}
