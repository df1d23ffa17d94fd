/*
 * View binding for a layout with a FrameLayout root and one text view. inflate builds the layout
 * without attaching it and then hands it to bind. When attachToParent is true, inflate adds the
 * root to the parent itself, which then must not be null. bind throws NullPointerException, naming
 * the resource, when the text view is absent.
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
import androidx.annotation.Nullable;

import com.miralix.godog.R;

public final class ItemDialogRemindBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView idrText;

  private ItemDialogRemindBinding(@NonNull FrameLayout rootView, @NonNull TextView idrText) {
    this.rootView = rootView;
    this.idrText = idrText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogRemindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; the root is attached below only when asked.
    View root = inflater.inflate(R.layout.item_dialog_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogRemindBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // With a single lookup, id can only hold the text view's id when the block is left.
    missingId: {
      id = R.id.idr_text;
      TextView idrText = ViewBindings.findChildViewById(rootView, id);
      if (idrText == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails this cast with ClassCastException.
      return new ItemDialogRemindBinding((FrameLayout) rootView, idrText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
