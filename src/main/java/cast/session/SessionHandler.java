/*
 * Appends each registered callback to a public list in registration order; duplicates and null are
 * kept as separate entries.
 */
package cast.session;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the callbacks registered with it.
 */
public final class SessionHandler {

    public final List<Object> callbacks = new ArrayList<>();

    public void register(final Object callback) {
        callbacks.add(callback);
    }

}
