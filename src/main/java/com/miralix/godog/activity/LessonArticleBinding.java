/*
 * Holds typed references to the views of activity_lesson_article: the root ConstraintLayout, the
 * close button and the recycler. Both inflate overloads end in bind, which looks up each required
 * view by id. The binding is built only when every view is found, so each field is non-null once
 * an instance exists. getRoot hands back the layout root, for setContentView or for adding to a
 * parent.
 */
package com.miralix.godog.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miralix.godog.R;

/** Views of activity_lesson_article. */
public final class LessonArticleBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final RecyclerView recycler;

    private LessonArticleBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView closeButton, @NonNull RecyclerView recycler) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.recycler = recycler;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LessonArticleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LessonArticleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false still lets parent shape the layout params, and it returns the layout's own
        // root rather than parent, which is the view bind must search.
        View root = inflater.inflate(R.layout.activity_lesson_article, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LessonArticleBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so a break leaves it naming the first view not found. For
        // example, a layout without close_button reports close_button even when recycler is
        // missing too.
        missingId: {
            id = R.id.close_button;
            ImageView closeButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }
            id = R.id.recycler;
            RecyclerView recycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) {
                break missingId;
            }
            // The cast relies on the layout's root being a ConstraintLayout, the type getRoot
            // returns.
            return new LessonArticleBinding((ConstraintLayout) rootView, closeButton, recycler);
        }
        // getResourceName turns the numeric id into its full package:id/name, so the exception
        // names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
