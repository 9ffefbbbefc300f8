/*
 * Empty abstract class that declares no members.
 */
package cast.session;

public abstract class SessionListenerStub {
}
