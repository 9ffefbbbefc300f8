// Stand-in: the safe parcel reader, written from CastOptionsCreator's calls. An object is an object
// header, then its fields; every header holds an id in its low 16 bits and the size of what follows
// in its high 16 bits. The object header's id is OBJECT_HEADER.
package com.google.android.gms.common.internal.safeparcel;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.function.Function;

public final class SafeParcelReader {

    public static final int OBJECT_HEADER = 0x4F42;

    private SafeParcelReader() {
    }

    /**
     * Reads the object header and returns the position where the object's fields end.
     */
    public static int validateObjectHeader(final Parcel parcel) {
        final int header = parcel.readInt();
        if ((char) header != OBJECT_HEADER) {
            throw new BadParcelableException("No object header");
        }
        // The size is always the high 16 bits here; the real reader reads it from the next int
        // when those bits are all ones.
        final int end = parcel.dataPosition() + (header >>> 16);
        if (end > parcel.dataSize()) {
            throw new BadParcelableException("Object runs past the parcel");
        }
        return end;
    }

    /**
     * Each read below leaves the parcel at the end of its field, as the field's size gives it. An
     * object field of size 0 is null.
     */
    public static String createString(final Parcel parcel, final int header) {
        return header >>> 16 == 0 ? null : read(parcel, header, Parcel::readString);
    }

    public static ArrayList<String> createStringList(final Parcel parcel, final int header) {
        return header >>> 16 == 0 ? null : read(parcel, header, Parcel::createStringArrayList);
    }

    public static <T> T createParcelable(final Parcel parcel, final int header, final Parcelable.Creator<T> creator) {
        return header >>> 16 == 0 ? null : read(parcel, header, creator::createFromParcel);
    }

    public static boolean readBoolean(final Parcel parcel, final int header) {
        // No size check here; the real reader throws when a boolean, int or double field has the
        // wrong size.
        return read(parcel, header, Parcel::readInt) != 0;
    }

    public static double readDouble(final Parcel parcel, final int header) {
        return read(parcel, header, Parcel::readDouble);
    }

    public static int readInt(final Parcel parcel, final int header) {
        return read(parcel, header, Parcel::readInt);
    }

    public static void skipUnknownField(final Parcel parcel, final int header) {
        read(parcel, header, p -> null);
    }

    /**
     * Fails unless the reads stopped exactly at the object's end.
     */
    public static void ensureAtEnd(final Parcel parcel, final int end) {
        if (parcel.dataPosition() != end) {
            throw new BadParcelableException("Reads did not stop at the object's end");
        }
    }

    private static <T> T read(final Parcel parcel, final int header, final Function<Parcel, T> reader) {
        final int start = parcel.dataPosition();
        final T value = reader.apply(parcel);
        parcel.setDataPosition(start + (header >>> 16));
        return value;
    }

}
