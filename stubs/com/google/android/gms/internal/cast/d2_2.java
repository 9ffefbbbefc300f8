// Stand-in: the cast framework's feature usage report message.
package com.google.android.gms.internal.cast;

public final class d2_2 {

    public String reportKey;
    public String applicationId;

    public static z5_2 l() {
        return new z5_2(new d2_2());
    }

    public static void o(final d2_2 message, final String reportKey) {
        message.reportKey = reportKey;
    }

    public static void n(final d2_2 message, final String applicationId) {
        message.applicationId = applicationId;
    }

}
