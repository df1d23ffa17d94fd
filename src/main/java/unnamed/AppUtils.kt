/*
 * Shared helpers for the main thread and app-wide state. They resolve the app locale from a cached
 * language, falling back to English. They also start activities, build styled text from HTML tags,
 * and post delayed tasks to the main looper's Handler, where a string token can replace an earlier
 * pending task.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.fragment.app.Fragment
import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.core.text.HtmlCompat
import com.google.firebase.crashlytics.FirebaseCrashlytics
import android.text.Spanned
import java.util.Locale

object AppUtils {
    val mainHandler = Handler(Looper.getMainLooper())

    fun currentLocale(): Locale {
        // Resolution runs only while nothing is cached. It matches the provider's language code
        // against each Language's locale and stores the match, even when there is none. If there
        // is no match (for example, a code no Language uses), it stores and returns ENG.
        var f = CommonUtils.cachedLanguage
        if (f == null) {
            val s = LocaleProvider.instance.languageCode()
            f = Language.values().find { it.locale.language == s }
            CommonUtils.setAppLanguage(f)
            if (f == null) CommonUtils.setAppLanguage(Language.ENG.also { f = it })
        }
        // By this point f is either the cached value or was set above, so the non-null assertion
        // holds.
        return f!!.locale
    }

    fun getCrashlytics(): FirebaseCrashlytics = FirebaseCrashlytics.getInstance()

    /** Notifications are written in the app's language too. */
    val localeForNotification: Locale get() = currentLocale()

    /** As NetworkState last saw it (seeded at start, then kept by the network callback). */
    fun isNetworkAvailable(): Boolean = NetworkState.status.value == NetworkState.AVAILABLE

    fun startActivity(context: Context, intent: Intent) = context.startActivity(intent)

    fun launchActivity(context: Context, intent: Intent) = context.startActivity(intent)

    fun startFragment(fragment: Fragment, intent: Intent) = fragment.startActivity(intent)

    fun startIntent(fragment: Fragment, intent: Intent) = fragment.startActivity(intent)

    fun strikethrough(text: String): Spanned = HtmlCompat.fromHtml("<s>$text</s>", HtmlCompat.FROM_HTML_MODE_COMPACT)
    fun bold(string: String): Spanned = HtmlCompat.fromHtml("<b>$string</b>", HtmlCompat.FROM_HTML_MODE_COMPACT)

    /**
     * With a token, every pending task posted under that same token is removed first, so only the
     * latest call per token runs. Without a token, nothing is cancelled.
     */
    fun postDelayedWithToken(delay: Long, token: String?, runnable: () -> Unit) {
        val handler = mainHandler
        if (token != null) {
            handler.removeCallbacksAndMessages(token)

            val task = Runnable { runnable() }
            if (Build.VERSION.SDK_INT >= 28) handler.postDelayed(task, token, delay)
            else {
                // Below API 28, the token is put in the message's obj so that
                // removeCallbacksAndMessages(token) on a later call still finds and drops this
                // task.
                val m = Message.obtain(handler, task)
                m.obj = token
                handler.sendMessageDelayed(m, delay)
            }
        } else handler.postDelayed({ runnable() }, delay)
    }
}
