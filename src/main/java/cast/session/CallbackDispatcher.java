/*
 * Adapts one object to four callback interfaces, and each method casts the shared target field to
 * the type it needs. The constructor chosen decides which methods work. The no-arg form makes
 * target a HashSet for dispatch, while the other form takes a SplitCopyTask, CastSessionHolder,
 * g0_2 or InstallManagerModule. Calling a method with any other target throws ClassCastException.
 */
package cast.session;

import android.graphics.Bitmap;
import android.view.View;

import com.google.android.gms.internal.cast.g0_2;

import java.io.File;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import async.CompletionListener;
import async.Operation;
import deps.InstanceProvider;
import imaging.BitmapCallback;
import install.InstallManager;
import install.InstallManagerModule;
import install.InstallSessionState;
import listeners.StateUpdateListener;
import splits.ExtractedEntry;
import splits.FileExtractionListener;

public final class CallbackDispatcher implements
    BitmapCallback,
    FileExtractionListener,
    CompletionListener,
    InstanceProvider {

    public final Object target;

    public CallbackDispatcher(final Object target) {
        this.target = target;
    }

    public CallbackDispatcher() {
        target = new HashSet();
    }

    @Override
    public void onFileExtracted(ExtractedEntry entry, File file, boolean written) {
        // Records every extracted file in the task's set. The task's flag is cleared once any file
        // reports written as false, and later true results never set it back.
        final SplitCopyTask task = (SplitCopyTask) target;
        ((Set) task.intent).add(file);
        if (!written) {
            ((AtomicBoolean) task.context).set(false);
        }
    }

    /**
     * Synchronized on this dispatcher, so concurrent dispatches run one at a time. A listener
     * added to the set during iteration can make the iterator throw
     * ConcurrentModificationException.
     */
    public synchronized void dispatch(final InstallSessionState event) {
        for (final StateUpdateListener listener : (Set<StateUpdateListener>) target) {
            listener.onStateUpdate(event);
        }
    }

    @Override
    public void onComplete(final Operation operation) {
        CastSession.handleOperationResult(((CastSessionHolder) target).session, "joinApplication", operation);
    }

    @Override
    public void onBitmapLoaded(final Bitmap bitmap) {
        if (bitmap != null) {
            final g0_2 imageHolder = (g0_2) target;
            final View view = imageHolder.e;
            if (view != null) {
                // The view is hidden but keeps its layout space. A null bitmap changes nothing.
                view.setVisibility(View.INVISIBLE);
            }
            imageHolder.b.setVisibility(View.VISIBLE);
            imageHolder.b.setImageBitmap(bitmap);
        }
    }

    @Override
    public Object get() {
        final InstallManager manager = InstallManager.getInstance(((InstallManagerModule) target).context);
        if (manager != null) {
            return manager;
        }
        // Throws instead of returning null, so this provider never yields null.
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }

}
