/*
 * One-method task whose execute receives a boolean named immediate.
 */
package cast.usage;

public interface DeferredTask {

    void execute(boolean immediate);

}
