/*
 * Base for the app's activities. It applies the current app locale to the base context, copies the
 * launching intent's extras into intentExtras, and keeps savedState across recreation under the
 * "state" key. On create it tracks three known screens, and it routes back presses through resumed
 * fragments and their interceptors.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.MenuItem
import com.miralix.godog.activity.IntroductionActivity
import com.miralix.godog.activity.LessonDetailsActivity
import com.miralix.godog.activity.MainActivity
import com.miralix.godog.activity.WelcomeActivity
// The locale helper, named by its role here.
import com.miralix.godog.tools.managers.LocaleActivityHelper as ActivityLifecycleHelper

abstract class BaseActivity : AppCompatActivityBase(), ContextProvider {

    val savedState = Bundle()
    val intentExtras = Bundle()
    private val activityHelper = ActivityLifecycleHelper(this)

    final override fun attachBaseContext(newBase: Context) {
        var ctx = newBase
        val config = ctx.resources.configuration
        val currentLocale = AppUtils.currentLocale()
        // If the resources' first locale differs from AppUtils.currentLocale(), the app locale is
        // set on a copy of the configuration. Otherwise the same object is kept, and the next
        // check skips creating a context.
        val newConfig = if (config.locales[0] != currentLocale) {
            val c = Configuration(config)
            c.setLocale(currentLocale)
            c
        } else {
            config
        }
        if (config != newConfig) {
            ctx = ctx.createConfigurationContext(newConfig)
        }
        super.attachBaseContext(ctx)
    }

    final override fun provideContext(): Context = this

    fun createExtraDelegate(key: String): BundleExtra = BundleExtra(intentExtras, key)

    fun launch(intent: Intent) {
        AsyncResultMapper.startActivitySafely(this, intent)
    }

    fun addFlagsAndLaunch(intent: Intent, newTask: Boolean) {
        intent.addFlags(536870912)
        // The first flag is always added, and the second only when newTask is true. Both go onto
        // the caller's intent in place.
        if (newTask) {
            intent.addFlags(67108864)
        }
        launch(intent)
    }

    fun PromoHost.showPromoScreen(
        screen: ScreenName? = null,
        source: PromoSource = PromoSource.OnBoarding,
    ): Any? {
        return show(ReminderActionLambda(this@BaseActivity, source, screen, 0))
    }

    @Suppress("DEPRECATION")
    @Deprecated("Deprecated in Java")
    final override fun onBackPressed() {
        // handled decides whether default back handling runs. It stays true when nothing claims
        // the press, and also after a caught exception.
        var handled = true
        try {
            val visibleFragments = supportFragmentManager.fragments
            val fragment = visibleFragments
                .lastOrNull { fragment ->
                    fragment is BaseFragment && fragment.isResumed
                }
                .let { fragment -> fragment as? BaseFragment }
            val childFragmentManager = fragment?.childFragmentManager
            if (fragment != null &&
                childFragmentManager != null &&
                childFragmentManager.backStackEntryCount > 0
            ) {
                // When the resumed BaseFragment has child back-stack entries, the top fragment may
                // veto popping through allowBackPress. Either way, the default handling is
                // skipped.
                val parent = FragmentNavigator.topFragment(fragment)
                val allowed = if (parent is BackPressInterceptor) parent.allowBackPress() else true
                if (allowed) {
                    parent.parentFragmentManager.popBackStack()
                }
                handled = false
            } else if (fragment is BackPressInterceptor) {
                // A resumed fragment's interceptor takes priority over the activity's own. A false
                // result skips the default handling.
                handled = fragment.allowBackPress()
            } else if (this is BackPressInterceptor) {
                handled = allowBackPress()
            }
        } catch (e: Exception) {
            ErrorReporter.logger.log()
        }
        if (handled) {
            super.onBackPressed()
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        if (intent.extras != null) {
            intentExtras.putAll(intent.extras)
        }
        if (bundle != null) {
            // Only the nested "state" bundle is restored into savedState.
            savedState.putAll(bundle.getBundle("state"))
        }
        val screen = when (this) {
            is LessonDetailsActivity -> ScreenName.screenLessonDetail
            is WelcomeActivity -> ScreenName.screenWelcome
            is IntroductionActivity -> ScreenName.screenOnborading
            else -> null
        }
        if (screen != null) {
            AnalyticsTracker.instance.trackScreen(screen)
        }
        RemoteConfig.updates.observe(this, FunctionObserver(SwitchLambda(this, 2)))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The toolbar home button goes through the same back logic as a system back press.
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    final override fun onSaveInstanceState(outState: Bundle) {
        // savedState is written before super under the same key that onCreate reads back.
        outState.putBundle("state", savedState)
        super.onSaveInstanceState(outState)
    }

    companion object {
        fun showPromoOrRun(
            activity: MainActivity,
            host: PromoHost,
            shouldShow: Boolean,
            block: () -> Unit
        ): Boolean {
            // block runs, and true is returned, only when shouldShow is true and showing the promo
            // did not yield a ResultFailure. Otherwise the result is false.
            if (shouldShow) {
                val promo = with(activity) { host.showPromoScreen(ScreenName.screenLessons) }
                if (promo !is ResultFailure) {
                    block()
                    return true
                }
            }
            return false
        }
    }
}

fun BaseActivity.showErrorDialog(errorMessage: String?) = showErrorWithDefaults(message = errorMessage)

/** The rate prompt for [source], when it is due (RateDialog.createIfNeeded). */
fun BaseActivity.createRateDialog(source: RateDialogSource): RateDialogLauncher? = RateDialog.createIfNeeded(this, source)
