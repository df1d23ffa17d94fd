/*
 * Gives typed access to the note layout's root FrameLayout and its description EditText. The
 * inflate overloads create the layout and pass it to bind, which looks the EditText up once and
 * throws if it is absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miralix.godog.R;

/** Views of fragment_note. */
public final class NoteFragmentBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final EditText description;

    private NoteFragmentBinding(@NonNull FrameLayout rootView, @NonNull EditText description) {
        this.rootView = rootView;
        this.description = description;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NoteFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NoteFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached and added by hand afterwards, so attachToParent true
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_note, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NoteFragmentBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this labelled block is the only way to reach the error below; a found
        // view returns from inside it.
        missingId: {
            id = R.id.description;
            EditText description = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }
            // The root must itself be a FrameLayout, or this cast throws.
            return new NoteFragmentBinding((FrameLayout) rootView, description);
        }
        // The resource name makes the message show which id was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
