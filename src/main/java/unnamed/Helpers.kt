/*
 * Static, JVM-visible helpers sit in one companion object. They turn an SSLSession into an OkHttp
 * Handshake, check and decode multi-byte UTF-8 sequences into a char array the caller supplies,
 * set up Firebase notification delegation once, wire FastAdapter event hooks, forward ViewPager
 * setup, and poll a timeout queue. The UTF-8 decoders share no state, and none of them works out
 * the sequence length itself. awaitTimeout works on the static queue rooted at AsyncNode.head, and
 * a null result means nothing was removed yet. The companion also holds process-wide pools and
 * nullable callback slots.
 */
package unnamed

import com.mikepenz.fastadapter.listeners.ClickEventHook
import com.mikepenz.fastadapter.listeners.LongClickEventHook

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import androidx.datastore.preferences.protobuf.InvalidProtocolBufferException
import androidx.viewpager.widget.ViewPager
import com.google.firebase.messaging.FirebaseMessaging
import okhttp3.CipherSuite
import okhttp3.Handshake
import okhttp3.TlsVersion as TlsVersionParser
import com.google.android.gms.tasks.Tasks
import java.io.IOException
import java.security.cert.Certificate
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.SSLSession
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.mikepenz.fastadapter.listeners.TouchEventHook
import kotlin.Any as ViewItem
import unnamed.HelperTypes.AsyncNode
import unnamed.HelperTypes.BufferPool
import unnamed.HelperTypes.Callback
import unnamed.HelperTypes.CtaCallback
import unnamed.HelperTypes.Dispatcher
import unnamed.HelperTypes.ItemPosition
import unnamed.HelperTypes.LongClickDispatcher
import unnamed.HelperTypes.SessionHolder
import unnamed.HelperTypes.TouchDispatcher

abstract class Helpers {

