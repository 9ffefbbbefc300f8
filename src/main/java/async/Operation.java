/*
 * Holds the outcome of a one-shot operation in four fields that stay at their defaults until
 * something finishes it. The static failed factory returns an operation that is already complete,
 * and the package-private succeed, which ResultSource calls, marks it complete and successful with
 * a result.
 */
package async;

/**
 * An operation that finishes once, either successfully with a result or failed with an error
 * code. Until then it is unfinished.
 */
public final class Operation {

    private boolean complete;
    private boolean successful;
    private Object result;
    private int errorCode;

    /**
     * A failed operation keeps successful false and result null, so isSuccessful alone tells
     * failure from success.
     */
    public static Operation failed(final int errorCode) {
        final Operation operation = new Operation();
        operation.complete = true;
        operation.errorCode = errorCode;
        return operation;
    }

    final void succeed(final Object result) {
        complete = true;
        successful = true;
        this.result = result;
    }

    public boolean isComplete() {
        return complete;
    }

    public boolean isSuccessful() {
        return successful;
    }

    public Object getResult() {
        return result;
    }

    public int getErrorCode() {
        return errorCode;
    }

}
