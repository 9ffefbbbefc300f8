/*
 * Mutable builder whose map is filled in place through values(). build wraps that same map without
 * copying it, so later puts still show up in the built config.
 */
package testing;

import java.util.HashMap;
import java.util.Map;

public final class LocalTestingConfigBuilder {

    private Map<String, String> values = new HashMap<>();

    /**
     * The map being filled.
     */
    public Map<String, String> values() {
        return values;
    }

    public LocalTestingConfigBuilder setValues(final Map<String, String> values) {
        this.values = values;
        return this;
    }

    public LocalTestingConfig build() {
        return new LocalTestingConfig(values);
    }

}
