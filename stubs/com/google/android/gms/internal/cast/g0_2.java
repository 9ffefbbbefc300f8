// Stand-in: the cast framework's image holder.
package com.google.android.gms.internal.cast;

import android.view.View;
import android.widget.ImageView;

/**
 * An image view and the placeholder shown until its image is loaded.
 */
public final class g0_2 {

    public final ImageView b;
    public final View e;

    public g0_2(final ImageView b, final View e) {
        this.b = b;
        this.e = e;
    }

}
