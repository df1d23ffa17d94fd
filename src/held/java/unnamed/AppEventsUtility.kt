/*
 * Serves many interfaces from one class keyed by an integer kind: toString and resolveValue branch
 * on that kind, while every other member behaves the same for all instances. Instance methods
 * compute and cache a package checksum, write GIF bytes to a file, map caption MIME types to
 * decoders and return a shared codeless matcher. The companion holds preset instances and static
 * helpers that parse permission JSON, read event parameters from views, attach adapters to a hub,
 * and log app activation and deactivation. Both loggers reach the checksum and clock-skew logging
 * through INSTANCE_ZERO, and they send thrown errors to CrashGuard.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.util.SparseArray
import android.view.View
import com.google.android.gms.internal.measurement.zzna
import com.google.android.gms.internal.measurement.zznn
import com.google.android.gms.internal.measurement.zzns
import com.google.android.gms.internal.measurement.zzny
import com.google.android.gms.internal.measurement.zzor
import org.json.JSONException
import org.json.JSONObject
import java.io.File
import java.io.IOException
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.Locale

/**
 * kind is read only by toString and resolveValue, so the companion presets differ in nothing else.
 */
class AppEventsUtility(@JvmField val kind: Int) : kotlin.coroutines.h, SharingPolicy, ByteRangeCopier,
    TokenGrantNames, FileEncoder, ModuleVersions, Resettable, ItemChecker, ValueSupplier, IndexedCallback {

    override fun toString(): String {
        when (kind) {
            18 -> return "SharingStarted.Lazily"
            else -> return super.toString()
        }
    }

    /**
     * Kinds 21 to 25 and 27 each pick one static accessor, and any other kind, including 26, falls
     * back to zzns.zza(); kind 24's result is converted to Int before it is boxed as Any.
     */
    override fun resolveValue(): Any =
        when (kind) {
            21 -> zznn.zzb()
            22 -> zzna.zzr()
            23 -> zzny.zza()
            24 -> zzna.zzc().toInt()
            25 -> zzna.zzau()
            27 -> zzor.zzc()
            else -> zzns.zza()
        }

    /**
     * The returned stream's lambda hands each collector to flowCollectorCoroutine2 on
     * subscriptionCount.
     */
    override fun commandFlow(subscriptionCount: CountState): ValueStream =
        LambdaStream({ collector -> subscriptionCount.flowCollectorCoroutine2(collector) }, 2)

    /**
     * Returns the cached checksum for the current app version, or computes, stores and returns a
     * new one; it returns null when CrashGuard already flags this instance or computing fails.
     */
    fun getPackageChecksum(context: Context?): String? {
        if (CrashGuard.isCrashing(this)) {
            return null
        }
        var checksum: String? = null
        try {
            val packageManager = context!!.packageManager
            val packageCheckSumLabel =
                packageManager.getPackageInfo(context.packageName, 0).versionName + "PCKGCHKSUM" + ";"
            val sharedPreferences = context.getSharedPreferences("com.facebook.sdk.appEventPreferences", 0)
            val storedChecksum = sharedPreferences.getString(packageCheckSumLabel, null)
            // Only a stored value of exactly 32 characters counts as a cached checksum; a value of
            // any other length is recomputed and overwritten.
            if (storedChecksum != null && storedChecksum.length == 32) {
                return storedChecksum
            }
            var newChecksum = PackageHasher.hashOfInstalledPackage(context)
            // When hashing the installed package gives null, the APK file at sourceDir is hashed
            // instead.
            if (newChecksum == null) {
                val applicationInfo = packageManager.getApplicationInfo(context.packageName, 0)
                newChecksum = PackageHasher.hashOfFile(applicationInfo.sourceDir)
            }
            // apply() writes asynchronously, so if the process dies right after, the cache can be
            // lost and the checksum is recomputed on the next call.
            sharedPreferences.edit().putString(packageCheckSumLabel, newChecksum).apply()
            checksum = newChecksum
        } catch (e: Exception) {
            // The checksum stays null when it cannot be computed.
        } catch (e: Throwable) {
            // Only Throwables that are not Exceptions reach CrashGuard; ordinary exceptions,
            // including the NullPointerException from a null context, leave the result null.
            CrashGuard.handle(e, this)
        }
        return checksum
    }

    override fun getIgRefreshTokenName(): String {
        return "ig_refresh_token"
    }

    override fun getRefreshTokenName(): String {
        return "refresh_access_token"
    }

    override fun checkPermission(context: Context, name: String): Int {
        // Returns the module's local version from ModuleVersionSource.
        return ModuleVersionSource.localVersion(context, name)
    }

    override fun checkPermissionGranted(context: Context, name: String, flag: Boolean): Int {
        // Returns the module's remote version from ModuleVersionSource, passing the flag through.
        return ModuleVersionSource.remoteVersion(context, name, flag)
    }

    override fun isValid(obj: Any?): Boolean {
        // The cast is unchecked, so an object that is not a CheckableItem throws
        // ClassCastException.
        val item = obj as CheckableItem
        return item.isValid()
    }

    override fun setValue(i: Int, obj: Any?) {}

    override fun getSize(obj: Any?): Int {
        return (obj as CheckableItem).size()
    }

    /**
     * Writes the decoder's raw GIF bytes unchanged to the file and reports true on success; only
     * IOException is turned into false, while a wrong data type throws to the caller.
     */
    override fun encodeGifToFile(data: Any, file: File, options: EncodeOptions?): Boolean {
        val gif = (data as ResourceHolder<*>).get() as AnimatedGif
        var encoded: Boolean

        try {
            // asReadOnlyBuffer has its own position, so writing it out does not move the position
            // of the decoder's buffer.
            BufferFiles.writeToFile((gif.state.frameLoader as GifFrameSource).decoder.rawData.asReadOnlyBuffer(), file)
            encoded = true
        } catch (e: IOException) {
            // 5 is Log.WARN, so the warning is written only when that level is enabled for the
            // tag.
            if (Log.isLoggable("GifEncoder", 5)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", e)
            }
            encoded = false
        }

        return encoded
    }

    override fun getVersion(options: EncodeOptions?): Int {
        return 1
    }

    override fun copyRange(bytes: ByteArray, offset: Int, length: Int): ByteArray {
        // The end index is offset plus length, so offset 2 and length 3 copy indices 2 to 4; an
        // end past the array is padded with zeros by copyOfRange.
        return Arrays.copyOfRange(bytes, offset, length + offset)
    }

    override fun reset() {}

    @Synchronized
    fun getCodelessMatcher(): CodelessEventMatcher {
        var existing: CodelessEventMatcher? = null
        if (!CrashGuard.isCrashing(CodelessEventMatcher::class.java)) {
            try {
                existing = CodelessEventMatcher.instance
            } catch (e: Throwable) {
                CrashGuard.handle(e, CodelessEventMatcher::class.java)
                existing = null
            }
        }

        if (existing == null) {
            // A matcher is created only when the first read found none or failed.
            val created = CodelessEventMatcher(0)
            if (!CrashGuard.isCrashing(CodelessEventMatcher::class.java)) {
                try {
                    CodelessEventMatcher.instance = created
                } catch (e: Throwable) {
                    CrashGuard.handle(e, CodelessEventMatcher::class.java)
                }
            }
        }

        var matcher: CodelessEventMatcher? = null
        if (!CrashGuard.isCrashing(CodelessEventMatcher::class.java)) {
            try {
                matcher = CodelessEventMatcher.instance
            } catch (e: Throwable) {
                CrashGuard.handle(e, CodelessEventMatcher::class.java)
            }
        }

        // The throw is reached when the last read fails, or is skipped because CrashGuard flags
        // the matcher class.
        return matcher ?: throw NullPointerException("null cannot be cast to non-null type com.facebook.appevents.codeless.CodelessMatcher")
    }

    fun logClockSkew() {
        if (CrashGuard.isCrashing(this)) {
            return
        }
        try {
            // A failure while logging goes to CrashGuard instead of reaching the caller.
            EventLog.log(LogChannel.APP_EVENTS, "uB0", "Clock skew detected")
        } catch (e: Throwable) {
            CrashGuard.handle(e, this)
        }
    }

    /**
     * True for the same twelve MIME types that createDecoder maps, eleven in the negated chain
     * plus the cue format; a null MIME type matches none and gives false, so the two lists must be
     * kept in step.
     */
    fun isTextTrackMime(format: TrackFormat): Boolean {
        val mimeType: String? = format.mimeType
        val isTextTrack: Boolean
        isTextTrack =
            if ("text/vtt" != mimeType && "text/x-ssa" != mimeType && "application/ttml+xml" != mimeType && "application/x-mp4-vtt" != mimeType && "application/x-subrip" != mimeType && "application/x-quicktime-tx3g" != mimeType && "application/cea-608" != mimeType && "application/x-mp4-cea-608" != mimeType && "application/cea-708" != mimeType && "application/dvbsubs" != mimeType && "application/pgs" != mimeType) {
                "text/x-exoplayer-cues" == mimeType
            } else {
                true
            }
        return isTextTrack
    }

    fun createDecoder(format: TrackFormat): CaptionDecoder {
        val mimeType = format.mimeType
        if (mimeType != null) {
            // Maps the MIME type to the decoder chosen below.
            var decoderIndex: Int = -1
            // A MIME type outside these twelve leaves decoderIndex at -1, and the code then falls
            // through to the throw.
            when (mimeType) {
                "application/dvbsubs" -> decoderIndex = 0
                "application/pgs" -> decoderIndex = 1
                "application/x-mp4-vtt" -> decoderIndex = 2
                "text/vtt" -> decoderIndex = 3
                "application/x-quicktime-tx3g" -> decoderIndex = 4
                "text/x-ssa" -> decoderIndex = 5
                "application/x-mp4-cea-608" -> decoderIndex = 6
                "text/x-exoplayer-cues" -> decoderIndex = 7
                "application/cea-608" -> decoderIndex = 8
                "application/cea-708" -> decoderIndex = 9
                "application/x-subrip" -> decoderIndex = 10
                "application/ttml+xml" -> decoderIndex = 11
            }
            val channel = format.channel
            val initData = format.initData
            when (decoderIndex) {
                // dvbsubs passes initData to MultiFormatCaptionDecoder, while mp4-vtt at index 2
                // uses its no-argument constructor.
                0 -> return MultiFormatCaptionDecoder(initData)
                1 -> return PgsCaptionDecoder()
                2 -> return MultiFormatCaptionDecoder()
                3 -> return VttCaptionDecoder()
                4 -> return Tx3gCaptionDecoder(initData)
                5 -> return SsaCaptionDecoder(initData)
                // Both CEA-608 variants build the same decoder type, and the MIME type passed in
                // is the only difference between the two calls.
                6 -> return Cea608CaptionDecoder(mimeType, channel)
                7 -> return CueListDecoder()
                8 -> return Cea608CaptionDecoder(mimeType, channel)
                9 -> return Cea708CaptionDecoder(channel, initData)
                10 -> return SrtCaptionDecoder()
                11 -> return TtmlCaptionDecoder()
                else -> {}
            }
        }

        // A null MIME type also ends here, and the message then shows null.
        throw IllegalArgumentException("Attempted to create decoder for unsupported MIME type: $mimeType")
    }

    companion object {
        @JvmField
        val INSTANCE_ZERO = AppEventsUtility(0)

        @JvmField
        val SESSION_QUANTA_MILLIS = longArrayOf(
            300000L,
            900000L,
            1800000L,
            3600000L,
            21600000L,
            43200000L,
            86400000L,
            172800000L,
            259200000L,
            604800000L,
            1209600000L,
            1814400000L,
            2419200000L,
            5184000000L,
            7776000000L,
            10368000000L,
            12960000000L,
            15552000000L,
            31536000000L
        )

        @JvmField
        val INSTANCE_ONE = AppEventsUtility(1)

        @JvmField
        val INSTANCE_TWO = AppEventsUtility(2)

        @JvmField
        val INSTANCE_THREE = AppEventsUtility(3)

        @JvmStatic
        fun findIndexOrPrevious(array: SparseArray<*>, key: Int): Int {
            val index = array.indexOfKey(key)
            return if (index < 0) index.inv() - 1 else index
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun parsePermissions(obj: JSONObject): PermissionsResult {
            // getJSONObject and getJSONArray throw JSONException when permissions or data is
            // missing, so no partial result is returned.
            val data = obj.getJSONObject("permissions").getJSONArray("data")
            val granted = ArrayList<String>()
            val declined = ArrayList<String>()
            val expired = ArrayList<String>()

            var index = 0
            val length = data.length()
            if (length > 0) {
                do {
                    val next = index + 1
                    val entry = data.optJSONObject(index)
                    val permission = entry.optString("permission")
                    // Empty names and the installed entry are skipped, statuses other than the
                    // three below are dropped, and repeated permissions are kept.
                    if (permission.length != 0 && permission != "installed") {
                        val status = entry.optString("status")
                        if (status != null) {
                            when (status) {
                                "granted" -> granted.add(permission)
                                "declined" -> declined.add(permission)
                                "expired" -> expired.add(permission)
                            }
                        }
                    }

                    index = next
                } while (index < length)
            }
            val result = PermissionsResult(15)
            result.grantedPermissions = granted
            result.declinedPermissions = declined
            result.expiredPermissions = expired
            return result
        }

        @JvmStatic
        fun extractParameters(
            binding: ParamList?,
            rootView: View,
            hostView: View
        ): Bundle {
            // A null binding gives an empty bundle.
            val bundle = Bundle()
            if (binding == null) {
                return bundle
            } else {
                val parameters: MutableIterator<*> = Collections.unmodifiableList(binding.parameters).iterator()
                while (parameters.hasNext()) {
                    val parameter = parameters.next() as EventParameter
                    val value = parameter.value
                    val name = parameter.name
                    // A non-empty literal value is used as is, and the view path is searched only
                    // when there is no such value.
                    if (value != null && value.length > 0) {
                        bundle.putString(name, parameter.value)
                    } else {
                        val path: ArrayList<*> = parameter.path
                        // A parameter with neither a value nor a path adds nothing to the bundle.
                        if (path.size == 0) {
                            continue
                        }

                        val matches: List<PathMatch>
                        // Only the exact string relative searches from hostView; any other
                        // pathType searches from rootView.
                        if (parameter.pathType == "relative") {
                            matches = ViewPathFinder.findViews(
                                hostView,
                                path,
                                0,
                                -1,
                                hostView.javaClass.simpleName
                            )
                        } else {
                            matches = ViewPathFinder.findViews(
                                rootView,
                                path,
                                0,
                                -1,
                                rootView.javaClass.simpleName
                            )
                        }

                        val matchIterator = matches.iterator()
                        while (matchIterator.hasNext()) {
                            val match = matchIterator.next()
                            // The first matched view with non-empty text is used; if none has text
                            // the name stays unset, and a later parameter with the same name
                            // overwrites an earlier one.
                            if (match.view() != null) {
                                val text = ViewTextReader.textOf(match.view())
                                if (text.length > 0) {
                                    bundle.putString(name, text)
                                    break
                                }
                            }
                        }
                    }
                }

                return bundle
            }
        }

        @JvmStatic
        fun logActivateApp(context: Context, activityName: String, appId: String?) {
            if (CrashGuard.isCrashing(AppEventsUtility::class.java)) {
                return
            }

            try {
                val parameters = Bundle()
                parameters.putString("fb_mobile_launch_source", "Unclassified")
                parameters.putString("fb_mobile_pckg_fp", INSTANCE_ZERO.getPackageChecksum(context))
                parameters.putString("fb_mobile_app_cert_hash", AppSignature.certificateHash(context))
                val logger = EventsLogger(activityName, appId)
                if (AutoLogSettings.isEnabled()) {
                    logger.logEvent(parameters, "fb_mobile_activate_app")
                }

                // The flush does not depend on the auto-log check above: it runs in every flush
                // mode except EXPLICIT_ONLY, with its own CrashGuard scope on the logger.
                if (FlushSettings.flushMode() != FlushMode.EXPLICIT_ONLY && !CrashGuard.isCrashing(logger)) {
                    try {
                        EventQueue.flush(FlushTrigger.EXPLICIT)
                    } catch (e: Throwable) {
                        CrashGuard.handle(e, logger)
                    }
                }
            } catch (e: Throwable) {
                CrashGuard.handle(e, AppEventsUtility::class.java)
            }
        }

        @JvmStatic
        fun logDeactivateApp(activityName: String, session: SessionInfo2?, appId: String?) {
            if (CrashGuard.isCrashing(AppEventsUtility::class.java)) {
                return
            }

            try {
                if (session == null) {
                    return
                }
                // A missing gap counts as zero, and a negative gap is treated as clock skew,
                // logged and clamped to zero.
                var timeBetweenSessions = (session.timeBetweenSessions as Long?) ?: 0L
                val utility = INSTANCE_ZERO
                if (timeBetweenSessions < 0L) {
                    utility.logClockSkew()
                    timeBetweenSessions = 0L
                }

                val startTime = session.sessionStartTime as Long?
                val lastEventTime = session.sessionLastEventTime as Long?
                var sessionLength = if (startTime != null && lastEventTime != null) lastEventTime - startTime else 0L
                if (sessionLength < 0L) {
                    utility.logClockSkew()
                    sessionLength = 0L
                }

                val parameters = Bundle()
                parameters.putInt("fb_mobile_app_interruptions", session.interruptionCount)
                var quantaIndex = 0
                // While CrashGuard flags this class, the bucket stays 0.
                if (!CrashGuard.isCrashing(AppEventsUtility::class.java)) {
                    var index = 0

                    try {
                        // First quantum that is not shorter than the time between sessions.
                        while (index < 19 && SESSION_QUANTA_MILLIS[index] < timeBetweenSessions) {
                            index++
                        }
                        quantaIndex = index
                    } catch (e: Throwable) {
                        CrashGuard.handle(e, AppEventsUtility::class.java)
                    }
                }

                val quanta: String = String.format(Locale.ROOT, "session_quanta_%d", quantaIndex)

                parameters.putString("fb_mobile_time_between_sessions", quanta)
                val launchSource = session.launchSource as LaunchSource?
                var launchSourceName: String = "Unclassified"
                if (launchSource != null) {
                    launchSourceName = launchSource.toString()
                }

                parameters.putString("fb_mobile_launch_source", launchSourceName)
                // Whole seconds from the last event time; integer division drops the remainder, so
                // 91500 gives 91.
                parameters.putLong("_logTime", ((session.sessionLastEventTime as Long?) ?: 0L) / 1000)
                val logger = EventsLogger(activityName, appId)
                // The session length in seconds as a fraction, so 90500 ms gives 90.5.
                val valueToSum = sessionLength.toDouble() / 1000L
                // Unlike logActivateApp, this method never flushes the event queue.
                if (AutoLogSettings.isEnabled() && !CrashGuard.isCrashing(logger)) {
                    try {
                        logger.logValueEvent("fb_mobile_deactivate_app", valueToSum, parameters, false, SessionIds.currentSessionId())
                    } catch (e: Throwable) {
                        CrashGuard.handle(e, logger)
                    }
                }
            } catch (e: Throwable) {
                CrashGuard.handle(e, AppEventsUtility::class.java)
            }
        }

        @JvmStatic
        fun attachAdapter(adapter: ItemSource): AdapterHub {
            val hub = AdapterHub()
            val adapters = hub.adapters
            adapters.add(0, adapter)
            val items = adapter.items
            if (items is DefaultItems) {
                items.hub = hub
            }

            adapter.hub = hub
            // Every entry is numbered by its position, and an entry that is not an ItemSource
            // throws ClassCastException.
            adapters.forEachIndexed { index, item ->
                (item as ItemSource).order = index
            }

            // Sizes are refreshed only after the order values are set.
            hub.refreshSizes()
            return hub
        }
    }
}
