/*
 * View holder wrapping one view; its static viewType is fixed at 0.
 */
package unnamed;

import android.view.View;

public final class ProgressViewHolder extends BaseViewHolder {
    public static final int viewType;

    static {
        viewType = 0;
    }

    public ProgressViewHolder(View view) {
        super(view);
    }
}
