/*
 * Runnable that captures a manager, a base state, and the new status and error code. When run, it
 * keeps only the base state's session id.
 */
package install;

/**
 * Gives the manager's listeners the session's state with a new status and error code.
 */
public final class StateUpdateTask implements Runnable {

    public final InstallManager manager;
    public final InstallSessionState state;
    public final int status;
    public final int errorCode;

    public StateUpdateTask(final InstallManager manager, final InstallSessionState state, final int status, final int errorCode) {
        this.manager = manager;
        this.state = state;
        this.status = status;
        this.errorCode = errorCode;
    }

    @Override
    public void run() {
        // The passed-in state stays as it was, since its fields are final; listeners receive a new
        // instance.
        manager.listeners.dispatch(new InstallSessionState(state.sessionId, status, errorCode));
    }

}
