/*
 * Wraps a new unfinished Operation, which setResult completes as successful with the given value.
 */
package async;

/**
 * Makes an operation and finishes it when the result is set.
 */
public final class ResultSource {

    public final Operation operation = new Operation();

    public void setResult(final Object result) {
        operation.succeed(result);
    }

}
