// Stand-in: the cast framework's session owner.
package com.google.android.gms.internal.cast;

import cast.session.SessionHandler;

public final class d0_2 {

    public final SessionHandler f;

    public d0_2(final SessionHandler f) {
        this.f = f;
    }

}
