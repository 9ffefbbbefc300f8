/*
 * Empty abstract base class that declares no members.
 */
package cast.session;

public abstract class CastSessionCallbackBase {
}
