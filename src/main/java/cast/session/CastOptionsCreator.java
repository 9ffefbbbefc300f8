/*
 * Rebuilds a CastOptions from a SafeParcelable parcel by reading tagged fields until the object's
 * end offset. Each field's header carries its id, which picks the local variable to fill. Fields
 * may arrive in any order, absent ones keep the defaults set before the loop, and ids outside 2 to
 * 16 are skipped. The collected values are then passed to the CastOptions constructor in field-id
 * order.
 */
package cast.session;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.LaunchOptions;
import com.google.android.gms.cast.framework.CastOptions;
import com.google.android.gms.cast.framework.media.CastMediaOptions;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class CastOptionsCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(final Parcel parcel) {
        // Reads the object header and returns the parcel position where this object's data ends.
        // The loop must stop there.
        final int end = SafeParcelReader.validateObjectHeader(parcel);
        String string2 = null;
        ArrayList stringList3 = null;
        LaunchOptions launchOptions = null;
        CastMediaOptions castMediaOptions = null;
        ArrayList stringList13 = null;
        double double9 = 0.0;
        boolean bool4 = false;
        boolean bool6 = false;
        boolean bool8 = false;
        boolean bool10 = false;
        boolean bool11 = false;
        boolean bool12 = false;
        boolean bool14 = false;
        int int15 = 0;
        boolean bool16 = false;
        while (parcel.dataPosition() < end) {
            final int header = parcel.readInt();
            // The cast to char keeps the low 16 bits of the header, which hold the field id; the
            // high bits hold the size. For example, a header of 0x00040004 yields id 4 and sets
            // bool4.
            switch ((char)header) {
                case 2: {
                    string2 = SafeParcelReader.createString(parcel, header);
                    break;
                }
                case 3: {
                    stringList3 = SafeParcelReader.createStringList(parcel, header);
                    break;
                }
                case 4: {
                    bool4 = SafeParcelReader.readBoolean(parcel, header);
                    break;
                }
                case 5: {
                    launchOptions = SafeParcelReader.createParcelable(parcel, header, LaunchOptions.CREATOR);
                    break;
                }
                case 6: {
                    bool6 = SafeParcelReader.readBoolean(parcel, header);
                    break;
                }
                case 7: {
                    castMediaOptions = SafeParcelReader.createParcelable(parcel, header, CastMediaOptions.CREATOR);
                    break;
                }
                case 8: {
                    bool8 = SafeParcelReader.readBoolean(parcel, header);
                    break;
                }
                case 9: {
                    double9 = SafeParcelReader.readDouble(parcel, header);
                    break;
                }
                case 10: {
                    bool10 = SafeParcelReader.readBoolean(parcel, header);
                    break;
                }
                case 11: {
                    bool11 = SafeParcelReader.readBoolean(parcel, header);
                    break;
                }
                case 12: {
                    bool12 = SafeParcelReader.readBoolean(parcel, header);
                    break;
                }
                case 13: {
                    stringList13 = SafeParcelReader.createStringList(parcel, header);
                    break;
                }
                case 14: {
                    bool14 = SafeParcelReader.readBoolean(parcel, header);
                    break;
                }
                case 15: {
                    int15 = SafeParcelReader.readInt(parcel, header);
                    break;
                }
                case 16: {
                    bool16 = SafeParcelReader.readBoolean(parcel, header);
                    break;
                }
                // Ids with no case here are skipped using their encoded size, so the fields that
                // follow are still read from the right position.
                default: {
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
                }
            }
        }
        // Throws if reading did not finish exactly at end, which catches a field read with the
        // wrong size.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new CastOptions(string2, stringList3, bool4, launchOptions, bool6, castMediaOptions, bool8, double9, bool10, bool11, bool12, stringList13, bool14, int15, bool16);
    }

    @Override
    public final Object[] newArray(final int size) {
        // Supports Parcelable array creation; the entries start as null.
        return new CastOptions[size];
    }

}
