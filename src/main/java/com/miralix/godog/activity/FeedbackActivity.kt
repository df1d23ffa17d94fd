/*
 * Shows a feedback web page in a WebView, taking the URL from remote config according to the app
 * language. onBindingCreated keeps the binding, installs FeedbackWebViewClient, enables
 * JavaScript, DOM storage and database storage, and then loads the page. When the WebView has
 * history, isBackEnabled uses the back press to step back one page.
 */
package com.miralix.godog.activity

import android.os.Bundle
import android.webkit.WebView
import unnamed.BackPressHandler
import unnamed.CommonUtils
import unnamed.DispatchingFunction0
import unnamed.FeedbackBinding
import unnamed.FeedbackWebViewClient
import unnamed.Language
import unnamed.language
import unnamed.LocaleProvider
import unnamed.RemoteConfig
import unnamed.ViewBindingActivity

class FeedbackActivity : ViewBindingActivity<FeedbackBinding>(FeedbackBinding::class), BackPressHandler {
    private val viewModel by lazy(DispatchingFunction0(this, 9))
    val enabledFlag = "true"
    var backNavigationDisabled: Boolean = false
    /**
     * Assigned in onBindingCreated; isBackEnabled reads it, so a call before the binding exists
     * throws UninitializedPropertyAccessException.
     */
    lateinit var bind: FeedbackBinding

    override suspend fun onBindingCreated(binding: FeedbackBinding, savedInstanceState: Bundle?) {
        this.bind = binding
        binding.webView.webViewClient = FeedbackWebViewClient(this, binding)
        binding.webView.configureWebView()
        // The page loads only after the settings above are applied, so JavaScript and storage are
        // already on for the first page.
        binding.webView.loadUrl(getPuppyFeedbackUrl())
    }

    override fun isBackEnabled(): Boolean {
        return with(bind) {
            when {
                // When this flag is set, the result is true at once and the WebView history is not
                // touched.
                backNavigationDisabled -> true
                webView.canGoBack() -> {
                    // With pages A then B loaded, the first press goes back to A and returns
                    // false; the next press finds no history and returns true.
                    webView.goBack()
                    false
                }

                else -> {
                    true
                }
            }
        }
    }

    private fun WebView.configureWebView() {
        settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            databaseEnabled = true
        }
    }

    private fun getPuppyFeedbackUrl(): String {
        val remoteConfig = RemoteConfig.instance
        // A language stored earlier is used as is, so the device lookup below runs only while
        // CommonUtils.language is null.
        var language = CommonUtils.language
        if (language == null) {
            // fall back to the device language, then to English
            val deviceLanguage = LocaleProvider.current.getLanguageCode()
            language = Language.values().firstOrNull { it.locale.language == deviceLanguage }
            // The lookup result is written back even when it is null; the branch below then sets
            // English, so CommonUtils.language is non-null after this method.
            CommonUtils.language = language
            if (language == null) {
                language = Language.ENG
                CommonUtils.language = language
            }
        }
        // Only ENG selects puppyFeedbackEn; any other Language value uses the puppyFeedbackRu key.
        return when (language) {
            Language.ENG -> remoteConfig.getString("puppyFeedbackEn")
            else -> remoteConfig.getString("puppyFeedbackRu")
        }
    }

    companion object {
        const val defaultCode = 0
    }
}
