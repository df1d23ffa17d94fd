package com.miralix.godog

import android.content.ContentProvider
import android.content.pm.PackageManager
import org.robolectric.Robolectric

/**
 * The host's part of the start, which Robolectric leaves out: Android creates the manifest's
 * content providers (FirebaseInitProvider, AndroidX start-up) before Application.onCreate.
 * Robolectric runs this class (its "Test" + application name rule) in place of App for the tests
 * and the start command; everything else is App's own onCreate.
 */
class TestApp : App() {
    override fun onCreate() {
        val info = packageManager.getPackageInfo(packageName, PackageManager.GET_PROVIDERS or PackageManager.GET_META_DATA)
        for (provider in info.providers.orEmpty().sortedByDescending { it.initOrder }) {
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(provider.name) as Class<ContentProvider>
            Robolectric.buildContentProvider(cls).create(provider)
        }
        super.onCreate()
    }
}
