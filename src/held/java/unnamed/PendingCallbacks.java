/*
 * Pairs a callback source with a list of pending entries that starts empty.
 */
package unnamed;

import java.util.ArrayList;

public final class PendingCallbacks {

    public final CallbackSource source;
    public final ArrayList pending = new ArrayList<>();

    public PendingCallbacks(CallbackSource source) {
        this.source = source;
    }
}
