/*
 * Empty final class that declares no fields or methods.
 */
package cast.session;

public final class CastRuntime {
}
