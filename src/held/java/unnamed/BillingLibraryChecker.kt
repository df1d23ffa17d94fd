/*
 * Decides whether in-app purchase logging should be sent or cleared, based on the billing library
 * version in the app's manifest meta-data. check() is the entry point. It does nothing unless the
 * shared enabled flag has been set elsewhere.
 */
package unnamed

import android.content.pm.PackageManager
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Checks whether the bundled Play Billing Library is version 2 or higher.
 */
class BillingLibraryChecker {
    
    fun isVersionTwoOrHigher(): Boolean {
        if (CrashGuard.isDisabled(this)) {
            return false
        }
        
        return try {
            val ctx = AppContext.getApplicationContext()

            val meta = ctx.packageManager.getApplicationInfo(
                ctx.packageName,
                PackageManager.GET_META_DATA
            ).metaData
            
            // A missing version key means the library version is unknown, so the answer is false
            // rather than an error.
            val version = meta.getString("com.google.android.play.billingclient.version") ?: return false

            // Only the major part is compared. For example, "5.2.1" gives 5, which is at least 2,
            // so the result is true. A non-numeric major part throws and is caught below as false.
            version
                .split(".", limit = 3)[0]
                .toInt() >= 2
        } catch (e: Exception) {
            // Ordinary exceptions, such as a missing package or null meta-data, count as "not
            // version two". Other throwables are reported to CrashGuard.
            false
        } catch (t: Throwable) {
            CrashGuard.handle(t, this)
            false
        }
    }



    companion object {
        
        @JvmField
        val instance = BillingLibraryChecker()
        @JvmField
        val enabled = AtomicBoolean(false)

        @JvmStatic
        fun check() {
            if (CrashGuard.isDisabled(BillingLibraryChecker::class.java)) {
                return
            }
            
            try {
                if (enabled.get()) {
                    
                    // Logging is sent only when the library is new enough and the IapLoggingLib2
                    // event type is enabled. In every other case, existing logging state is
                    // cleaned.
                    if (instance.isVersionTwoOrHigher() &&
                        EventLogger.isEnabled(EventType.IapLoggingLib2)
                    ) {
                        IapLoggingService.send(AppContext.getApplicationContext())
                    } else {
                        IapLoggingCleaner.clean()
                    }
                }
            } catch (t: Throwable) {
                CrashGuard.handle(t, BillingLibraryChecker::class.java)
            }
        }
    }
}
