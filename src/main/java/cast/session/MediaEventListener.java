package cast.session;

/**
 * Gives every media event an empty default, so subclasses override only the events they need.
 */
public abstract class MediaEventListener {

    @SuppressWarnings("unused")
    public void onProgressChanged(int currentMs, int durationMs) {
    }

    @SuppressWarnings("unused")
    public void onStateChanged(int state) {
    }

    @SuppressWarnings("unused")
    public void onErrorChanged(int error) {
    }
}
