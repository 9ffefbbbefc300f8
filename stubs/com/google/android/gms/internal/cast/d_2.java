// Stand-in: the cast framework's app visibility listener.
package com.google.android.gms.internal.cast;

public interface d_2 {

    void a();

    void zza();

}
