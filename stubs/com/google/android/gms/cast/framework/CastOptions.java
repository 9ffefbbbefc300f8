// Stand-in: the cast framework's options.
package com.google.android.gms.cast.framework;

import com.google.android.gms.cast.LaunchOptions;
import com.google.android.gms.cast.framework.media.CastMediaOptions;

import java.util.List;

/**
 * The options read from a parcel, each named by its field id.
 */
public final class CastOptions {

    /**
     * Fields are public and named by id here; the real CastOptions keeps them behind getters such
     * as getReceiverApplicationId and is built with CastOptions.Builder.
     */
    public final String string2;
    public final List<String> stringList3;
    public final boolean bool4;
    public final LaunchOptions launchOptions;
    public final boolean bool6;
    public final CastMediaOptions castMediaOptions;
    public final boolean bool8;
    public final double double9;
    public final boolean bool10;
    public final boolean bool11;
    public final boolean bool12;
    public final List<String> stringList13;
    public final boolean bool14;
    public final int int15;
    public final boolean bool16;

    public CastOptions(final String string2, final List<String> stringList3, final boolean bool4,
            final LaunchOptions launchOptions, final boolean bool6, final CastMediaOptions castMediaOptions,
            final boolean bool8, final double double9, final boolean bool10, final boolean bool11,
            final boolean bool12, final List<String> stringList13, final boolean bool14, final int int15,
            final boolean bool16) {
        this.string2 = string2;
        this.stringList3 = stringList3;
        this.bool4 = bool4;
        this.launchOptions = launchOptions;
        this.bool6 = bool6;
        this.castMediaOptions = castMediaOptions;
        this.bool8 = bool8;
        this.double9 = double9;
        this.bool10 = bool10;
        this.bool11 = bool11;
        this.bool12 = bool12;
        this.stringList13 = stringList13;
        this.bool14 = bool14;
        this.int15 = int15;
        this.bool16 = bool16;
    }

}
