/*
 * View binding for a dialog layout with a FrameLayout root that holds an avatar image, a close
 * button, a done button, an editable message and a text. inflate builds the layout and passes the
 * new root to bind, which looks up each child by id. bind fails with NullPointerException, naming
 * the first id that is missing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import com.miralix.godog.R;
import com.miralix.godog.view.RoundedCloseButton;

public final class DialogRateAppMessageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView dramAvatar;

  @NonNull
  public final RoundedCloseButton dramClose;

  @NonNull
  public final AppCompatButton dramDone;

  @NonNull
  public final EditText dramMessage;

  @NonNull
  public final TextView dramText;

  private DialogRateAppMessageBinding(@NonNull FrameLayout rootView, @NonNull ImageView dramAvatar,
      @NonNull RoundedCloseButton dramClose, @NonNull AppCompatButton dramDone,
      @NonNull EditText dramMessage, @NonNull TextView dramText) {
    this.rootView = rootView;
    this.dramAvatar = dramAvatar;
    this.dramClose = dramClose;
    this.dramDone = dramDone;
    this.dramMessage = dramMessage;
    this.dramText = dramText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRateAppMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRateAppMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so the inflater can use it for layout
    // parameters without attaching. Attaching is done by hand below, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_rate_app_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRateAppMessageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in field order. For example, if the avatar and close views are found but the
    // done button is not, id still holds the done button's id when the block exits.
    missingId: {
      id = R.id.dram_avatar;
      ImageView dramAvatar = ViewBindings.findChildViewById(rootView, id);
      if (dramAvatar == null) {
        break missingId;
      }

      id = R.id.dram_close;
      RoundedCloseButton dramClose = ViewBindings.findChildViewById(rootView, id);
      if (dramClose == null) {
        break missingId;
      }

      id = R.id.dram_done;
      AppCompatButton dramDone = ViewBindings.findChildViewById(rootView, id);
      if (dramDone == null) {
        break missingId;
      }

      id = R.id.dram_message;
      EditText dramMessage = ViewBindings.findChildViewById(rootView, id);
      if (dramMessage == null) {
        break missingId;
      }

      id = R.id.dram_text;
      TextView dramText = ViewBindings.findChildViewById(rootView, id);
      if (dramText == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new DialogRateAppMessageBinding((FrameLayout) rootView, dramAvatar, dramClose,
          dramDone, dramMessage, dramText);
    }
    // The numeric id is turned into its resource name, so the message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
