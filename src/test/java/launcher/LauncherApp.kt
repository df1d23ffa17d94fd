package launcher

import com.miralix.godog.TestApp

/**
 * The start command's application: before the app starts, stores what its servers already hold
 * (the leading put: and config: steps, see [AppLauncher.beforeStart]); then the start as in tests.
 */
class LauncherApp : TestApp() {
    override fun onCreate() {
        AppLauncher.beforeStart(this)
        super.onCreate()
    }
}
