// Stands for Firebase Dynamic Links' DynamicLink and its builders: the parameters the app sets
// make the long link (domain prefix, then link, apn, ibi and isi as query parameters), which
// FirebaseDynamicLinks shortens on this machine.
package com.google.firebase.dynamiclinks

import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.firestore.stubContext

class DynamicLink private constructor() {

    class Builder internal constructor(private val links: FirebaseDynamicLinks) {
        private var domainUriPrefix: String? = null
        private var link: Uri? = null
        private var android: AndroidParameters? = null
        private var ios: IosParameters? = null

        fun setDomainUriPrefix(prefix: String) = apply { domainUriPrefix = prefix.trimEnd('/') }

        fun setLink(link: Uri) = apply { this.link = link }

        fun setAndroidParameters(parameters: AndroidParameters) = apply { android = parameters }

        fun setIosParameters(parameters: IosParameters) = apply { ios = parameters }

        /** Fails, as the service does, without a domain prefix or a link to shorten. */
        fun buildShortDynamicLink(suffix: Int): Task<ShortDynamicLink> {
            val prefix = domainUriPrefix ?: return Tasks.forException(IllegalArgumentException("No domain URI prefix"))
            val target = link ?: return Tasks.forException(IllegalArgumentException("No link"))
            val long = Uri.parse("$prefix/").buildUpon().appendQueryParameter("link", target.toString())
            android?.let { long.appendQueryParameter("apn", it.packageName) }
            ios?.let { parameters ->
                long.appendQueryParameter("ibi", parameters.bundleId)
                parameters.appStoreId?.let { long.appendQueryParameter("isi", it) }
            }
            val pathLength = if (suffix == ShortDynamicLink.Suffix.SHORT) 4 else 17
            return Tasks.forResult(ShortDynamicLink(links.shorten(prefix, long.build(), pathLength)))
        }
    }

    class AndroidParameters private constructor(internal val packageName: String) {
        /** With no package name given, the link opens this app. */
        class Builder(private val packageName: String = stubContext().packageName) {
            fun build() = AndroidParameters(packageName)
        }
    }

    class IosParameters private constructor(internal val bundleId: String, internal val appStoreId: String?) {
        class Builder(private val bundleId: String) {
            private var appStoreId: String? = null

            fun setAppStoreId(id: String) = apply { appStoreId = id }

            fun build() = IosParameters(bundleId, appStoreId)
        }
    }
}
