/*
 * Holds typed references to the views of activity_lesson_details: a container frame, a description
 * text, a ChangeLessonProgressButton and a toolbar, all under a root ConstraintLayout. inflate,
 * with or without a parent, inflates the layout and passes its root to bind. bind resolves the
 * four views by id in the order the fields are declared, and it builds the binding only when all
 * four exist. A missing view ends in an exception that carries its resource name.
 */
package com.miralix.godog.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miralix.godog.R;
import com.miralix.godog.view.ChangeLessonProgressButton;

/** Views of activity_lesson_details. */
public final class LessonDetailsBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout aldContainer;

    @NonNull
    public final TextView aldDescription;

    @NonNull
    public final ChangeLessonProgressButton aldStatus;

    @NonNull
    public final Toolbar toolbar;

    private LessonDetailsBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout aldContainer, @NonNull TextView aldDescription,
            @NonNull ChangeLessonProgressButton aldStatus, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.aldContainer = aldContainer;
        this.aldDescription = aldDescription;
        this.aldStatus = aldStatus;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LessonDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LessonDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is always false here so that the returned view is the layout root itself,
        // which bind searches. When asked, the root is added to parent afterwards.
        View root = inflater.inflate(R.layout.activity_lesson_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LessonDetailsBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its id before searching, so breaking out of this block leaves id
        // pointing at the first absent view. If ald_description is missing, the lookups stop there
        // and ald_status and toolbar are never searched.
        missingId: {
            id = R.id.ald_container;
            FrameLayout aldContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (aldContainer == null) {
                break missingId;
            }
            id = R.id.ald_description;
            TextView aldDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (aldDescription == null) {
                break missingId;
            }
            id = R.id.ald_status;
            // The cast expects ald_status to be this app's ChangeLessonProgressButton. A view of
            // another class under that id fails with ClassCastException, not with the missing-view
            // exception.
            ChangeLessonProgressButton aldStatus = (ChangeLessonProgressButton) ViewBindings.findChildViewById(rootView, id);
            if (aldStatus == null) {
                break missingId;
            }
            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // The root is cast to ConstraintLayout, so the layout's top view must be one.
            return new LessonDetailsBinding((ConstraintLayout) rootView, aldContainer,
                    aldDescription, aldStatus, toolbar);
        }
        // Turns the stored id into its package:id/name form so the message says which view is
        // absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
