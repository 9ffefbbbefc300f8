/*
 * Callbacks for verification, an int error code and completion of an install.
 */
package install;

public interface InstallCallback {

    void onVerified();

    void onError(int errorCode);

    void onComplete();

}
