// Stand-in: the cast framework's app visibility listener service.
package com.google.android.gms.internal.cast;

import java.util.HashSet;
import java.util.Set;

import cast.session.AppVisibilityListenerStub;

public final class e_2 extends AppVisibilityListenerStub {

    public final Set<d_2> b = new HashSet<>();

}
