// Stand-in: the cast framework's status code map holder.
package com.google.android.gms.internal.cast;

import android.os.Bundle;

import java.util.Map;

public final class g_2 {

    /**
     * The status code map last read from a bundle.
     */
    public static Map<Integer, Integer> codes;

    private g_2() {
    }

    public static void a(final Bundle bundle, final String key) {
        codes = (Map<Integer, Integer>) bundle.getSerializable(key);
    }

}
