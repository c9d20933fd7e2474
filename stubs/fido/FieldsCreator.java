// Stand-in for the creators of the FIDO types that TypedParcelCreator has no index for: one object of the field format.
package fido;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.function.Function;
import java.util.function.IntFunction;

import safeparcel.FieldReader;

final class FieldsCreator<T> implements Parcelable.Creator<T> {
    /** Field id i has kind kinds.charAt(i): s string, b byte array, z boolean, i int; other ids are skipped. */
    private final String kinds;
    private final Function<Object[], T> build;
    private final IntFunction<T[]> array;

    FieldsCreator(String kinds, Function<Object[], T> build, IntFunction<T[]> array) {
        this.kinds = kinds;
        this.build = build;
        this.array = array;
    }

    @Override
    public T createFromParcel(Parcel parcel) {
        Object[] values = new Object[kinds.length()];
        int end = FieldReader.readHeader(parcel);
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char id = (char) header;
            switch (id < kinds.length() ? kinds.charAt(id) : '-') {
                case 's': values[id] = FieldReader.readString(header, parcel); break;
                case 'b': values[id] = FieldReader.readByteArray(header, parcel); break;
                case 'z': values[id] = FieldReader.readBoolean(header, parcel); break;
                case 'i': values[id] = FieldReader.readIntegerObject(header, parcel); break;
                default: FieldReader.skipField(header, parcel);
            }
        }
        FieldReader.checkEnd(end, parcel);
        return build.apply(values);
    }

    @Override
    public T[] newArray(int size) {
        return array.apply(size);
    }
}
