/*
 * Holds the avatar, name and reading-time views of a dog handler row, looked up once so callers
 * can reach them as fields. inflate reads the layout and passes its root to bind, which checks
 * each required child in turn and builds the holder only when all three are found.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miralix.godog.R;

/** Views of item_lesson_article_dog_handler. */
public final class DogHandlerItemBinding implements ViewBinding {

    /**
     * bind casts the root to ConstraintLayout, so a layout with another root type fails with
     * ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView iladhDogHandlerAvatar;

    @NonNull
    public final TextView iladhDogHandlerName;

    @NonNull
    public final TextView iladhTimeToRead;

    private DogHandlerItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView iladhDogHandlerAvatar, @NonNull TextView iladhDogHandlerName,
            @NonNull TextView iladhTimeToRead) {
        this.rootView = rootView;
        this.iladhDogHandlerAvatar = iladhDogHandlerAvatar;
        this.iladhDogHandlerName = iladhDogHandlerName;
        this.iladhTimeToRead = iladhTimeToRead;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is given, so the root's layout_ attributes in the XML are dropped until the caller
     * adds it to a container.
     */
    @NonNull
    public static DogHandlerItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DogHandlerItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed so the root's layout_ attributes are read for that container, but the
        // view is added only below, when attachToParent is true.
        View root = inflater.inflate(R.layout.item_lesson_article_dog_handler, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DogHandlerItemBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so after a break it names the first view that was not
        // found.
        int id;
        missingId: {
            id = R.id.iladh_dog_handler_avatar;
            ImageView iladhDogHandlerAvatar = (ImageView) ViewBindings.findChildViewById(rootView,
                    id);
            if (iladhDogHandlerAvatar == null) {
                break missingId;
            }
            id = R.id.iladh_dog_handler_name;
            TextView iladhDogHandlerName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (iladhDogHandlerName == null) {
                break missingId;
            }
            id = R.id.iladh_time_to_read;
            TextView iladhTimeToRead = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (iladhTimeToRead == null) {
                break missingId;
            }
            return new DogHandlerItemBinding((ConstraintLayout) rootView, iladhDogHandlerAvatar,
                    iladhDogHandlerName, iladhTimeToRead);
        }
        // Example: if iladh_dog_handler_name is absent, id still holds that id and the message
        // carries its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
