// Stand-in: the cast framework's media options. It holds nothing: its parcelled form is skipped by
// the field's size.
package com.google.android.gms.cast.framework.media;

import android.os.Parcel;
import android.os.Parcelable;

public final class CastMediaOptions implements Parcelable {

    public static final Creator<CastMediaOptions> CREATOR = new Creator<CastMediaOptions>() {
        @Override
        public CastMediaOptions createFromParcel(final Parcel parcel) {
            return new CastMediaOptions();
        }

        @Override
        public CastMediaOptions[] newArray(final int size) {
            return new CastMediaOptions[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel parcel, final int flags) {
    }

}
