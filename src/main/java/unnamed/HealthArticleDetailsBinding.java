/*
 * Holds typed views of the activity_health_article_details layout under a NestedScrollView root:
 * two add buttons, the article WebView, two text views, the header image and a RecyclerView.
 * inflate creates the layout and hands the root to bind. bind looks up all seven children by id in
 * a fixed order and builds the binding only when every one is present. The lookup searches
 * descendants of the root's children, so views nested below the scroll view's single child are
 * found.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miralix.godog.R;

/** Views of activity_health_article_details. */
public final class HealthArticleDetailsBinding implements ViewBinding {

    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final Button ahadAdd;

    @NonNull
    public final WebView ahadArticleContentWebview;

    @NonNull
    public final TextView ahadArticleMoreAbout;

    @NonNull
    public final TextView ahadArticleTitle;

    @NonNull
    public final ImageView ahadHeaderImage;

    @NonNull
    public final Button ahadInnerAdd;

    @NonNull
    public final RecyclerView ahadRecycler;

    private HealthArticleDetailsBinding(@NonNull NestedScrollView rootView,
            @NonNull Button ahadAdd, @NonNull WebView ahadArticleContentWebview,
            @NonNull TextView ahadArticleMoreAbout, @NonNull TextView ahadArticleTitle,
            @NonNull ImageView ahadHeaderImage, @NonNull Button ahadInnerAdd,
            @NonNull RecyclerView ahadRecycler) {
        this.rootView = rootView;
        this.ahadAdd = ahadAdd;
        this.ahadArticleContentWebview = ahadArticleContentWebview;
        this.ahadArticleMoreAbout = ahadArticleMoreAbout;
        this.ahadArticleTitle = ahadArticleTitle;
        this.ahadHeaderImage = ahadHeaderImage;
        this.ahadInnerAdd = ahadInnerAdd;
        this.ahadRecycler = ahadRecycler;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static HealthArticleDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HealthArticleDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated against the parent for layout params but not attached. addView
        // below does that when requested, and it needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_health_article_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HealthArticleDetailsBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress, so any break leaves it naming the missing view. With
        // both ahad_add and ahad_recycler absent, only ahad_add is reported, since the search
        // stops at the first miss.
        int id;
        missingId: {
            id = R.id.ahad_add;
            Button ahadAdd = (Button) ViewBindings.findChildViewById(rootView, id);
            if (ahadAdd == null) {
                break missingId;
            }
            id = R.id.ahad_article_content_webview;
            // The cast assumes the view under this id is a WebView. A view of another type throws
            // ClassCastException rather than the missing-view error.
            WebView ahadArticleContentWebview = (WebView) ViewBindings.findChildViewById(rootView,
                    id);
            if (ahadArticleContentWebview == null) {
                break missingId;
            }
            id = R.id.ahad_article_more_about;
            TextView ahadArticleMoreAbout = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (ahadArticleMoreAbout == null) {
                break missingId;
            }
            id = R.id.ahad_article_title;
            TextView ahadArticleTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (ahadArticleTitle == null) {
                break missingId;
            }
            id = R.id.ahad_header_image;
            ImageView ahadHeaderImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ahadHeaderImage == null) {
                break missingId;
            }
            id = R.id.ahad_inner_add;
            Button ahadInnerAdd = (Button) ViewBindings.findChildViewById(rootView, id);
            if (ahadInnerAdd == null) {
                break missingId;
            }
            id = R.id.ahad_recycler;
            RecyclerView ahadRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (ahadRecycler == null) {
                break missingId;
            }
            // All seven children exist at this point, and the root itself must be a
            // NestedScrollView for this cast.
            return new HealthArticleDetailsBinding((NestedScrollView) rootView, ahadAdd,
                    ahadArticleContentWebview, ahadArticleMoreAbout, ahadArticleTitle,
                    ahadHeaderImage, ahadInnerAdd, ahadRecycler);
        }
        // getResourceName returns the package:id/name form; for example, the message ends in
        // id/ahad_header_image when that image is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
