/*
 * Reapplies a stored tint list and tint mode to a CheckedTextView's check mark drawable. Each is
 * set only when its has-flag is true, and nothing happens when there is no drawable or neither
 * flag is set.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.widget.CheckedTextView;

public final class CheckedTextViewHelper {
    public boolean pendingRefresh;
    public ColorStateList tintList = null;
    public PorterDuff.Mode tintMode = null;
    public boolean hasTint = false;
    public boolean hasTintMode = false;
    public final CheckedTextView checkedTextView;

    public CheckedTextViewHelper(CheckedTextView checkedTextView) {
        this.checkedTextView = checkedTextView;
    }

    public final void applySupportTint() {
        Drawable checkMarkDrawable = checkedTextView.getCheckMarkDrawable();
        if (checkMarkDrawable != null && (hasTint || hasTintMode)) {
            // Mutating first keeps the tint from reaching other drawables that share the same
            // constant state.
            checkMarkDrawable = checkMarkDrawable.mutate();

            if (hasTint) {
                DrawableCompat.setTintList(checkMarkDrawable, tintList);
            }
            if (hasTintMode) {
                DrawableCompat.setTintMode(checkMarkDrawable, tintMode);
            }

            // The tinted drawable is synced to the view's current state, so state-based colours
            // show at once, and is then set back on the view.
            if (checkMarkDrawable.isStateful()) {
                checkMarkDrawable.setState(checkedTextView.getDrawableState());
            }

            checkedTextView.setCheckMarkDrawable(checkMarkDrawable);
        }
    }
}
