/*
 * One-method supplier; the tests use it to hand the loader a directory, or null.
 */
package deps;

public interface InstanceProvider {

    Object get();

}
