/*
 * One-method callback that is handed an Operation through onComplete.
 */
package async;

public interface CompletionListener {

    void onComplete(Operation operation);

}
