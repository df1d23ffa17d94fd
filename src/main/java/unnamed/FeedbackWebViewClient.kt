package unnamed

import android.webkit.WebView
import android.webkit.WebViewClient
import com.miralix.godog.activity.FeedbackActivity

/**
 * After each page of the feedback form loads, asks the page whether it still holds a form: the
 * page shown once the form is sent holds none, and [FeedbackSubmitCallback] then records the
 * submission.
 */
class FeedbackWebViewClient(private val activity: FeedbackActivity, val binding: FeedbackBinding) : WebViewClient() {
    override fun onPageFinished(view: WebView, url: String?) {
        super.onPageFinished(view, url)
        view.evaluateJavascript("(function(){return document.forms.length == 0;})()", FeedbackSubmitCallback(activity))
    }
}
