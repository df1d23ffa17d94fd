/*
 * Collects the buttons, text fields and custom walking controls of the walk edit screen. inflate
 * reads edit_walking_fragment and hands its root to bind, which looks up each view by id in a
 * fixed order. It either returns a holder with every view found or throws naming the first one
 * that is absent. The fields are final and set once, so a holder never has a missing view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miralix.godog.R;
import com.miralix.godog.view.walking.edit.SetWalkingDurationAndBeginningTime;
import com.miralix.godog.view.walking.seleted_walking.SelectableWalkingPeeAndPooView;

/** Views of edit_walking_fragment. */
public final class EditWalkingBinding implements ViewBinding {

    /**
     * bind casts the root to ConstraintLayout, so edit_walking_fragment must keep that root type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button cancelButton;

    @NonNull
    public final TextView deleteWalking;

    @NonNull
    public final Button finishButton;

    @NonNull
    public final Button saveButton;

    @NonNull
    public final SelectableWalkingPeeAndPooView selectableWalkingPeeAndPooView;

    @NonNull
    public final SetWalkingDurationAndBeginningTime setWalkingDurationAndBeginningTime;

    @NonNull
    public final EditText setWalkingDurationEditText;

    @NonNull
    public final EditText walkingName;

    /**
     * Private, so instances come only from bind, after every view has been found non-null.
     */
    private EditWalkingBinding(@NonNull ConstraintLayout rootView, @NonNull Button cancelButton,
            @NonNull TextView deleteWalking, @NonNull Button finishButton,
            @NonNull Button saveButton,
            @NonNull SelectableWalkingPeeAndPooView selectableWalkingPeeAndPooView,
            @NonNull SetWalkingDurationAndBeginningTime setWalkingDurationAndBeginningTime,
            @NonNull EditText setWalkingDurationEditText, @NonNull EditText walkingName) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.deleteWalking = deleteWalking;
        this.finishButton = finishButton;
        this.saveButton = saveButton;
        this.selectableWalkingPeeAndPooView = selectableWalkingPeeAndPooView;
        this.setWalkingDurationAndBeginningTime = setWalkingDurationAndBeginningTime;
        this.setWalkingDurationEditText = setWalkingDurationEditText;
        this.walkingName = walkingName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Uses a null parent and does not attach, so the root comes back detached and its XML layout_
     * attributes are not applied.
     */
    @NonNull
    public static EditWalkingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EditWalkingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attaching, so the returned view is the layout's own root
        // and not parent; bind needs that root to find the children beneath it.
        View root = inflater.inflate(R.layout.edit_walking_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EditWalkingBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so when a break leaves the block it holds the id of
        // the view that was missing.
        int id;
        missingId: {
            id = R.id.cancel_button;
            Button cancelButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }
            id = R.id.deleteWalking;
            TextView deleteWalking = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (deleteWalking == null) {
                break missingId;
            }
            id = R.id.finishButton;
            Button finishButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (finishButton == null) {
                break missingId;
            }
            id = R.id.save_button;
            Button saveButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) {
                break missingId;
            }
            id = R.id.selectableWalkingPeeAndPooView;
            // The cast to the custom view class throws ClassCastException if the layout puts
            // another view type under this id; only a view that is not found leads to the
            // NullPointerException below.
            SelectableWalkingPeeAndPooView selectableWalkingPeeAndPooView = (SelectableWalkingPeeAndPooView) ViewBindings.findChildViewById(rootView, id);
            if (selectableWalkingPeeAndPooView == null) {
                break missingId;
            }
            id = R.id.setWalkingDurationAndBeginningTime;
            SetWalkingDurationAndBeginningTime setWalkingDurationAndBeginningTime = (SetWalkingDurationAndBeginningTime) ViewBindings.findChildViewById(rootView, id);
            if (setWalkingDurationAndBeginningTime == null) {
                break missingId;
            }
            id = R.id.setWalkingDurationEditText;
            EditText setWalkingDurationEditText = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (setWalkingDurationEditText == null) {
                break missingId;
            }
            id = R.id.walkingName;
            EditText walkingName = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (walkingName == null) {
                break missingId;
            }
            return new EditWalkingBinding((ConstraintLayout) rootView, cancelButton, deleteWalking,
                    finishButton, saveButton, selectableWalkingPeeAndPooView,
                    setWalkingDurationAndBeginningTime, setWalkingDurationEditText, walkingName);
        }
        // Example: with no walkingName in the layout, the first seven lookups succeed, id ends as
        // R.id.walkingName and the message ends with its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
