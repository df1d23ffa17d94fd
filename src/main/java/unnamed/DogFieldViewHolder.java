/*
 * Creates one field row of the dog edit screen without reading any XML, and hands out three views:
 * the outer LinearLayout, the TextInputLayout and the TextInputEditText inside it. The constructor
 * is private, so inflate is the only way to get one.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.miralix.godog.R;

/**
 * Binding of one field row of the dog edit screen: a text field with a hint, showing the value.
 * The row is built in code, with the ids the layout would give it.
 */
public final class DogFieldViewHolder implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;
   @NonNull
   public final TextInputLayout ipInputTextLayout;
   @NonNull
   public final TextInputEditText ipInputEditText;

   private DogFieldViewHolder(@NonNull LinearLayout rootView, @NonNull TextInputLayout ipInputTextLayout, @NonNull TextInputEditText ipInputEditText) {
      this.rootView = rootView;
      this.ipInputTextLayout = ipInputTextLayout;
      this.ipInputEditText = ipInputEditText;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return this.rootView;
   }

   /**
    * The inflater supplies only its Context and no layout is read, so parent never decides the
    * row's layout params; it is used only for attaching.
    */
   @NonNull
   public static DogFieldViewHolder inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      LinearLayout root = new LinearLayout(inflater.getContext());
      root.setId(R.id.ip_root);
      root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
      TextInputLayout layout = new TextInputLayout(inflater.getContext());
      layout.setId(R.id.ip_input_text_layout);
      // Created from the TextInputLayout's context and added to it, so the layout takes this edit
      // text as the field that its hint decorates.
      TextInputEditText editText = new TextInputEditText(layout.getContext());
      editText.setId(R.id.ip_input_edit_text);
      layout.addView(editText);
      root.addView(layout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
      // The row joins parent only when attaching is asked for and parent is non-null; otherwise
      // the caller adds getRoot() itself.
      if (attachToParent && parent != null) parent.addView(root);
      return new DogFieldViewHolder(root, layout, editText);
   }
}
