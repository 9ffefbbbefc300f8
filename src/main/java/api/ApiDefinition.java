/*
 * Declares an empty API marker type and, nested in it, an empty Client marker type that client
 * classes implement.
 */
package api;

/**
 * An API that clients connect to.
 */
public interface ApiDefinition {

    interface Client {
    }

}
