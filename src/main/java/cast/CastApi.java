/*
 * Non-instantiable holder of Listener, the base class for cast event callbacks whose methods all
 * default to doing nothing.
 */
package cast;

import com.google.android.gms.cast.ApplicationMetadata;

/**
 * The cast API's callbacks.
 */
public final class CastApi {

    /**
     * The constructor is private, so no instance of this holder can be created from outside the
     * class.
     */
    private CastApi() {
    }

    /**
     * Every callback is a no-op by default, so subclasses override only the events they use.
     */
    public abstract static class Listener {

        public void onActiveInputStateChanged(int statusCode) {
        }

        public void onApplicationDisconnected(int errorCode) {
        }

        public void onApplicationMetadataChanged(ApplicationMetadata applicationMetadata) {
        }

        public void onApplicationStatusChanged() {
        }

        public void onStandbyStateChanged(int state) {
        }

        public void onVolumeChanged() {
        }

    }

}
