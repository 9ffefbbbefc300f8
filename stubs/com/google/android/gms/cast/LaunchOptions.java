// Stand-in: the cast framework's launch options. It holds nothing: its parcelled form is skipped by
// the field's size.
package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;

public final class LaunchOptions implements Parcelable {

    public static final Creator<LaunchOptions> CREATOR = new Creator<LaunchOptions>() {
        @Override
        public LaunchOptions createFromParcel(final Parcel parcel) {
            return new LaunchOptions();
        }

        @Override
        public LaunchOptions[] newArray(final int size) {
            return new LaunchOptions[size];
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
