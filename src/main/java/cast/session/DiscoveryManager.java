/*
 * Keeps a reference to its owning CastRuntime and shares one logger tagged DiscoveryManager.
 */
package cast.session;

import logging.CastLogger;

public final class DiscoveryManager {

    public static final CastLogger LOGGER = new CastLogger("DiscoveryManager");

    public final CastRuntime owner;

    public DiscoveryManager(final CastRuntime owner) {
        this.owner = owner;
    }

}
