// Stands for AppsFlyer's licence-check add-on (com.appsflyer:lvl), which is not served here and
// which the AppsFlyer SDK calls when it starts. There is no licence server on this machine, so
// every check is refused.
package com.appsflyer.lvl

import android.content.Context

object AppsFlyerLVL {
    @Suppress("ClassName")
    interface resultListener {
        fun onLvlResult(result: String?, signature: String?)
        fun onLvlFailure(e: Exception)
    }

    @JvmStatic
    fun checkLicense(nonce: Long, context: Context, listener: resultListener) =
        listener.onLvlFailure(Exception("no licence server here"))
}
