/*
 * Wraps a string map. DEFAULT holds one shared immutable empty map, and the tests compare results
 * with DEFAULT by identity when no config was read.
 */
package testing;

import java.util.Collections;
import java.util.Map;

/**
 * The values of a local testing config.
 */
public final class LocalTestingConfig {

    public static final LocalTestingConfig DEFAULT = new LocalTestingConfig(Collections.emptyMap());

    public final Map<String, String> values;

    public LocalTestingConfig(final Map<String, String> values) {
        this.values = values;
    }

}
