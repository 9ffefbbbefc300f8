// Stand-in: the cast framework's message builder.
package com.google.android.gms.internal.cast;

/**
 * Builds the message h, which its setters change in place.
 */
public final class z5_2 {

    public final Object h;

    public z5_2(final Object h) {
        this.h = h;
    }

    /**
     * Readies h for a change. h is not shared before c() hands it out, so there is nothing to copy.
     */
    public void e() {
    }

    public Object c() {
        return h;
    }

}
