/*
 * Immutable value of three ints; StateUpdateTask builds a new instance instead of changing an
 * existing one.
 */
package install;

/**
 * A split-install session's id, status and error code.
 */
public final class InstallSessionState {

    public final int sessionId;
    public final int status;
    public final int errorCode;

    public InstallSessionState(final int sessionId, final int status, final int errorCode) {
        this.sessionId = sessionId;
        this.status = status;
        this.errorCode = errorCode;
    }

}
