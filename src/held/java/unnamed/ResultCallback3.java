/*
 * Binder-style interface that delivers one CallResult through onResult.
 */
package unnamed;

import android.os.IInterface;

public interface ResultCallback3 extends IInterface {
    void onResult(CallResult result);
}
