/*
 * Base session that records whether it ended and with which error. It owns one WrappedObject
 * around itself, made when the session is constructed, so every getWrapper call returns the same
 * binder handle.
 */
package cast.session;

import wrapper.ObjectHandle;
import wrapper.WrappedObject;

/**
 * A session with a cast device. It records when it ends and with which error.
 */
public abstract class Session {

    private final WrappedObject<Session> wrapper = new WrappedObject<>(this);
    private boolean ended;
    private int endError;

    /**
     * The handle that the host receives for this session.
     */
    public ObjectHandle getWrapper() {
        return wrapper;
    }

    public void notifySessionEnded(final int error) {
        ended = true;
        endError = error;
    }

    public boolean isEnded() {
        return ended;
    }

    public int getEndError() {
        return endError;
    }

}
