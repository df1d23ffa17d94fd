/*
 * View binding for a section whose layout is inflated straight into a given parent. The parent
 * then becomes the binding's root. bind finds two segmented buttons and their group by id, and
 * fails with NullPointerException on the first one missing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.addisonelliott.segmentedbutton.SegmentedButton;
import com.miralix.godog.R;
import com.miralix.godog.view.EnhancedSegmentButtonGroup;

public final class HealthSectionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final SegmentedButton history;

  @NonNull
  public final SegmentedButton reminders;

  @NonNull
  public final EnhancedSegmentButtonGroup segmentedButtonGroup;

  private HealthSectionBinding(@NonNull View rootView, @NonNull SegmentedButton history,
      @NonNull SegmentedButton reminders,
      @NonNull EnhancedSegmentButtonGroup segmentedButtonGroup) {
    this.rootView = rootView;
    this.history = history;
    this.reminders = reminders;
    this.segmentedButtonGroup = segmentedButtonGroup;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HealthSectionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Unlike the other bindings, a parent is required here, because the layout has no root of its
    // own to return.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a parent and no attach flag adds the content to the parent, so bind searches
    // the parent itself.
    inflater.inflate(R.layout.layout_health_section, parent);
    return bind(parent);
  }

  @NonNull
  public static HealthSectionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The id is left at the view that was not found: history, then reminders, then the group.
    missingId: {
      id = R.id.history;
      SegmentedButton history = ViewBindings.findChildViewById(rootView, id);
      if (history == null) {
        break missingId;
      }

      id = R.id.reminders;
      SegmentedButton reminders = ViewBindings.findChildViewById(rootView, id);
      if (reminders == null) {
        break missingId;
      }

      id = R.id.segmentedButtonGroup;
      EnhancedSegmentButtonGroup segmentedButtonGroup = ViewBindings.findChildViewById(rootView, id);
      if (segmentedButtonGroup == null) {
        break missingId;
      }

      // The root is kept as a plain View with no cast, so any parent type is accepted.
      return new HealthSectionBinding(rootView, history, reminders, segmentedButtonGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
