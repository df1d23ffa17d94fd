/*
 * Holds typed references to the views of activity_buy_lessons: buy, subscribe, done and close
 * buttons; texts for pack name, lesson count and price; an inner LinearLayout; and a
 * SubscribeView, all under a root ConstraintLayout. inflate creates the layout and passes its root
 * to bind. bind looks up all nine views by id in field order and constructs the binding only when
 * every one is present, so each public field is non-null. The first absent view ends the lookups
 * and is reported by resource name.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miralix.godog.R;
import com.miralix.godog.view.SubscribeView;

/** Views of activity_buy_lessons. */
public final class ActivityBuyLessonsBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button ablBuy;

    @NonNull
    public final ImageButton ablClose;

    @NonNull
    public final Button ablDone;

    @NonNull
    public final TextView ablNumberLessons;

    @NonNull
    public final TextView ablPackName;

    @NonNull
    public final TextView ablPrice;

    /**
     * A LinearLayout found inside the layout by abl_root; it is not the root view, which getRoot
     * returns.
     */
    @NonNull
    public final LinearLayout ablRoot;

    @NonNull
    public final Button ablSubscribe;

    /**
     * The plan panel. SubscribeViewExtensions reads its plan cards through the plans_group helper.
     */
    @NonNull
    public final SubscribeView ablSubscription;

    private ActivityBuyLessonsBinding(@NonNull ConstraintLayout rootView, @NonNull Button ablBuy,
            @NonNull ImageButton ablClose, @NonNull Button ablDone,
            @NonNull TextView ablNumberLessons, @NonNull TextView ablPackName,
            @NonNull TextView ablPrice, @NonNull LinearLayout ablRoot,
            @NonNull Button ablSubscribe, @NonNull SubscribeView ablSubscription) {
        this.rootView = rootView;
        this.ablBuy = ablBuy;
        this.ablClose = ablClose;
        this.ablDone = ablDone;
        this.ablNumberLessons = ablNumberLessons;
        this.ablPackName = ablPackName;
        this.ablPrice = ablPrice;
        this.ablRoot = ablRoot;
        this.ablSubscribe = ablSubscribe;
        this.ablSubscription = ablSubscription;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBuyLessonsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBuyLessonsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the returned view is the layout root that bind searches; if
        // attachToParent is set, the root is added to parent afterwards.
        View root = inflater.inflate(R.layout.activity_buy_lessons, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBuyLessonsBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup first stores its id, so a break out of this block leaves id naming the
        // first view not found. For example, if abl_price is missing, abl_root, abl_subscribe and
        // abl_subscription are never looked up, and abl_price is reported.
        missingId: {
            id = R.id.abl_buy;
            Button ablBuy = (Button) ViewBindings.findChildViewById(rootView, id);
            if (ablBuy == null) {
                break missingId;
            }
            id = R.id.abl_close;
            ImageButton ablClose = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (ablClose == null) {
                break missingId;
            }
            id = R.id.abl_done;
            Button ablDone = (Button) ViewBindings.findChildViewById(rootView, id);
            if (ablDone == null) {
                break missingId;
            }
            id = R.id.abl_number_lessons;
            TextView ablNumberLessons = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (ablNumberLessons == null) {
                break missingId;
            }
            id = R.id.abl_pack_name;
            TextView ablPackName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (ablPackName == null) {
                break missingId;
            }
            id = R.id.abl_price;
            TextView ablPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (ablPrice == null) {
                break missingId;
            }
            id = R.id.abl_root;
            LinearLayout ablRoot = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (ablRoot == null) {
                break missingId;
            }
            id = R.id.abl_subscribe;
            Button ablSubscribe = (Button) ViewBindings.findChildViewById(rootView, id);
            if (ablSubscribe == null) {
                break missingId;
            }
            id = R.id.abl_subscription;
            // The cast expects the app's SubscribeView under abl_subscription; a view of another
            // class there throws ClassCastException instead of reaching the missing-view path.
            SubscribeView ablSubscription = (SubscribeView) ViewBindings.findChildViewById(rootView, id);
            if (ablSubscription == null) {
                break missingId;
            }
            // Reached only after all nine lookups succeed. The root is cast to ConstraintLayout,
            // so the layout's top view must be one.
            return new ActivityBuyLessonsBinding((ConstraintLayout) rootView, ablBuy, ablClose,
                    ablDone, ablNumberLessons, ablPackName, ablPrice, ablRoot, ablSubscribe,
                    ablSubscription);
        }
        // getResourceName expands the id left by the failed step into package:id/name, so the
        // exception message identifies the absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
