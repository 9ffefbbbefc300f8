/*
 * One-method callback that is handed a result object through onSuccess.
 */
package async;

public interface SuccessListener {

    void onSuccess(Object result);

}
