/*
 * Bundles small helpers around one instance monitor. It opens, closes and types file InputStreams,
 * copies byte ranges, hides Facebook access tokens from logs, turns Firebase's blocking executor
 * into a coroutine dispatcher, reads font fields, and builds the subscription Intent. Only
 * getInstance2 and registerAccessToken take the instance lock.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import androidx.core.provider.FontsContractCompat
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.Resource
import com.facebook.AccessTokenManager
import com.facebook.FacebookSdk
import com.facebook.LoggingBehavior
import com.facebook.internal.Logger
import com.google.firebase.annotations.concurrent.Blocking
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.Qualified
import com.miralix.godog.activity.SubscriptionActivity
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.util.concurrent.Executor
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.asCoroutineDispatcher

/**
 * kind is the branch number of the merged class; the members kept here do not depend on it. The
 * companion instances use kinds 1 to 3.
 */
class ConfigProviderHolder(@JvmField val kind: Int) {

    fun type(): Class<*> {
        return InputStream::class.java
    }

    /**
     * Returns a new array of size bytes from bs starting at pos. For pos 2 and size 3 it holds
     * bs[2], bs[3] and bs[4]. A negative size, or a range past the end of bs, throws instead of
     * returning a shorter array.
     */
    fun copyBytes(bs: ByteArray, pos: Int, size: Int): ByteArray {
        return ByteArray(size).apply {
            System.arraycopy(bs, pos, this, 0, size)
        }
    }

    fun onActivity(activity: Activity) {
    }

    /**
     * Pairs with open: the argument must be an InputStream, and any other type throws
     * ClassCastException.
     */
    @Throws(IOException::class)
    fun close(o: Any) {
        (o as InputStream).close()
    }

    @Synchronized
    fun getInstance2(): AccessTokenManager {
        return AccessTokenManager.getInstance()
    }

    @Synchronized
    fun registerAccessToken(accessToken: String) {
        // When the SDK includes access tokens in logs, the token is not registered, so it stays
        // visible in log output.
        if (FacebookSdk.isLoggingBehaviorEnabled(LoggingBehavior.INCLUDE_ACCESS_TOKENS)) return
        synchronized(this) {
            // Logger will print the placeholder wherever this token appears in later log text.
            Logger.registerStringToReplace(accessToken, "ACCESS_TOKEN_REMOVED")
        }
    }

    companion object {
        @JvmField
        val KIND_FIRST: ConfigProviderHolder = ConfigProviderHolder(1)

        @JvmField
        val KIND_SECOND: ConfigProviderHolder = ConfigProviderHolder(2)

        @JvmField
        val KIND_THIRD: ConfigProviderHolder = ConfigProviderHolder(3)

        @JvmStatic
        fun createSubscriptionIntent(
            context: BaseActivity,
            trigger: OnboardingFlow,
            sourceScreenName: ScreenName?
        ): Intent {
            // Each Intent gets its own flag, starting false, shared only with the callback built
            // below.
            val finished = Ref.BooleanRef()

            // sourceScreenName is put even when null, and the receiver extra carries the
            // EventLambda callback holding the flag and the calling activity.
            return Intent(context, SubscriptionActivity::class.java)
                .putExtra("trigger", trigger)
                .putExtra("sourceScreenName", sourceScreenName)
                .putExtra(
                    "receiver",
                    CommonUtils.createListAdapter(
                        EventLambda(1, finished, context)::invoke
                    )
                )
        }

        @JvmStatic
        fun logMessage(
            behavior: LoggingBehavior,
            tag: String,
            string: String
        ) {
            logMessageImpl(behavior, tag, string)
        }

        @JvmStatic
        fun logFormatted(
            behavior: LoggingBehavior,
            tag: String,
            format: String,
            vararg args: Any?
        ) {
            FacebookSdk.isLoggingBehaviorEnabled(behavior)
        }

        @JvmStatic
        fun logMessageImpl(behavior: LoggingBehavior, tag: String, string: String) {
            FacebookSdk.isLoggingBehaviorEnabled(behavior)
        }
    }

    /**
     * Returns the resource unchanged; options are not read.
     */
    fun transform(resource: Resource<*>, options: Options): Resource<*> {
        return resource
    }

    @Throws(FileNotFoundException::class)
    fun open(file: File): Any {
        return FileInputStream(file)
    }

    /**
     * Fetches the Executor registered under the Blocking qualifier and wraps it as a dispatcher,
     * so coroutines on it run on that executor's threads.
     */
    fun resolveExecutor(l: ComponentContainer): Any? {
        return (
            l.get(
                Qualified.qualified(
                    Blocking::class.java, Executor::class.java
                )
            ) as Executor
        ).asCoroutineDispatcher()
    }

    /**
     * Any argument other than a FontsContractCompat.FontInfo throws ClassCastException;
     * getFlagField has the same rule.
     */
    fun getCountField(o: Any?): Int {
        return (o as FontsContractCompat.FontInfo).weight
    }

    fun getFlagField(o: Any?): Boolean {
        return (o as FontsContractCompat.FontInfo).isItalic
    }
}
