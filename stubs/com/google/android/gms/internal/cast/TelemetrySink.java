// Stand-in: the remote telemetry service: it keeps each message it is sent, with its code.
package com.google.android.gms.internal.cast;

import java.util.ArrayList;
import java.util.List;

public final class TelemetrySink {

    public final List<m2_2> messages = new ArrayList<>();
    public final List<Integer> codes = new ArrayList<>();

    public synchronized void a(final m2_2 message, final int code) {
        messages.add(message);
        codes.add(code);
    }

}
