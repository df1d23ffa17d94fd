package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the wizard's customization page. The page binds no views, so its root is a plain
 * FrameLayout built in code rather than inflated from a layout.
 */
public final class CustomizationState implements ViewBinding {
   @NonNull
   private final FrameLayout rootView;

   private CustomizationState(@NonNull FrameLayout rootView) {
      this.rootView = rootView;
   }

   @Override
   @NonNull
   public FrameLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static CustomizationState inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      FrameLayout root = new FrameLayout(inflater.getContext());
      if (attachToParent && parent != null) parent.addView(root);
      return new CustomizationState(root);
   }
}
