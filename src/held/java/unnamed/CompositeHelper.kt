/*
 * Gathers many unrelated callbacks into one class. The interface methods write byte buffers, set
 * media data sources, build reminder intents, compare module version numbers and scale values,
 * while the companion holds standalone helpers for text normalization, permissions, bitrates, HTTP
 * and event bundles. The constructor's type only changes which static getter readValue calls. Two
 * shared maps are touched: en.d, which registerType and getOrCreateType both update under the
 * companion's monitor, and FocusObserver.e, which attachFocusListener fills with one observer per
 * activity hash code.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.util.Log
import com.google.android.gms.internal.measurement.zzna
import com.google.android.gms.internal.measurement.zzor
import com.google.android.gms.internal.measurement.zzow
import com.miralix.godog.activity.ReminderDetailsActivity
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.nio.ByteBuffer
import java.util.HashMap
import org.json.JSONArray

class CompositeHelper(val type: Int) : wQ0, M60, fG, Fv0, IJ, Wi0, FJ, MediaFrameLoader, Z11, SE {

    /**
     * Both arguments are ignored; the instance gets type 14, which sends readValue to its else
     * branch.
     */
    constructor(owner: qo0, fragmentHost: androidx.fragment.app.y) : this(14)

    companion object {

        // Shared instances for types 0 to 3, all of which reach the else branch of readValue;
        // buildEventBundle uses VARIANT_ZERO to filter events.
        val VARIANT_ZERO = CompositeHelper(0)
        val VARIANT_ONE = CompositeHelper(1)
        val VARIANT_TWO = CompositeHelper(2)
        val VARIANT_THREE = CompositeHelper(3)


        // @Synchronized on a companion member locks the Companion object, the same monitor
        // getOrCreateType uses, so both see a consistent en.d; this method always creates a new en
        // and replaces any entry already stored under s.
        @Synchronized
        fun registerType(mu: CompositeHelper, s: String): en {
            val suite = en(s)
            en.d[s] = suite
            return suite
        }

        fun putNormalized(key: String, map: HashMap<String, String>, value: String) {
            // For example, key r3 turns "ge-x" into "m" and "x" into "f"; r4 turns "Ab1c" into
            // "bc" because uppercase letters and digits are stripped as well; r6 turns "en-US"
            // into "en"; any other key stores the value unchanged.
            val valueNormalized = when (key) {
                "r3" -> if (value.startsWith("m") || value.startsWith("b") ||
                    value.startsWith("ge")
                ) "m" else "f"

                "r4", "r5" -> "[^a-z]+".toRegex().replace(value, "")
                "r6" -> if (value.contains("-")) value.split("-".toRegex())[0] else value

                else -> value
            }
            map[key] = valueNormalized
        }

        fun buildEventBundle(nu: EventType2, s: String, list: List<E7>): Bundle? {
            // When CrashGuard.b flags this class, no bundle is built; any throwable inside the try
            // goes to CrashGuard.a and also yields null.
            if (CrashGuard.b(CompositeHelper::class.java)) {
                return null
            }
            try {
                val intent = Bundle()
                intent.putString("event", nu.a)
                intent.putString("app_id", s)
                // Only custom app events carry a payload; other types return a bundle with just
                // event and app_id. A custom bundle with no surviving events returns null, and a
                // null array makes the !! throw, which the catch also turns into null.
                return if (EventType2.CUSTOM_APP_EVENTS == nu) {
                    val array = VARIANT_ZERO.filterEventsToJson(s, list)!!
                    if (array.length() != 0) {
                        intent.putString("custom_events", array.toString())
                        intent
                    } else {
                        null
                    }
                } else {
                    intent
                }
            } catch (th: Throwable) {
                CrashGuard.a(th, CompositeHelper::class.java)
                return null
            }
        }

        fun openGetConnection(s: String): HttpResponse {
            // connect() opens the connection at once, so this blocks the calling thread; a
            // malformed URL or an I/O failure propagates to the caller.
            val openConnection = URL(s).openConnection() as HttpURLConnection
            openConnection.requestMethod = "GET"
            openConnection.connect()
            return HttpResponse(openConnection, 1)
        }

        fun permissionFromName(string: String): Permission {
            // Coarse and fine location both map to LOCATION; any other name throws a plain
            // Exception, so callers must catch it.
            when (string) {
                "android.permission.CAMERA" -> return Permission.CAMERA
                "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION" -> return Permission.LOCATION
                else -> throw Exception()
            }
        }

        fun bitrateFor(i: Int): Int {
            // Each case matches exactly one value: bitrateFor(9) returns 40000, bitrateFor(6) and
            // bitrateFor(18) both return 768000, and any code not listed throws
            // IllegalArgumentException.
            return when (i) {
                in 20..20 -> 63750
                in 11..11 -> 16000
                in 15..15 -> 8000
                in 9..9 -> 40000
                in 5..5 -> 80000
                in 7..7 -> 192000
                in 17..17 -> 336000
                in 16..16 -> 256000
                in 6..6 -> 768000
                in 18..18 -> 768000
                in 8..8 -> 2250000
                in 14..14 -> 3062500
                in 10..10 -> 100000
                in 12..12 -> 7000
                else -> throw IllegalArgumentException()
            }
        }


        // Only the four-character prefix is swapped, so "TLS_X" becomes "SSL_X" and back; names
        // with neither prefix are returned as they are.
        fun swapTlsSslPrefix(s: String): String {
            if (s.startsWith("TLS_")) {
                val substring = s.substring(4)
                return "SSL_$substring"
            } else if (s.startsWith("SSL_")) {
                val substring2 = s.substring(4)
                return "TLS_$substring2"
            }
            return s
        }

        fun attachFocusListener(activity: Activity) {
            // Observers are keyed by the activity's hash code, so a second call for the same
            // activity reuses the stored observer instead of creating another.
            val hashCode = activity.hashCode()
            val hashMap =
                if (!CrashGuard.b(FocusObserver::class.java)) {
                    try {
                        FocusObserver.e
                    } catch (th: Throwable) {
                        CrashGuard.a(th, FocusObserver::class.java)
                        null
                    }
                } else {
                    null
                }
            var observer: FocusObserver? =
                hashMap!!.get(Integer.valueOf(hashCode))
            if (observer == null) {
                observer = FocusObserver(activity)
                hashMap[Integer.valueOf(hashCode)] = observer
            }
            if (!CrashGuard.b(FocusObserver::class.java)) {
                try {
                    if (!CrashGuard.b(observer)) {
                        try {
                            // getAndSet(true) flips the flag only once, so the listener is added
                            // at most once per observer; the root view comes from observer.c, and
                            // when it is missing or its ViewTreeObserver is not alive the method
                            // returns without registering, and later calls will not retry.
                            if (!observer.d.getAndSet(true)) {
                                val rootView = ViewBarcodeUtils.getRootViewSafe(
                                    observer.c.get()
                                )
                                if (rootView != null) {
                                    val viewTreeObserver = rootView.viewTreeObserver
                                    if (viewTreeObserver.isAlive) {
                                        viewTreeObserver.addOnGlobalFocusChangeListener(observer)
                                        return
                                    }
                                    return
                                }
                                return
                            }
                        } catch (th2: Throwable) {
                            CrashGuard.a(th2, observer)
                            return
                        }
                    }
                    return
                } catch (th3: Throwable) {
                    CrashGuard.a(
                        th3,
                        FocusObserver::class.java
                    )
                    return
                }
            }
            return
        }
    }


    /**
     * discard does nothing with y, while release hands it to y.j().
     */
    override fun discard(y: Y60) {
    }

    override fun release(y: Y60) {
        y.j()
    }


    override fun createReminderIntent(context: Context): Intent = Intent(
        context,
        ReminderDetailsActivity::class.java
    )


    override fun writeByteBuffer(o: Any, file: File, encoderOptions: Dl0): Boolean {
        var success = true
        try {
            // The object must be a ByteBuffer or the cast throws; an IOException from Ej.d is
            // caught, logged at Log.DEBUG (3) when that level is enabled for the tag, and reported
            // as false.
            Ej.d(o as ByteBuffer, file)
        } catch (e: IOException) {
            success = false
            if (Log.isLoggable(
                    "ByteBufferEncoder",
                    3
                )
            ) {
                Log.d(
                    "ByteBufferEncoder",
                    "Failed to write data",
                    e
                )
            }
        }

        return success
    }

    override fun recycle(o: Any) {
    }


    override fun get(): Any {
        // Returns a new xP0(0) on every call; recycle does nothing with returned objects.
        return xP0(0)
    }

    override fun resolveModuleInfo(context: Context, moduleName: String, re: RE): P0 {
        val dynamiteModuleInfo = P0()
        dynamiteModuleInfo.a = re.e(context, moduleName)
        val localVersion = dynamiteModuleInfo.a
        var remoteVersion = 0
        if (localVersion != 0) {
            // re.g is called with false when re.e returned a nonzero value, and with true only
            // when it returned 0.
            remoteVersion = re.g(context, moduleName, false)
            dynamiteModuleInfo.b = remoteVersion
        } else {
            remoteVersion = re.g(context, moduleName, true)
            dynamiteModuleInfo.b = remoteVersion
        }

        // c is 0 when both values are 0, 1 when b is higher, and -1 otherwise; for example,
        // a=3,b=5 gives 1, a=5,b=5 gives -1, a=0,b=2 gives 1 and a=0,b=-1 gives -1.
        if (dynamiteModuleInfo.a == 0) {
            if (dynamiteModuleInfo.b == 0) {
                dynamiteModuleInfo.c = 0
                return dynamiteModuleInfo
            }

            dynamiteModuleInfo.c = if (0 >= dynamiteModuleInfo.b) -1 else 1
            return dynamiteModuleInfo
        } else {
            if (dynamiteModuleInfo.a >= dynamiteModuleInfo.b) {
                dynamiteModuleInfo.c = -1
            } else {
                dynamiteModuleInfo.c = 1
            }

            return dynamiteModuleInfo
        }
    }


    fun filterEventsToJson(s: String, list: List<E7>): JSONArray? {
        if (CrashGuard.b(this)) {
            return null
        }
        try {
            val jsonArray = JSONArray()
            // sH.b works on a copy, so the caller's list keeps its original order and contents.
            val events = list.toMutableList()
            sH.b(events)
            var z: Boolean = false
            if (!CrashGuard.b(this)) {
                try {
                    // The flag stays false when settings are absent or reading them throws.
                    val k = SettingsManager.f(s, false)
                    z = k?.a ?: false
                } catch (th: Throwable) {
                    CrashGuard.a(th, this as Object)
                }
            }
            for (eventDeactivationParameters in events) {
                // An event passes when it has no stored checksum e, or when e equals i00.c of its
                // JSON text; other events are left out of the array.
                if (if (eventDeactivationParameters!!.e == null) true else eventDeactivationParameters!!.e == i00.c(
                        eventDeactivationParameters!!.jsonObject.toString()
                    )
                ) {
                    // Flagged events are kept only when the settings flag is set.
                    if (!eventDeactivationParameters.b || z) {
                        jsonArray.put(eventDeactivationParameters!!.jsonObject)
                    }
                } else {
                    AppContext.a
                    "Event with invalid checksum: $eventDeactivationParameters"
                }
            }
            return jsonArray
        } catch (th2: Throwable) {
            CrashGuard.a(th2, this as Object)
            return null
        }
    }


    override fun readMetadata(retriever: MediaMetadataRetriever, o: Any) {
        // o must be a ParcelFileDescriptor; any other type throws ClassCastException.
        retriever.setDataSource((o as ParcelFileDescriptor).fileDescriptor)
    }


    /**
     * Looks up the name, then its TLS_/SSL_ counterpart, and creates a new en only if both miss;
     * the result is stored under javaName, so asking for "SSL_X" when only "TLS_X" exists stores
     * that same object under "SSL_X".
     */
    fun getOrCreateType(javaName: String): en = synchronized(Companion) {
        val d = en.d
        var suite: en? = d[javaName]
        if (suite == null) {

            suite = d[swapTlsSslPrefix(javaName)]
            if (suite == null) {
                suite = en(javaName)
            }
            d[javaName] = suite
        }
        suite
    }


    override fun extractFrames(
        extractor: MediaExtractor,
        o: Any
    ) {
        extractor.setDataSource((o as ParcelFileDescriptor).fileDescriptor)
    }


    override fun scaleValue(r: R20, f: Float): Any {
        return V20.d(r) * f
    }


    override fun readValue(): Any {
        // Types 21 to 27 each select their own getter, some converted with toInt(); every other
        // type, including 0 to 3 and 14, uses zzna.zzad().
        return when (type) {
            26 -> zzow.zzc()
            21 -> zzna.zzag().toInt()
            22 -> zzna.zzaw()
            27 -> zzor.zzb()
            23 -> zzna.zzah()
            24 -> zzna.zzk().toInt()
            25 -> zzna.zzf()
            else -> zzna.zzad().toInt()
        }
    }


}
