/*
 * View binding for the health-reminder item layout. inflate creates the layout, and bind looks up
 * nine required children by id, checking them in order. It then builds a binding whose root is the
 * inflated FrameLayout. The first child that cannot be found makes bind throw a
 * NullPointerException carrying that id's resource name.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.miralix.godog.R;
import com.miralix.godog.view.ImageViewWithoutConsumeTouch;

public final class ItemHealthReminderContentBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout ihrcButtons;

    @NonNull
    public final TextView ihrcContent;

    @NonNull
    public final ConstraintLayout ihrcContentView;

    /**
     * The delete, done and edit controls share the ImageViewWithoutConsumeTouch type, so bind
     * casts each to it; a plain ImageView at those ids throws ClassCastException.
     */
    @NonNull
    public final ImageViewWithoutConsumeTouch ihrcDelete;

    @NonNull
    public final ImageViewWithoutConsumeTouch ihrcDone;

    @NonNull
    public final ImageViewWithoutConsumeTouch ihrcEdit;

    @NonNull
    public final ImageView ihrcImage;

    @NonNull
    public final TextView ihrcMissed;

    /**
     * Same object as rootView: the root view itself, not a child found by id.
     */
    @NonNull
    public final FrameLayout ihrcRoot;

    @NonNull
    public final TextView ihrcTopText;

    private ItemHealthReminderContentBinding(@NonNull FrameLayout rootView,
                                             @NonNull LinearLayout ihrcButtons,
                                             @NonNull TextView ihrcContent,
                                             @NonNull ConstraintLayout ihrcContentView,
                                             @NonNull ImageViewWithoutConsumeTouch ihrcDelete,
                                             @NonNull ImageViewWithoutConsumeTouch ihrcDone,
                                             @NonNull ImageViewWithoutConsumeTouch ihrcEdit,
                                             @NonNull ImageView ihrcImage,
                                             @NonNull TextView ihrcMissed,
                                             @NonNull FrameLayout ihrcRoot,
                                             @NonNull TextView ihrcTopText) {
        this.rootView = rootView;
        this.ihrcButtons = ihrcButtons;
        this.ihrcContent = ihrcContent;
        this.ihrcContentView = ihrcContentView;
        this.ihrcDelete = ihrcDelete;
        this.ihrcDone = ihrcDone;
        this.ihrcEdit = ihrcEdit;
        this.ihrcImage = ihrcImage;
        this.ihrcMissed = ihrcMissed;
        this.ihrcRoot = ihrcRoot;
        this.ihrcTopText = ihrcTopText;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHealthReminderContentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is created detached and without parent-derived
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHealthReminderContentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent is not given to the inflater; the view is added by hand afterwards, so a
        // true flag needs a non-null parent.
        View view = inflater.inflate(R.layout.item_health_reminder_content, parent, false);
        if(attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemHealthReminderContentBinding bind(@NonNull View view) {
        int id;
        // id holds the current lookup's resource before each search, so the throw below names the
        // missing view. For example, if ihrc_done is absent, the checks for buttons, content,
        // content view and delete pass, and the message names ihrc_done.
        missingId: {
            id = R.id.ihrc_buttons;
            LinearLayout ihrcButtons = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (ihrcButtons == null) { break missingId; }
            id = R.id.ihrc_content;
            TextView ihrcContent = (TextView) ViewBindings.findChildViewById(view, id);
            if (ihrcContent == null) { break missingId; }
            id = R.id.ihrc_content_view;
            ConstraintLayout ihrcContentView = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (ihrcContentView == null) { break missingId; }
            id = R.id.ihrc_delete;
            ImageViewWithoutConsumeTouch ihrcDelete = (ImageViewWithoutConsumeTouch) ViewBindings.findChildViewById(view, id);
            if (ihrcDelete == null) { break missingId; }
            id = R.id.ihrc_done;
            ImageViewWithoutConsumeTouch ihrcDone = (ImageViewWithoutConsumeTouch) ViewBindings.findChildViewById(view, id);
            if (ihrcDone == null) { break missingId; }
            id = R.id.ihrc_edit;
            ImageViewWithoutConsumeTouch ihrcEdit = (ImageViewWithoutConsumeTouch) ViewBindings.findChildViewById(view, id);
            if (ihrcEdit == null) { break missingId; }
            id = R.id.ihrc_image;
            ImageView ihrcImage = (ImageView) ViewBindings.findChildViewById(view, id);
            if (ihrcImage == null) { break missingId; }
            id = R.id.ihrc_missed;
            TextView ihrcMissed = (TextView) ViewBindings.findChildViewById(view, id);
            if (ihrcMissed == null) { break missingId; }

            // The root itself serves as ihrcRoot, so it gets no lookup and no null check; a root
            // that is not a FrameLayout throws ClassCastException here.
            FrameLayout ihrcRoot = (FrameLayout) view;

            id = R.id.ihrc_top_text;
            TextView ihrcTopText = (TextView) ViewBindings.findChildViewById(view, id);
            if (ihrcTopText == null) { break missingId; }

            // rootView and ihrcRoot receive the same view.
            return new ItemHealthReminderContentBinding((FrameLayout) view, ihrcButtons,
                    ihrcContent, ihrcContentView, ihrcDelete, ihrcDone, ihrcEdit, ihrcImage,
                    ihrcMissed, ihrcRoot, ihrcTopText);
        }
        // getResourceName turns the numeric id into a package:type/entry name for the message; an
        // id unknown to the resources makes it throw Resources.NotFoundException instead.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
