/*
 * View binding for the activity_about_new layout. inflate builds the view tree, and bind looks up
 * each of eight required children by ID and keeps a typed reference to each. A missing child makes
 * bind throw a NullPointerException that names its ID, so the layout and this class must change
 * together. The layout's root must be a ConstraintLayout.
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
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.miralix.godog.R;
import com.miralix.godog.view.ArcViewWithStroke;

public final class ActivityAboutNewBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootView;
   @NonNull
   public final RecyclerView aboutNewVersionInfo;
   @NonNull
   public final ArcViewWithStroke arcBackground;
   @NonNull
   public final Flow continueButton;
   @NonNull
   public final ImageView continueButtonIcon;
   @NonNull
   public final TextView continueButtonTitle;
   @NonNull
   public final ImageView exitView;
   @NonNull
   public final TextView goDogNew;
   @NonNull
   public final ImageView headerImage;

   private ActivityAboutNewBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView aboutNewVersionInfo, @NonNull ArcViewWithStroke arcBackground, @NonNull Flow continueButton, @NonNull ImageView continueButtonIcon, @NonNull TextView continueButtonTitle, @NonNull ImageView exitView, @NonNull TextView goDogNew, @NonNull ImageView headerImage) {
      this.rootView = rootView;
      this.aboutNewVersionInfo = aboutNewVersionInfo;
      this.arcBackground = arcBackground;
      this.continueButton = continueButton;
      this.continueButtonIcon = continueButtonIcon;
      this.continueButtonTitle = continueButtonTitle;
      this.exitView = exitView;
      this.goDogNew = goDogNew;
      this.headerImage = headerImage;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static ActivityAboutNewBinding inflate(@NonNull LayoutInflater inflater) {
      // Inflates with no parent and attaches nothing, so layout parameters from a parent are not
      // applied.
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static ActivityAboutNewBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Inflating with attachToRoot false always returns the layout's own root. When requested,
      // the root is added to parent afterwards, so attachToParent true needs a non-null parent.
      View root = inflater.inflate(R.layout.activity_about_new, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @NonNull
   public static ActivityAboutNewBinding bind(@NonNull View rootView) {
      // id always holds the last ID looked up. When a lookup returns null, the nested checks fall
      // through and id still names the missing view.
      int id = R.id.aboutNewVersionInfo;
      RecyclerView aboutNewVersionInfo = (RecyclerView)ViewBindings.findChildViewById(rootView, id);
      if (aboutNewVersionInfo != null) {
         id = R.id.arcBackground;
         ArcViewWithStroke arcBackground = (ArcViewWithStroke)ViewBindings.findChildViewById(rootView, id);
         if (arcBackground != null) {
            id = R.id.continue_button;
            Flow continueButton = (Flow)ViewBindings.findChildViewById(rootView, id);
            if (continueButton != null) {
               id = R.id.continue_button_icon;
               ImageView continueButtonIcon = (ImageView)ViewBindings.findChildViewById(rootView, id);
               if (continueButtonIcon != null) {
                  id = R.id.continue_button_title;
                  TextView continueButtonTitle = (TextView)ViewBindings.findChildViewById(rootView, id);
                  if (continueButtonTitle != null) {
                     id = R.id.exit_view;
                     ImageView exitView = (ImageView)ViewBindings.findChildViewById(rootView, id);
                     if (exitView != null) {
                        id = R.id.go_dog_new;
                        TextView goDogNew = (TextView)ViewBindings.findChildViewById(rootView, id);
                        if (goDogNew != null) {
                           id = R.id.header_image;
                           ImageView headerImage = (ImageView)ViewBindings.findChildViewById(rootView, id);
                           if (headerImage != null) {
                              // The cast fails with ClassCastException unless the layout's top
                              // element is a ConstraintLayout.
                              return new ActivityAboutNewBinding((ConstraintLayout)rootView, aboutNewVersionInfo, arcBackground, continueButton, continueButtonIcon, continueButtonTitle, exitView, goDogNew, headerImage);
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Example: if exit_view is absent, the lookups stop there, id equals R.id.exit_view, and the
      // message ends with that view's full resource name.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
