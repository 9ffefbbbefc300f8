// Stand-in: the cast framework's feature list.
package com.google.android.gms.internal.cast;

public enum zzln {

    MEDIA_ROUTE_BUTTON(1),
    MINI_CONTROLLER(2),
    EXPANDED_CONTROLLER(3);

    private final int number;

    zzln(final int number) {
        this.number = number;
    }

    public int zza() {
        return number;
    }

}
