// Stand-in: the connection result.
package com.google.android.gms.common;

public final class ConnectionResult {

    /**
     * Public here; the real class exposes it through getErrorCode.
     */
    public final int errorCode;

    public ConnectionResult(final int errorCode) {
        this.errorCode = errorCode;
    }

}
