/*
 * Abstract client whose subclasses return their service object from getService.
 */
package common;

/**
 * A client of a bound service.
 */
public abstract class ServiceClient {

    public abstract Object getService();

}
