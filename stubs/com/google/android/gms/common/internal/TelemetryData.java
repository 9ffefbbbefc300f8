// Stand-in: the telemetry data.
package com.google.android.gms.common.internal;

import android.os.Parcel;
import android.os.Parcelable;

public final class TelemetryData implements Parcelable {

    public final int version;

    public TelemetryData(final int version) {
        this.version = version;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel parcel, final int flags) {
        // A bare int and no CREATOR, unlike the real safe-parcelled class.
        parcel.writeInt(version);
    }

}
