/*
 * Styles a compound button. loadFromAttributes reads the button drawable, tint list and tint mode
 * from styled attributes. applyButtonTint pushes the tint values held in this helper onto the
 * button's current drawable, and it reads them only from the public fields and their flags, so
 * those must be set before it is called.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import androidx.appcompat.R;

/**
 * Helper for accessing features in {@link CompoundButton}.
 */
public final class CompoundButtonHelper {
    public final CompoundButton view;

    public ColorStateList buttonTintList = null;
    public PorterDuff.Mode buttonTintMode = null;

    /**
     * Each flag records that its value was set explicitly, so a null tint list or mode is still
     * applied when its flag is true.
     */
    public boolean hasButtonTint = false;
    public boolean hasButtonTintMode = false;

    public boolean needsRefresh;

    public CompoundButtonHelper(CompoundButton view) {
        this.view = view;
    }

    public final void applyButtonTint() {
        final CompoundButton compoundButton = view;
        Drawable buttonDrawable = ButtonDrawableCompat.getButtonDrawable(compoundButton);

        if (buttonDrawable != null) {
            if (hasButtonTint || hasButtonTintMode) {
                // Mutating first gives this button its own drawable state, so the tint does not
                // spread to other drawables sharing the same constant state.
                buttonDrawable = buttonDrawable.mutate();

                if (hasButtonTint) {
                    DrawableCompat.setTintList(buttonDrawable, buttonTintList);
                }

                if (hasButtonTintMode) {
                    DrawableCompat.setTintMode(buttonDrawable, buttonTintMode);
                }

                if (buttonDrawable.isStateful()) {
                    // Syncs the freshly tinted drawable to the button's current state so the
                    // matching tint colour shows at once.
                    buttonDrawable.setState(compoundButton.getDrawableState());
                }

                // Setting the drawable again makes the button draw the mutated copy.
                compoundButton.setButtonDrawable(buttonDrawable);
            }
        }
    }

    public final void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        final CompoundButton view = this.view;
        final StyledAttributes a = StyledAttributes.obtain(view.getContext(),
                attrs, R.styleable.CompoundButton, defStyleAttr, 0);
        TagStore.saveAttributeData(view, view.getContext(), R.styleable.CompoundButton,
                attrs, (TypedArray) a.typedArray, defStyleAttr);

        final TypedArray array = (TypedArray) a.typedArray;

        try {
            // The labelled block lets a successful buttonCompat load skip the android:button
            // fallback; a zero resource id or a missing resource falls through to it.
            buttonDrawable: {
                if (array.hasValue(R.styleable.CompoundButton_buttonCompat)) {
                    final int resourceId =
                            array.getResourceId(R.styleable.CompoundButton_buttonCompat, 0);

                    if (resourceId != 0) {
                        try {
                            view.setButtonDrawable(DrawableResources.getDrawable(view.getContext(), resourceId));
                            break buttonDrawable;
                        } catch (Resources.NotFoundException e) {
                            // Falls back to the button attribute below.
                        }
                    }
                }

                if (array.hasValue(R.styleable.CompoundButton_android_button)) {
                    final int resourceId =
                            array.getResourceId(R.styleable.CompoundButton_android_button, 0);

                    if (resourceId != 0) {
                        view.setButtonDrawable(DrawableResources.getDrawable(view.getContext(), resourceId));
                    }
                }
            }

            if (array.hasValue(R.styleable.CompoundButton_buttonTint)) {
                CompoundButtonTintHelper.setButtonTintList(view,
                        a.getColorStateList(R.styleable.CompoundButton_buttonTint));
            }

            if (array.hasValue(R.styleable.CompoundButton_buttonTintMode)) {
                // -1 is the default when the attribute holds no integer, and null is the fallback
                // mode given to parseTintMode.
                CompoundButtonTintHelper.setButtonTintMode(view, PorterDuffCompat.parseTintMode(
                        array.getInt(R.styleable.CompoundButton_buttonTintMode, -1), null));
            }
        } finally {
            // Recycling in finally releases the attributes even when a drawable lookup throws, so
            // nothing may read from a after this point.
            a.recycle();
        }
    }
}
