/*
 * Runs one of several unrelated jobs, chosen by an integer mode fixed at construction: parsing
 * crash-report JSON objects, encoding a crash report to UTF-8 bytes, choosing media extractors,
 * rebuilding ad and text-cue values from a Bundle, and switching analytics features on. Each
 * interface method switches on mode, and any mode it does not name falls to that method's else
 * branch, so one instance answers every method. parseJson reaches itself indirectly by handing a
 * new mode-22 instance to ReportJsonTransform.parseArray for thread frames. The companion
 * instances and the secondary constructors only preselect a mode.
 */
package unnamed

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.text.Layout
import android.util.Base64
import android.util.JsonReader

import com.google.firebase.abt.component.AbtRegistrar

import java.io.IOException
import java.nio.charset.Charset

import org.json.JSONException

/**
 * The modes named here are 3 and 4 in createModules, 5 and 10 to 14 in setFeatureEnabled, 6, 7 and
 * 16 in fromBundle, 17 to 21 in parseJson and 25 to 28 in invoke; a number means nothing outside
 * the method that names it, and mode never changes after construction.
 */
class DispatchingHelper(val mode: Int) : JsonObjectParser, ReportTransformer, ExtractorSetFactory,
    BundleValueCreator, InstanceProvider, FeatureCallback, ValueConsumer, ContainerComponentFactory {

    // The arguments are not kept; only the mode is chosen.
    constructor(owner: CallbackOwner, payload: CallbackPayload, context: CallbackContext) : this(26)

    /**
     * Preselects mode 25 and discards every argument, as the constructor above does with 26; both
     * modes reach named branches only in invoke, and every other method treats them as unmatched.
     */
    constructor(owner: CallbackOwner, text: String, first: Long, second: Long) : this(25)

    companion object {
        // Shared instances for modes 0 and 1, which no method names, so each call takes the else
        // branch: parseJson uses parseFrame, createModules gives a FrameExtractor, fromBundle
        // builds a TextCue and setFeatureEnabled(true) sends the settings request.
        @JvmField
        val zeroInstance = DispatchingHelper(0)

        @JvmField
        val oneInstance = DispatchingHelper(1)
    }

    /**
     * For modes 17 to 21, reads exactly one JSON object: each known name fills a nullable local,
     * unknown names are skipped with skipValue, and after endObject every still-null required
     * field is added to one message, so a single IllegalStateException lists them all. Any other
     * mode hands the reader to ReportJsonTransform.parseFrame. The locals below are shared by all
     * modes, but each branch reads only its own.
     */
    @Throws(IOException::class)
    override fun parseJson(reader: JsonReader): Any? {
        var name: String? = null
        var size: Long? = null
        var uuid: String? = null
        var baseAddress: Long? = null

        var filename: String? = null
        var contents: ByteArray? = null

        var libraryName: String? = null
        var arch: String? = null
        var buildId: String? = null

        var rolloutId: String? = null
        var variantId: String? = null

        var frames: List<*>? = null

        when (mode) {
            17 -> {
                reader.beginObject()
                while (reader.hasNext()) {
                    when (reader.nextName()) {
                        "arch" -> arch = reader.nextString()
                            ?: throw NullPointerException("Null arch")

                        "buildId" -> buildId = reader.nextString()
                            ?: throw NullPointerException("Null buildId")

                        "libraryName" -> libraryName = reader.nextString()
                            ?: throw NullPointerException("Null libraryName")

                        else -> reader.skipValue()
                    }
                }
                reader.endObject()
                // Every missing property is listed in the error.
                var string = ""
                // The message order is fixed at arch, libraryName, buildId, whatever the JSON
                // order; e.g. an object holding only buildId throws "Missing required properties:
                // arch libraryName".
                if (arch == null) {
                    string = " arch"
                }
                if (libraryName == null) {
                    string += " libraryName"
                }
                if (buildId == null) {
                    string += " buildId"
                }
                if (string.isNotEmpty()) {
                    throw IllegalStateException("Missing required properties:$string")
                }
                // The !! assertions cannot fail here, because the check above has already thrown
                // if any of the three is null.
                return BuildIdMapping(arch!!, libraryName!!, buildId!!)
            }

            18 -> {
                // contents arrives as Base64 text without line wraps and is decoded to raw bytes
                // before it is stored; filename is kept exactly as read.
                reader.beginObject()
                while (reader.hasNext()) {
                    when (reader.nextName()) {
                        "contents" -> contents = Base64.decode(
                            reader.nextString(), Base64.NO_WRAP
                        ) ?: throw NullPointerException("Null contents")

                        "filename" -> filename = reader.nextString()
                            ?: throw NullPointerException("Null filename")

                        else -> reader.skipValue()
                    }
                }
                reader.endObject()
                var string = ""
                // Checked in the order filename, then contents; an object with neither throws
                // "Missing required properties: filename contents".
                if (filename == null) {
                    string = " filename"
                }
                if (contents == null) {
                    string += " contents"
                }
                if (string.isNotEmpty()) {
                    throw IllegalStateException("Missing required properties:$string")
                }
                return PayloadFile(filename!!, contents!!)
            }

            19 -> {
                // The builder's fields are set straight from the stream, and this branch checks
                // none of them itself before build() is called.
                val solidBuilder = RolloutAssignmentBuilder()
                reader.beginObject()
                while (reader.hasNext()) {
                    when (reader.nextName()) {
                        "parameterValue" -> solidBuilder.parameterValue = reader.nextString()
                            ?: throw NullPointerException("Null parameterValue")

                        "templateVersion" -> solidBuilder.templateVersion = reader.nextLong()

                        "parameterKey" -> solidBuilder.parameterKey = reader.nextString()
                            ?: throw NullPointerException("Null parameterKey")

                        "rolloutVariant" -> {
                            reader.beginObject()
                            // Reset before each nested object so that a repeated rolloutVariant
                            // key never reuses ids from an earlier one; a nested object without
                            // variantId throws "Missing required properties: variantId".
                            rolloutId = null
                            variantId = null
                            while (reader.hasNext()) {
                                when (reader.nextName()) {
                                    "rolloutId" -> rolloutId = reader.nextString()
                                        ?: throw NullPointerException("Null rolloutId")

                                    "variantId" -> variantId = reader.nextString()
                                        ?: throw NullPointerException("Null variantId")

                                    else -> reader.skipValue()
                                }
                            }
                            reader.endObject()
                            var string = ""
                            if (rolloutId == null) {
                                string = " rolloutId"
                            }
                            if (variantId == null) {
                                string += " variantId"
                            }
                            if (string.isNotEmpty()) {
                                throw IllegalStateException("Missing required properties:$string")
                            }
                            // Replaces any rolloutVariant set earlier on the builder, so the last
                            // occurrence in the object wins.
                            solidBuilder.rolloutVariant = RolloutVariant(rolloutId!!, variantId!!)
                        }

                        else -> reader.skipValue()
                    }
                }
                reader.endObject()
                return solidBuilder.build()
            }

            20 -> {
                reader.beginObject()
                // importance exists only in this branch and is read with nextInt, so the JSON
                // value must be an integer for the read to succeed.
                var importance: Int? = null
                while (reader.hasNext()) {
                    // frames is a JSON array parsed by ReportJsonTransform.parseArray with a
                    // mode-22 helper; 22 matches no branch in parseJson, so each element goes
                    // through the else branch to parseFrame.
                    when (reader.nextName()) {
                        "name" -> name =
                            reader.nextString() ?: throw NullPointerException("Null name")

                        "importance" -> importance = reader.nextInt()

                        "frames" -> frames = ReportJsonTransform.parseArray(
                            reader, DispatchingHelper(22)
                        ) ?: throw NullPointerException("Null frames")

                        else -> reader.skipValue()
                    }
                }
                reader.endObject()
                var string = ""
                // Checked in the order name, importance, frames; e.g. an object holding only
                // frames throws "Missing required properties: name importance".
                if (name == null) {
                    string = " name"
                }
                if (importance == null) {
                    string += " importance"
                }
                if (frames == null) {
                    string += " frames"
                }
                if (string.isNotEmpty()) {
                    throw IllegalStateException("Missing required properties:$string")
                }
                return ThreadDetails(name!!, importance!!, frames!!)
            }

            21 -> {
                reader.beginObject()
                while (reader.hasNext()) {
                    // uuid is Base64 text, decoded and then turned into a String with
                    // CrashReport.CHARSET; it is optional and passed as null when absent, while
                    // baseAddress, size and name are required.
                    when (reader.nextName()) {
                        "size" -> size = reader.nextLong()

                        "name" -> name =
                            reader.nextString() ?: throw NullPointerException("Null name")

                        "uuid" -> uuid = String(
                            Base64.decode(reader.nextString(), Base64.NO_WRAP), CrashReport.CHARSET
                        )

                        "baseAddress" -> baseAddress = reader.nextLong()

                        else -> reader.skipValue()
                    }
                }
                reader.endObject()
                var string = ""
                // Missing fields are reported as baseAddress, size, name, in that order; e.g. only
                // name present gives "Missing required properties: baseAddress size".
                if (baseAddress == null) {
                    string = " baseAddress"
                }
                if (size == null) {
                    string += " size"
                }
                if (name == null) {
                    string += " name"
                }
                if (string.isNotEmpty()) {
                    throw IllegalStateException("Missing required properties:" + string)
                }
                return BinaryImageDetails(baseAddress!!, size!!, name!!, uuid)
            }

            else -> {
                // Also reached by the mode-22 helper used for thread frames and by the shared mode
                // 0 and 1 instances.
                return ReportJsonTransform.parseFrame(reader)
            }
        }
    }

    /**
     * Casts its argument to CrashReport, so any other type throws ClassCastException, then encodes
     * it with ReportJsonTransform.reportEncoder and returns the text as UTF-8 bytes.
     */
    override fun apply(o1: Any?): ByteArray {
        val report = o1 as CrashReport
        return ReportJsonTransform.reportEncoder.encode(report).toByteArray(Charset.forName("UTF-8"))
    }

    /**
     * Returns a new one-element array on each call; every mode other than 3 and 4, the shared
     * instances included, gets a FrameExtractor.
     */
    override fun createModules(): Array<MediaExtractor> {
        return when (mode) {
            3 -> arrayOf<MediaExtractor>(SampleExtractor())
            4 -> arrayOf<MediaExtractor>(ChunkExtractor())
            else -> arrayOf<MediaExtractor>(FrameExtractor())
        }
    }

    /**
     * Rebuilds a value from the keys written for it: mode 6 gives an AdPlaybackInfo, 7 an
     * AdGroupInfo, 16 a ColorSettings and any other mode a TextCue. Absent keys get defaults
     * rather than errors, so a partial Bundle still yields a value.
     */
    override fun fromBundle(bundle: Bundle): BundleValue {
        when (mode) {
            6 -> {
                val parcelableArrayList = bundle.getParcelableArrayList<Bundle>(
                    AdPlaybackInfo.GROUPS_KEY
                )
                // Each nested Bundle is rebuilt through AdGroupInfo.CREATOR; a missing list gives
                // an empty groups array rather than null.
                val groups = if (parcelableArrayList == null) {
                    arrayOf<AdGroupInfo>()
                } else Array<AdGroupInfo>(parcelableArrayList.size) { index ->
                    AdGroupInfo.CREATOR.fromBundle(parcelableArrayList[index] as Bundle) as AdGroupInfo
                }
                // Defaults when a key is absent: resume position 0, duration the constant below
                // and removed group count 0; the first constructor argument is always null here.
                val l = bundle.getLong(
                    AdPlaybackInfo.RESUME_POSITION_KEY, 0L
                )
                val l2 = bundle.getLong(
                    AdPlaybackInfo.DURATION_KEY, -9223372036854775807L
                )
                val i = bundle.getInt(
                    AdPlaybackInfo.REMOVED_GROUP_COUNT_KEY, 0
                )
                return AdPlaybackInfo(null, groups, l, l2, i)
            }

            7 -> {
                // These reads pass no default, so Bundle returns 0 or false for any absent key.
                val l = bundle.getLong(
                    AdGroupInfo.TIME_KEY
                )
                val i = bundle.getInt(
                    AdGroupInfo.COUNT_KEY
                )
                val i2 = bundle.getInt(
                    AdGroupInfo.ORIGINAL_COUNT_KEY
                )
                val parcelableArrayList2 = bundle.getParcelableArrayList<Uri>(
                    AdGroupInfo.URIS_KEY
                )
                val intArray = bundle.getIntArray(
                    AdGroupInfo.STATES_KEY
                )
                val longArray = bundle.getLongArray(
                    AdGroupInfo.DURATIONS_KEY
                )
                val l2 = bundle.getLong(
                    AdGroupInfo.RESUME_OFFSET_KEY
                )
                val boolean = bundle.getBoolean(
                    AdGroupInfo.SERVER_SIDE_KEY
                )
                // Absent arrays become empty ones, so AdGroupInfo never receives null states, URIs
                // or durations; the URI list is copied into a typed array.
                val intArray2 = intArray ?: IntArray(0)
                val uris = if (parcelableArrayList2 == null) {
                    arrayOf<Uri>()
                } else parcelableArrayList2.toTypedArray()
                val longArray2 = longArray ?: LongArray(0)
                return AdGroupInfo(l, i, i2, intArray2, uris, longArray2, l2, boolean)
            }

            16 -> {
                // Each int falls back to -1 when its key is absent; the static info byte array is
                // passed as read and is null if its key is missing.
                return ColorSettings(
                    bundle.getInt(
                        ColorSettings.SPACE_KEY, -1
                    ), bundle.getByteArray(
                        ColorSettings.STATIC_INFO_KEY
                    ),
                    bundle.getInt(
                        ColorSettings.RANGE_KEY, -1
                    ),
                    bundle.getInt(
                        ColorSettings.TRANSFER_KEY, -1
                    )
                )
            }

            else -> {
                // This is the TextCue path for every mode other than 6, 7 and 16. Each optional
                // field is read only when its key is present; otherwise it takes Int.MIN_VALUE for
                // int fields, -3.4028235E38f for float fields and 0.0f for shear.
                val charSequence = bundle.getCharSequence(
                    TextCue.TEXT_KEY
                )
                val alignment = bundle.getSerializable(
                    TextCue.TEXT_ALIGNMENT_KEY
                ) as Layout.Alignment?
                val alignment2 = bundle.getSerializable(
                    TextCue.MULTI_ROW_ALIGNMENT_KEY
                ) as Layout.Alignment?
                val bitmap = bundle.getParcelable<Bitmap>(
                    TextCue.BITMAP_KEY
                )
                val lineKey = TextCue.LINE_KEY
                val lineTypeKey = TextCue.LINE_TYPE_KEY
                val line: Float
                val lineType: Int

                // e.g. a Bundle with LINE_KEY but no LINE_TYPE_KEY ignores the stored line and
                // gives line -3.4028235E38f and lineType Int.MIN_VALUE.
                if (bundle.containsKey(lineKey) && bundle.containsKey(lineTypeKey)) {
                    line = bundle.getFloat(
                        lineKey
                    )
                    lineType = bundle.getInt(
                        lineTypeKey
                    )
                } else {
                    // Both values are needed; otherwise the line stays unset.
                    line = -3.4028235E38f
                    lineType = Int.MIN_VALUE
                }
                val lineAnchorKey = TextCue.LINE_ANCHOR_KEY
                val lineAnchor = if (bundle.containsKey(lineAnchorKey)) bundle.getInt(lineAnchorKey) else Int.MIN_VALUE
                val positionKey = TextCue.POSITION_KEY
                val position = if (bundle.containsKey(positionKey)) bundle.getFloat(positionKey) else -3.4028235E38f
                val positionAnchorKey = TextCue.POSITION_ANCHOR_KEY
                val positionAnchor =
                    if (bundle.containsKey(positionAnchorKey)) bundle.getInt(positionAnchorKey) else Int.MIN_VALUE
                val textSizeKey = TextCue.TEXT_SIZE_KEY
                val textSizeTypeKey = TextCue.TEXT_SIZE_TYPE_KEY
                val textSize: Float
                val textSizeType: Int
                if (bundle.containsKey(textSizeKey) && bundle.containsKey(textSizeTypeKey)) {
                    textSize = bundle.getFloat(
                        textSizeKey
                    )
                    textSizeType = bundle.getInt(
                        textSizeTypeKey
                    )
                } else {
                    // Both values are needed; otherwise the text size stays unset.
                    textSizeType = Int.MIN_VALUE
                    textSize = -3.4028235E38f
                }
                val sizeKey = TextCue.SIZE_KEY
                val size = if (bundle.containsKey(sizeKey)) bundle.getFloat(sizeKey) else -3.4028235E38f
                val bitmapHeightKey = TextCue.BITMAP_HEIGHT_KEY
                val bitmapHeight =
                    if (bundle.containsKey(bitmapHeightKey)) bundle.getFloat(bitmapHeightKey) else -3.4028235E38f
                val windowColorKey = TextCue.WINDOW_COLOR_KEY
                val windowColor: Int
                val hasWindowColor: Boolean

                // hasWindowColor records whether the color key was present; an absent key leaves
                // windowColor at -16777216 and the flag false.
                if (bundle.containsKey(windowColorKey)) {
                    windowColor = bundle.getInt(windowColorKey)
                    hasWindowColor = true
                } else {
                    windowColor = -16777216
                    hasWindowColor = false
                }
                // windowColorSet is true only when WINDOW_COLOR_SET_KEY is true and the color key
                // exists; e.g. the flag set with no color key gives false, so the default color is
                // never marked as set.
                val windowColorSet = if ((bundle.getBoolean(
                        TextCue.WINDOW_COLOR_SET_KEY,
                        false
                    )) == true
                ) hasWindowColor else false
                val verticalTypeKey = TextCue.VERTICAL_TYPE_KEY
                val verticalType =
                    if (bundle.containsKey(verticalTypeKey)) bundle.getInt(verticalTypeKey) else Int.MIN_VALUE
                val shearDegreesKey = TextCue.SHEAR_DEGREES_KEY
                val shearDegrees = if (bundle.containsKey(shearDegreesKey)) bundle.getFloat(shearDegreesKey) else 0.0f
                // Argument order matters: textSizeType is passed before textSize, the reverse of
                // the order they were read in, and windowColorSet comes before windowColor.
                return TextCue(
                    charSequence,
                    alignment,
                    alignment2,
                    bitmap,
                    line,
                    lineType,
                    lineAnchor,
                    position,
                    positionAnchor,
                    textSizeType,
                    textSize,
                    size,
                    bitmapHeight,
                    windowColorSet,
                    windowColor,
                    verticalType,
                    shearDegrees
                )
            }
        }
    }

    /**
     * Each call returns a new ProvidedInstance; mode is not consulted.
     */
    override fun get(): Any {
        return ProvidedInstance()
    }

    /**
     * Each named branch first asks CrashGuard.isDisabled for its feature class, skips the work if
     * it is disabled, and sends any Throwable to CrashGuard.handleThrowable instead of rethrowing.
     * Only mode 5 acts on false, storing it in trackingEnabled; the other named branches do
     * nothing when z is false.
     */
    override fun setFeatureEnabled(z: Boolean) {
        when (mode) {
            5 -> {
                if (z) {
                    if (!CrashGuard.isDisabled(AnalyticsIdentity::class.java)) {
                        try {
                            AnalyticsIdentity.trackingEnabled.set(true)
                        } catch (th: Throwable) {
                            CrashGuard.handleThrowable(th, AnalyticsIdentity::class.java)
                        }
                    }
                } else {
                    if (!CrashGuard.isDisabled(AnalyticsIdentity::class.java)) {
                        try {
                            AnalyticsIdentity.trackingEnabled.set(false)
                        } catch (th: Throwable) {
                            CrashGuard.handleThrowable(th, AnalyticsIdentity::class.java)
                        }
                    }
                }
            }

            // Mode 10 does no work itself: it queues ModeRunnable(11) on the app executor, and the
            // inner catch drops any Exception from execute, so only throwables that are not
            // Exceptions reach CrashGuard.
            10 -> {
                if (z) {
                    if (!CrashGuard.isDisabled(ExecutorFeature::class.java)) {
                        try {
                            try {
                                AppContext.getExecutor().execute(
                                    ModeRunnable(
                                        11
                                    )
                                )
                            } catch (e: Exception) {
                                // ignored
                            }
                        } catch (th: Throwable) {
                            CrashGuard.handleThrowable(th, ExecutorFeature::class.java)
                        }
                    }
                }
            }

            11 -> {
                if (z) {
                    if (!CrashGuard.isDisabled(RestrictiveEventRules::class.java)) {
                        // The flag is set before initialize() runs and stays true if initialize
                        // throws, because the catch does not reset it; modes 13 and 14 follow the
                        // same order.
                        try {
                            RestrictiveEventRules.enabled = true
                            RestrictiveEventRules.initialize()
                        } catch (th: Throwable) {
                            CrashGuard.handleThrowable(th, RestrictiveEventRules::class.java)
                        }
                    }
                }
            }

            12 -> {
                if (z) {
                    if (!CrashGuard.isDisabled(SafeTaskFeature::class.java)) {
                        try {
                            // The work is wrapped in ModeRunnable(12) and run through
                            // AppIdentity.runSafely; any Throwable that escapes it reaches
                            // CrashGuard.
                            AppIdentity.runSafely(ModeRunnable(12))
                        } catch (th: Throwable) {
                            CrashGuard.handleThrowable(th, SafeTaskFeature::class.java)
                        }
                    }
                }
            }

            13 -> {
                if (z) {
                    if (!CrashGuard.isDisabled(ParamsFilter::class.java)) {
                        try {
                            ParamsFilter.enabled = true
                            ParamsFilter.initialize()
                        } catch (th: Throwable) {
                            CrashGuard.handleThrowable(th, ParamsFilter::class.java)
                        }
                    }
                }
            }

            14 -> {
                if (z) {
                    if (!CrashGuard.isDisabled(EventMetadata::class.java)) {
                        try {
                            EventMetadata.enabled.set(true)
                            EventMetadata.initialize()
                        } catch (th: Throwable) {
                            CrashGuard.handleThrowable(th, EventMetadata::class.java)
                        }
                    }
                }
            }

            else -> {
                // When enabled, any unmatched mode requests the app's cloudbridge settings
                // asynchronously. Only JSONException is caught and logged; any other exception
                // reaches the caller.
                if (z) {
                    val behavior = LogBehavior.APP_EVENTS
                    try {
                        // The request path is the app id followed by /cloudbridge_settings, e.g.
                        // "123/cloudbridge_settings" for app id 123, and the response goes to
                        // SettingsCallback(0).
                        val graphRequest = ApiRequest(
                            null,
                            "${AppContext.getAppId()}/cloudbridge_settings",
                            null,
                            RequestMethod.GET,
                            SettingsCallback(0)
                        )
                        // The request is logged under APP_EVENTS before executeAsync is called, so
                        // the log shows it even if sending then fails.
                        DebugLogger.log(
                            behavior,
                            "O7",
                            " \n\nCreating Graph Request: \n=============\n%s\n\n ",
                            graphRequest
                        )
                        graphRequest.executeAsync()
                    } catch (e: JSONException) {
                        DebugLogger.log(
                            behavior,
                            "O7",
                            " \n\nGraph Request Exception: \n=============\n%s\n\n ",
                            ExceptionUtils.describe(
                                e
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Casts its argument to ConsumedValue in every mode, so any other type throws
     * ClassCastException; no branch does anything after the cast.
     */
    override fun invoke(o1: Any?) {
        val result = o1 as ConsumedValue
        when (mode) {
            25 -> {}

            26 -> {}

            27 -> {}

            28 -> {}

            else -> {}
        }
    }

    override fun getComponents(
        container: DependencyContainer
    ): Any {
        return AbtRegistrar.a(container)
    }
}
