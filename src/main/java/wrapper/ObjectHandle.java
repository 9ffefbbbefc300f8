package wrapper;

import android.os.IInterface;

/**
 * A binder-side handle on an object of this process.
 */
public interface ObjectHandle extends IInterface {
}
