// Stand-in: a cast framework task that TaskDispatcher runs.
package com.google.android.gms.internal.cast;

public interface t_2 {

    void n();

}
