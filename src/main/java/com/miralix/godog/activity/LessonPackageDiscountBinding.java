/*
 * Holds typed references to the views of activity_lesson_package_discount: an exit button and a
 * frame that hosts a fragment, under a root ConstraintLayout. inflate creates the layout,
 * optionally adds it to a parent, and hands its root to bind. bind finds both views by id and
 * builds the binding only if both are present. getRoot returns the root for display.
 */
package com.miralix.godog.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miralix.godog.R;

/** Views of activity_lesson_package_discount. */
public final class LessonPackageDiscountBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView alpdExitButton;

    @NonNull
    public final FrameLayout alpdFragmentContainer;

    private LessonPackageDiscountBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView alpdExitButton, @NonNull FrameLayout alpdFragmentContainer) {
        this.rootView = rootView;
        this.alpdExitButton = alpdExitButton;
        this.alpdFragmentContainer = alpdFragmentContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LessonPackageDiscountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LessonPackageDiscountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching keeps the return value the layout root, which bind needs; a
        // requested attach is done afterwards by addView.
        View root = inflater.inflate(R.layout.activity_lesson_package_discount, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LessonPackageDiscountBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the id being looked up, so on a break it names the view not found. With
        // alpd_exit_button present but alpd_fragment_container absent, the container's name is
        // reported.
        missingId: {
            id = R.id.alpd_exit_button;
            ImageView alpdExitButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (alpdExitButton == null) {
                break missingId;
            }
            id = R.id.alpd_fragment_container;
            FrameLayout alpdFragmentContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (alpdFragmentContainer == null) {
                break missingId;
            }
            // Both views were found, and the root is cast to the layout's ConstraintLayout.
            return new LessonPackageDiscountBinding((ConstraintLayout) rootView, alpdExitButton,
                    alpdFragmentContainer);
        }
        // Turns the id left by the failed lookup into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
