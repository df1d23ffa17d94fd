/*
 * View binding for the create-reminder activity layout: it inflates the layout, finds each
 * required child by resource id and exposes them as typed fields. inflate always inflates without
 * attaching, optionally adds the result to the parent, then passes it to bind. bind checks the
 * children in a fixed order and throws on the first missing one, so a returned binding has every
 * field non-null. The root ConstraintLayout is stored both as the private root returned by getRoot
 * and as the public ahdRoot field.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.miralix.godog.R;
import com.miralix.godog.view.ArcViewWithStroke;

public final class ActivityCreateReminderBinding implements ViewBinding {
    @NonNull
    public final ImageView ardBack;
    @NonNull
    public final AppCompatTextView actionButtonTextView;
    @NonNull
    public final FrameLayout createActionButton;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout ahdRoot;
    @NonNull
    public final ArcViewWithStroke scrollContent;
    @NonNull
    public final ViewPager stepsContainer;

    /**
     * Only bind calls this, after every lookup has succeeded.
     */
    private ActivityCreateReminderBinding(@NonNull ConstraintLayout rootView,
                                          @NonNull AppCompatTextView actionButtonTextView,
                                          @NonNull ConstraintLayout ahdRoot,
                                          @NonNull ImageView ardBack,
                                          @NonNull FrameLayout createActionButton,
                                          @NonNull ArcViewWithStroke scrollContent,
                                          @NonNull ViewPager stepsContainer) {
        this.rootView = rootView;
        this.actionButtonTextView = actionButtonTextView;
        this.ahdRoot = ahdRoot;
        this.ardBack = ardBack;
        this.createActionButton = createActionButton;
        this.scrollContent = scrollContent;
        this.stepsContainer = stepsContainer;
    }

    @NonNull
    public static ActivityCreateReminderBinding bind(@NonNull View view) {
        // i always holds the id of the view being looked up, so the exception below can name
        // whichever one was missing.
        int i = R.id.actionButtonTextView;
        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.actionButtonTextView);
        if (appCompatTextView != null) {
            // The root must itself be a ConstraintLayout; any other root type fails here with
            // ClassCastException.
            ConstraintLayout constraintLayout = (ConstraintLayout) view;
            i = R.id.ard_back;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.ard_back);
            if (imageView != null) {
                i = R.id.createActionButton;
                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.createActionButton);
                if (frameLayout != null) {
                    i = R.id.scroll_content;
                    ArcViewWithStroke arcViewWithStroke = (ArcViewWithStroke) ViewBindings.findChildViewById(view, R.id.scroll_content);
                    if (arcViewWithStroke != null) {
                        i = R.id.stepsContainer;
                        ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(view, R.id.stepsContainer);
                        if (viewPager != null) {
                            return new ActivityCreateReminderBinding(constraintLayout, appCompatTextView, constraintLayout, imageView, frameLayout, arcViewWithStroke, viewPager);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns that id into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ActivityCreateReminderBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With no parent, the layout_ attributes on the XML root are not resolved against any
        // parent.
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public final ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityCreateReminderBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflating with attachToRoot false lets the parent supply layout params while leaving the
        // attach decision to the flag below.
        View inflate = layoutInflater.inflate(R.layout.activity_create_reminder, viewGroup, false);
        // When z is true, viewGroup must be non-null, or addView throws NullPointerException.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
