/*
 * Empty final class; the tests pass an instance of it to LocalTestingConfigLoader's constructor.
 */
package cast.session;

public final class CastConfigHolder {
}
