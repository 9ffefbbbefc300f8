// Stand-in: the cast framework's session callback.
package com.google.android.gms.internal.cast;

/**
 * The callback made for a d0_2 and registered with its session handler.
 */
public final class c0_2 {

    public final d0_2 a;

    public c0_2(final d0_2 a) {
        this.a = a;
    }

}
