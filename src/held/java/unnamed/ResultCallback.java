/*
 * Callback that receives a value together with a result.
 */
package unnamed;

public interface ResultCallback {

    void onResult(Object value, CallbackResult result);
}
