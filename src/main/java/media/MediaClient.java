/*
 * One-method interface; the tests implement it with lambdas that record the call.
 */
package media;

/**
 * The caller's media client, told when its session connects.
 */
public interface MediaClient {

    void onSessionConnected();

}
