/*
 * One-method listener that is handed an InstallSessionState on each update.
 */
package listeners;

import install.InstallSessionState;

public interface StateUpdateListener {

    void onStateUpdate(InstallSessionState state);

}
