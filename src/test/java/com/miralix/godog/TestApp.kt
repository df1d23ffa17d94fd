package com.miralix.godog

import android.app.Activity
import android.app.Application
import android.content.ContentProvider
import android.content.pm.PackageManager
import android.os.Bundle
import com.miralix.godog.tools.utils.LocaleUtils
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/**
 * The host's part of the start, which Robolectric leaves out: Android creates the manifest's
 * content providers (FirebaseInitProvider, AndroidX start-up) before Application.onCreate.
 * Robolectric runs this class (its "Test" + application name rule) in place of App for the tests
 * and the start command; everything else is App's own onCreate.
 *
 * Robolectric also keeps the device's locale in every context (createConfigurationContext, by
 * which BaseActivity gives a screen the app's language, changes nothing here), so each new screen
 * makes the device's locale the app's, as that screen's own context would have it on a phone.
 */
open class TestApp : App() {
    override fun onCreate() {
        // A phone's runtime always has a default handler; a plain JVM has none, and Crashlytics
        // then ends the process on any background thread's exception (Firebase Sessions throws
        // one here, talking to a service Robolectric does not run). Such a thread just ends here.
        if (Thread.getDefaultUncaughtExceptionHandler() == null) {
            Thread.setDefaultUncaughtExceptionHandler { thread, e -> System.err.println("uncaught in ${thread.name}: $e") }
        }
        val info = packageManager.getPackageInfo(packageName, PackageManager.GET_PROVIDERS or PackageManager.GET_META_DATA)
        for (provider in info.providers.orEmpty().sortedByDescending { it.initOrder }) {
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(provider.name) as Class<ContentProvider>
            Robolectric.buildContentProvider(cls).create(provider)
        }
        super.onCreate()
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityPreCreated(activity: Activity, savedInstanceState: Bundle?) {
                val locale = LocaleUtils.getCurrentLocale()
                if (resources.configuration.locales[0] != locale) RuntimeEnvironment.setQualifiers("+${locale.toLanguageTag()}")
            }
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }
}
