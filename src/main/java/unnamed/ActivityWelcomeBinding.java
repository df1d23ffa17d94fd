/*
 * View binding for the activity_welcome layout. inflate builds the view tree, and bind finds each
 * of eight required children by ID and stores a typed reference to each. If any child is missing,
 * bind throws a NullPointerException naming that ID, so the layout and this class must change
 * together. The root view must be a ConstraintLayout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.miralix.godog.R;
import com.miralix.godog.view.CustomArcView;
import com.miralix.godog.view.EnhancedTextView;

public final class ActivityWelcomeBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootView;
   @NonNull
   public final CustomArcView awArcView;
   @NonNull
   public final TextView awBottomText;
   @NonNull
   public final View awDelimiter;
   @NonNull
   public final AppCompatButton awGetStartedButton;
   @NonNull
   public final ImageView awImage;
   @NonNull
   public final AppCompatButton awSignInButton;
   @NonNull
   public final EnhancedTextView awText;
   @NonNull
   public final EnhancedTextView awTitle;

   private ActivityWelcomeBinding(@NonNull ConstraintLayout rootView, @NonNull CustomArcView awArcView, @NonNull TextView awBottomText, @NonNull View awDelimiter, @NonNull AppCompatButton awGetStartedButton, @NonNull ImageView awImage, @NonNull AppCompatButton awSignInButton, @NonNull EnhancedTextView awText, @NonNull EnhancedTextView awTitle) {
      this.rootView = rootView;
      this.awArcView = awArcView;
      this.awBottomText = awBottomText;
      this.awDelimiter = awDelimiter;
      this.awGetStartedButton = awGetStartedButton;
      this.awImage = awImage;
      this.awSignInButton = awSignInButton;
      this.awText = awText;
      this.awTitle = awTitle;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
      // Inflates without a parent and attaches nothing, so no parent layout parameters apply to
      // the root.
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // attachToRoot is always false, so inflate returns the layout root itself. It is added to
      // parent afterwards only on request, and attachToParent true needs a non-null parent.
      View root = inflater.inflate(R.layout.activity_welcome, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @NonNull
   public static ActivityWelcomeBinding bind(@NonNull View rootView) {
      // id tracks the last ID tried. A null lookup skips all remaining checks and leaves id
      // pointing at the missing view for the error message.
      int id = R.id.aw_arc_view;
      CustomArcView awArcView = (CustomArcView)ViewBindings.findChildViewById(rootView, id);
      if (awArcView != null) {
         id = R.id.aw_bottom_text;
         TextView awBottomText = (TextView)ViewBindings.findChildViewById(rootView, id);
         if (awBottomText != null) {
            id = R.id.aw_delimiter;
            // The delimiter is kept as a plain View, so its lookup needs no cast.
            View awDelimiter = ViewBindings.findChildViewById(rootView, id);
            if (awDelimiter != null) {
               id = R.id.aw_get_started_button;
               AppCompatButton awGetStartedButton = (AppCompatButton)ViewBindings.findChildViewById(rootView, id);
               if (awGetStartedButton != null) {
                  id = R.id.aw_image;
                  ImageView awImage = (ImageView)ViewBindings.findChildViewById(rootView, id);
                  if (awImage != null) {
                     id = R.id.aw_sign_in_button;
                     AppCompatButton awSignInButton = (AppCompatButton)ViewBindings.findChildViewById(rootView, id);
                     if (awSignInButton != null) {
                        id = R.id.aw_text;
                        EnhancedTextView awText = (EnhancedTextView)ViewBindings.findChildViewById(rootView, id);
                        if (awText != null) {
                           id = R.id.aw_title;
                           EnhancedTextView awTitle = (EnhancedTextView)ViewBindings.findChildViewById(rootView, id);
                           if (awTitle != null) {
                              // The cast requires the layout's top element to be a
                              // ConstraintLayout; any other root throws ClassCastException.
                              return new ActivityWelcomeBinding((ConstraintLayout)rootView, awArcView, awBottomText, awDelimiter, awGetStartedButton, awImage, awSignInButton, awText, awTitle);
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Example: if aw_sign_in_button is absent, id is R.id.aw_sign_in_button and the exception
      // message carries that view's full resource name.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
