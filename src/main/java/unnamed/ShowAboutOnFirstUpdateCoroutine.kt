/*
 * Chooses, at MainActivity start, between the what's-new screen and the subscription prompt. After
 * an app update it sets the about flag, tries to open AboutNewActivity and returns. In every other
 * case, including after the flag is set, it shows the subscription prompt if due.
 */
package unnamed

import android.content.Intent
import android.content.pm.PackageManager
import com.miralix.godog.activity.AboutNewActivity
import com.miralix.godog.activity.MainActivity

class ShowAboutOnFirstUpdateCoroutine(private val activity: MainActivity) {
    suspend fun run() {
        if (!PreferencesEvent.isAboutShown) {
            val isFirstInstall = try {
                // Equal install and update times mean the app was never updated.
                activity.packageManager.getPackageInfo(activity.packageName, 0).firstInstallTime ==
                    activity.packageManager.getPackageInfo(activity.packageName, 0).lastUpdateTime
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
                // If the package info cannot be read, the launch counts as a fresh install and the
                // subscription path runs.
                true
            }
            if (!isFirstInstall) {
                // The flag is set before the attempt, so this path runs at most once.
                PreferencesEvent.isAboutShown = true

                runCatching {
                    // About content exists only for version 1.4.7
                    if ("1.4.16" != "1.4.7") {
                        throw VersionMismatchException()
                    }
                    AboutPageContent()
                }.onSuccess {
                    activity.startActivity(
                        Intent(activity, AboutNewActivity::class.java)
                            .addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                    )
                }
                // Skips the subscription prompt on this launch.
                return
            }
        }
        activity.showSubscriptionIfDue()
    }
}

/** The what's-new check of MainActivity, as a coroutine body. */
@Suppress("FunctionName")
fun ShowAboutOnFirstUpdateCoroutine(activity: com.miralix.godog.activity.MainActivity, unused: Any?): suspend kotlinx.coroutines.CoroutineScope.() -> Unit =
    { ShowAboutOnFirstUpdateCoroutine(activity).run() }
