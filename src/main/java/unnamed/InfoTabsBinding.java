/*
 * Gives typed access to the three required views of the fragment_clicker_and_whistle layout: an
 * ImageView, a TabLayout and a ViewPager under a ConstraintLayout root. Both inflate overloads
 * create the layout unattached, add it to the parent only when asked, and pass the root to bind.
 * bind looks each view up by id and builds the binding only when all three are found; otherwise it
 * throws, naming the first id not found.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.miralix.godog.R;

/** Views of fragment_clicker_and_whistle. */
public final class InfoTabsBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView fcawtInfo;

    @NonNull
    public final TabLayout fcawtTabs;

    @NonNull
    public final ViewPager fcawtViewPager;

    private InfoTabsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView fcawtInfo,
            @NonNull TabLayout fcawtTabs, @NonNull ViewPager fcawtViewPager) {
        this.rootView = rootView;
        this.fcawtInfo = fcawtInfo;
        this.fcawtTabs = fcawtTabs;
        this.fcawtViewPager = fcawtViewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InfoTabsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InfoTabsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by hand after inflating, so root is always the layout's own
        // ConstraintLayout and never the parent; attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_clicker_and_whistle, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InfoTabsBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each search, so a break leaves it naming the view that was not found.
        // For example, if fcawt_info is found but fcawt_tabs is not, the second check breaks with
        // id still set to fcawt_tabs.
        missingId: {
            id = R.id.fcawt_info;
            ImageView fcawtInfo = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (fcawtInfo == null) {
                break missingId;
            }
            id = R.id.fcawt_tabs;
            TabLayout fcawtTabs = (TabLayout) ViewBindings.findChildViewById(rootView, id);
            if (fcawtTabs == null) {
                break missingId;
            }
            id = R.id.fcawt_view_pager;
            ViewPager fcawtViewPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
            if (fcawtViewPager == null) {
                break missingId;
            }
            return new InfoTabsBinding((ConstraintLayout) rootView, fcawtInfo, fcawtTabs,
                    fcawtViewPager);
        }
        // getResourceName gives the full resource name, so the message names the missing view
        // instead of a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
