// Stand-in: the cast framework's session owner.
package com.google.android.gms.internal.cast;

import cast.session.SessionHandler;
import logging.CastLogger;

public final class d0_2 {

    public static final CastLogger i = new CastLogger("SessionOwner");

    public final SessionHandler f;

    public d0_2(final SessionHandler f) {
        this.f = f;
    }

}
