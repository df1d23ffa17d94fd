/*
 * Gives a transition a fixed epicenter rectangle. Mode 0 returns the stored Rect as is, null or
 * empty included; any other mode returns null for a null or empty Rect.
 */
package unnamed;

import android.graphics.Rect;
import android.transition.Transition;

public final class EpicenterRectCallback extends Transition.EpicenterCallback {
    public final Rect epicenter;
    /**
     * Only 0 is special-cased; every other value takes the checked path.
     */
    public final int mode;

    public EpicenterRectCallback(int mode, Rect rect) {
        this.mode = mode;
        this.epicenter = rect;
    }

    @Override
    public final Rect onGetEpicenter(Transition transition) {
        switch (this.mode) {
            case 0:
                return this.epicenter;
            default:
                Rect rect = this.epicenter;
                if (rect == null || rect.isEmpty()) {
                    return null;
                }
                return this.epicenter;
        }
    }
}
