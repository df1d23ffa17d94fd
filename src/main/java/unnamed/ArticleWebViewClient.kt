package unnamed

import android.content.ActivityNotFoundException
import android.content.Intent
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.miralix.godog.activity.HealthArticleDetailsActivity

/**
 * A health article's text: links open in the browser instead of the article view, and the screen's
 * postponed enter transition runs once the text is laid out.
 */
class ArticleWebViewClient(private val activity: HealthArticleDetailsActivity) : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, request.url))
        } catch (e: ActivityNotFoundException) {
            // No browser: the link does nothing, and the article stays as it is.
        }
        return true
    }

    override fun onPageFinished(view: WebView, url: String?) {
        super.onPageFinished(view, url)
        activity.startPostponedEnterTransition()
    }
}