    companion object {

        /**
         * A null cipher suite or protocol throws IllegalStateException, which callers that catch
         * only IOException will not catch. The null-cipher names and a "NONE" protocol throw
         * IOException.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun handshakeFromSession(sslSession: SSLSession): Handshake {
            val cipherSuiteString = sslSession.cipherSuite
                ?: throw IllegalStateException("cipherSuite == null")
            if (cipherSuiteString == "TLS_NULL_WITH_NULL_NULL"
                || cipherSuiteString == "SSL_NULL_WITH_NULL_NULL"
            ) {
                throw IOException("cipherSuite == $cipherSuiteString")
            }
            val cipherSuite = CipherSuite.forJavaName(cipherSuiteString)

            val tlsVersionString = sslSession.protocol
                ?: throw IllegalStateException("tlsVersion == null")
            if ("NONE" == tlsVersionString) {
                throw IOException("tlsVersion == NONE")
            }
            val tlsVersion = TlsVersionParser.forJavaName(tlsVersionString)

            // An unverified peer gives an empty list instead of an exception, and a null array
            // also becomes empty.
            val peerCertificates = try {
                val certificates: Array<Certificate>? = sslSession.peerCertificates
                if (certificates != null) listOf(*certificates) else listOf()
            } catch (_: SSLPeerUnverifiedException) {
                listOf()
            }

            val certificates: Array<Certificate>? = sslSession.localCertificates
            val localCertificates =
                if (certificates != null) listOf(*certificates) else listOf()

            return Handshake.get(tlsVersion, cipherSuite, peerCertificates, localCertificates)
        }

        /**
         * Drains the iterator into a new list in iteration order, so the iterator is exhausted
         * afterwards.
         */
        @JvmStatic
        fun <T> iteratorToList(iterator: Iterator<T>): ArrayList<T> {
            val arrList = ArrayList<T>()

            while (iterator.hasNext()) {
                arrList.add(iterator.next())
            }

            return arrList
        }

        /**
         * Signed values 0..127 are single-byte ASCII units in UTF-8.
         */
        @JvmStatic
        fun isOneByte(b: Byte) = b >= 0

        /**
         * Continuation bytes 0x80..0xBF read as -128..-65 when signed, so anything above -65 is
         * not one.
         */
        @JvmStatic
        fun isNotContinuationByte(b: Byte) = b > -65

        @JvmStatic
        @Throws(InvalidProtocolBufferException::class)
        fun decodeTwoByteSequence(b: Byte, b1: Byte, cArr: CharArray, i: Int) {
            // Lead bytes below -62, which are 0xC0 and 0xC1, would encode values under 0x80 in two
            // bytes, and that overlong form is rejected.
            if (b < -62 || isNotContinuationByte(b1)) {
                throw InvalidProtocolBufferException("Protocol message had invalid UTF-8.")
            } else {
                // For example, 0xC3 0xA9 gives (3 shl 6) or 0x29 = 233, which is U+00E9.
                cArr[i] = (((b.toInt() and 0x1f) shl 6) or (b1.toInt() and 0x3f)).toChar()
                return
            }
        }

        @JvmStatic
        @Throws(InvalidProtocolBufferException::class)
        fun decodeThreeByteSequence(b: Byte, b1: Byte, b2: Byte, cArr: CharArray, i: Int) {
            // After 0xE0 (-32), the second byte must be at least 0xA0 to rule out overlong forms.
            // After 0xED (-19), it must be below 0xA0, which keeps the surrogates U+D800..U+DFFF
            // out.
            if (isNotContinuationByte(b1)
                || (b.toInt() == -32 && b1 < -96)
                || (b.toInt() == -19 && b1 >= -96)
                || isNotContinuationByte(b2)
            ) {
                throw InvalidProtocolBufferException("Protocol message had invalid UTF-8.")
            }
            // For example, 0xE2 0x82 0xAC gives (2 shl 12) or (2 shl 6) or 0x2C = 0x20AC.
            cArr[i] = (((b.toInt() and 0xf) shl 12)
                    or ((b1.toInt() and 0x3f) shl 6)
                    or (b2.toInt() and 0x3f)).toChar()
        }

        @JvmStatic
        @Throws(InvalidProtocolBufferException::class)
        fun decodeFourByteSequence(b: Byte, b1: Byte, b2: Byte, b3: Byte, cArr: CharArray, i: Int) {
            // The second check rejects overlong encodings and code points above U+10FFFF.
            if (isNotContinuationByte(b1)
                || ((b1 + 112 + (b.toInt() shl 28)) shr 30) != 0
                || isNotContinuationByte(b2)
                || isNotContinuationByte(b3)
            ) {
                throw InvalidProtocolBufferException("Protocol message had invalid UTF-8.")
            }
            // Three low bits of the lead byte plus six bits from each continuation byte form a
            // 21-bit code point. Two chars are written, so cArr needs room at i + 1.
            val codePoint = ((b.toInt() and 7) shl 18) or
                    ((b1.toInt() and 0x3f) shl 12) or
                    ((b2.toInt() and 0x3f) shl 6) or
                    (b3.toInt() and 0x3f)
            // Split the code point into a surrogate pair.
            cArr[i] = ((codePoint ushr 10) + 55232).toChar()
            // For example, U+1F600 gives 0x7D + 55232 = 0xD83D, followed by 0x200 + 56320 =
            // 0xDE00.
            cArr[i + 1] = ((codePoint and 0x3ff) + 56320).toChar()
        }

        @JvmStatic
        fun initNotificationDelegation(context: Context) {
            // Returns at once when the Firebase Messaging preference flag is already true.
            // Otherwise delegation is on unless manifest meta-data sets it to false, and a missing
            // package also falls back to true.
            val appContext = context.applicationContext
            val prefs = appContext.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE)
            val delegationInitialized: Boolean = prefs.getBoolean(
                "proxy_notification_initialized",
                false
            )
            if (delegationInitialized) return
            val enabled = try {
                val applicationInfo: ApplicationInfo? = appContext.packageManager?.getApplicationInfo(
                    appContext.packageName,
                    PackageManager.GET_META_DATA
                )
                if (applicationInfo?.metaData?.containsKey("firebase_messaging_notification_delegation_enabled") == true)
                    applicationInfo.metaData.getBoolean("firebase_messaging_notification_delegation_enabled")
                else true
            } catch (ignored: PackageManager.NameNotFoundException) {
                true
            }

            // Delegation exists only on API 29 and later; Firebase Messaging applies it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                FirebaseMessaging.getInstance().setNotificationDelegationEnabled(enabled)
            } else {
                Tasks.forResult(null)
            }
        }

        /**
         * Installs the Android listener that matches the hook's type, bound to viewHolder. Only
         * the first matching branch runs, and any other object leaves view untouched.
         */
        @JvmStatic
        fun ViewItem.bindClickListener(viewHolder: ViewHolder, view: View) {
            let {
                when (it) {
                    is ClickEventHook<*> -> view.setOnClickListener(ClickDispatcher(4, viewHolder, it))
                    is LongClickEventHook<*> -> view.setOnLongClickListener(LongClickDispatcher(viewHolder, it))
                    is TouchEventHook<*> -> view.setOnTouchListener(TouchDispatcher(viewHolder, it))
                }
            }
        }

        @JvmStatic
        fun ViewPager.setupPagerNavigation(navigationListener: () -> Boolean) {
            // The package-qualified call goes to the top-level two-argument function and not to
            // this one-argument member extension.
            unnamed.setupPagerNavigation(this, navigationListener)
        }

        /**
         * Returns AsyncNode.head when the queue stayed empty for the whole idle timeout, and an
         * expired node after unlinking it. It returns null after any wait that removed nothing.
         * Only the node right after head is checked.
         */
        @JvmStatic
        @Throws(InterruptedException::class)
        fun awaitTimeout(): AsyncNode? {
            val node = AsyncNode.head!!.next
            val waitNanos: Long
            val start: Long

            if (node === null) {
                // The queue is empty. Wait for something to be enqueued.
                start = System.nanoTime()
                AsyncNode.condition.await(AsyncNode.IDLE_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)
                // A wait can end early, so the queue counts as idle only if the full timeout
                // passed and it is still empty.
                if (AsyncNode.head!!.next === null && System.nanoTime() - start >= AsyncNode.IDLE_TIMEOUT_NANOS) {
                    // The condition waited for the complete idle timeout and nothing was enqueued.
                    return AsyncNode.head
                }
                return null
            }

            // For example, a timeoutAt 5,000,000 ns ahead gives a wait of up to 5 ms, then null.
            waitNanos = node.timeoutAt - System.nanoTime()
            if (waitNanos > 0) {
                // The head of the queue hasn't timed-out yet. Await that.
                AsyncNode.condition.await(waitNanos, TimeUnit.NANOSECONDS)
                return null
            }

            // The head of the queue has timed out. Remove it.
            val head = AsyncNode.head
            // The expired node is unlinked and its next pointer cleared, so it no longer refers to
            // the rest of the queue.
            head!!.next = node.next
            node.next = null
            return node
        }

        @JvmField
        val SHORT_POOL = BufferPool(4)
        @JvmField
        val LONG_POOL = BufferPool(5)
        @JvmField
        val RECYCLER_POOL = Dispatcher(18)

        /**
         * These slots start as null and any caller can reassign them, so readers must handle null.
         */
        @JvmField
        var primaryCallback: Callback? = null
        @JvmField
        var secondaryCallback: Callback? = null

        @JvmField
        var sessionHolder: SessionHolder? = null

        @JvmField
        var executor: Executor? = null

        @JvmField
        var ctaCallback: CtaCallback? = null
    }

    abstract fun onLayoutPosition(position: ItemPosition, itemWidth: Float, itemHeight: Float)
}
