/*
 * View binding for the walking activity layout. inflate builds the view tree, optionally attaches
 * it, and passes it to bind. bind finds eight required children by id in a fixed order and stores
 * them with the root. The root must be a ConstraintLayout, and the first child not found is
 * reported as a NullPointerException naming its resource.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.miralix.godog.R;
import com.miralix.godog.view.CustomArcView;
import com.miralix.godog.view.walking.seleted_walking.SelectableWalkingPeeAndPooView;
import com.miralix.godog.view.walking.seleted_walking.WalkingSimpleToolbarView;

public final class WalkingActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomArcView arcViewSecond;

  @NonNull
  public final AppCompatTextView awFinishButtonText;

  @NonNull
  public final TextView awTimeDescription;

  @NonNull
  public final FrameLayout finishButton;

  @NonNull
  public final AppCompatImageButton pauseResumeButton;

  @NonNull
  public final SelectableWalkingPeeAndPooView selectableWalkingPeeAndPooView;

  @NonNull
  public final TextView timeView;

  @NonNull
  public final WalkingSimpleToolbarView toolbar;

  private WalkingActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomArcView arcViewSecond, @NonNull AppCompatTextView awFinishButtonText,
      @NonNull TextView awTimeDescription, @NonNull FrameLayout finishButton,
      @NonNull AppCompatImageButton pauseResumeButton,
      @NonNull SelectableWalkingPeeAndPooView selectableWalkingPeeAndPooView,
      @NonNull TextView timeView, @NonNull WalkingSimpleToolbarView toolbar) {
    this.rootView = rootView;
    this.arcViewSecond = arcViewSecond;
    this.awFinishButtonText = awFinishButtonText;
    this.awTimeDescription = awTimeDescription;
    this.finishButton = finishButton;
    this.pauseResumeButton = pauseResumeButton;
    this.selectableWalkingPeeAndPooView = selectableWalkingPeeAndPooView;
    this.timeView = timeView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returned typed as ConstraintLayout, narrowing ViewBinding's View return type.
    return rootView;
  }

  @NonNull
  public static WalkingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-based layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalkingActivityBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the parent only supplies layout params here
    // and addView does the attaching; attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_walking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalkingActivityBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so after a break it names the view that was not found;
    // when several are absent, the first in this order is reported.
    missingId: {
      id = R.id.arcView_second;
      // The target type comes from the variable's declared type, so a view with this id of another
      // class causes a ClassCastException instead of the required-view exception.
      CustomArcView arcViewSecond = ViewBindings.findChildViewById(rootView, id);
      if (arcViewSecond == null) {
        break missingId;
      }

      id = R.id.aw_finish_button_text;
      AppCompatTextView awFinishButtonText = ViewBindings.findChildViewById(rootView, id);
      if (awFinishButtonText == null) {
        break missingId;
      }

      id = R.id.aw_time_description;
      TextView awTimeDescription = ViewBindings.findChildViewById(rootView, id);
      if (awTimeDescription == null) {
        break missingId;
      }

      id = R.id.finishButton;
      FrameLayout finishButton = ViewBindings.findChildViewById(rootView, id);
      if (finishButton == null) {
        break missingId;
      }

      id = R.id.pauseResumeButton;
      AppCompatImageButton pauseResumeButton = ViewBindings.findChildViewById(rootView, id);
      if (pauseResumeButton == null) {
        break missingId;
      }

      id = R.id.selectableWalkingPeeAndPooView;
      SelectableWalkingPeeAndPooView selectableWalkingPeeAndPooView = ViewBindings.findChildViewById(rootView, id);
      if (selectableWalkingPeeAndPooView == null) {
        break missingId;
      }

      id = R.id.timeView;
      TextView timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      WalkingSimpleToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast needs rootView to be a ConstraintLayout, otherwise a ClassCastException follows
      // even though every child was found.
      return new WalkingActivityBinding((ConstraintLayout) rootView, arcViewSecond,
          awFinishButtonText, awTimeDescription, finishButton, pauseResumeButton,
          selectableWalkingPeeAndPooView, timeView, toolbar);
    }
    // The failing id is turned into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
