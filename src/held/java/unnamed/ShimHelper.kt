/*
 * Bundles many unrelated callback implementations into one class, and each interface method
 * answers on its own without shared state, except zza, which picks its result from the kind given
 * at construction. Instances built with the zzafz constructor get kind 29, so zza takes its
 * fallback branch for them. The receiver-service pair works as a chain: sendEvents asks
 * getReceiverServiceIntent for a target, binds to it, waits for a binder and unbinds once a bind
 * has succeeded. The companion object holds stateless helpers for protocol encoding and
 * time-of-day bucketing, plus four shared instances with kinds 0 to 3.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.RemoteException
import android.util.Log
import com.google.android.gms.internal.firebase_auth_api.zzafz
import com.google.android.gms.internal.measurement.zzna
import com.google.android.gms.internal.measurement.zzng
import com.google.android.gms.internal.measurement.zzns
import com.google.android.gms.internal.measurement.zzof
import com.google.android.gms.internal.play_billing.zzhe
import java.io.IOException
import java.io.Serializable
import java.time.LocalDateTime
import java.util.EnumMap
import java.util.concurrent.TimeUnit

class ShimHelper(val kind: Int) : ValueFunction, ItemDiffCallback, CodecAdapterFactory, MediaSampleSource, ListSupplier, BytesMarshaller, ItemChangeCallback, BarcodeWriter, JsonValueParser, FlagSupplier, MeasurementSupplier {
    /**
     * The cast is unchecked, so an argument that is not a zzhe throws ClassCastException.
     */
    override fun apply(o: Any?): Any? = (o as zzhe).zzc()

    override fun checkItems(o: Any?, o1: Any?) {
        val dog = o as AdapterItem
        val newDog = o1 as AdapterItem

    }

    /**
     * Returns a new, empty ArrayList on every call, so no two callers share a list.
     */
    override fun createList(): Any = arrayListOf<Any>()

    /**
     * Always ends in UnsupportedOperationException, but the cast to Int runs first, so a non-Int
     * argument fails with ClassCastException instead.
     */
    override fun toBytes(i: Serializable): ByteArray {
        val value = i as Int
        throw UnsupportedOperationException()
    }

    /**
     * Together with skipData returning 0, this source always reports itself ready yet never skips
     * anything.
     */
    override fun isReady(): Boolean {
        return true
    }

    /**
     * Every call gives the same answer whatever i is: the buffer's flags are overwritten with 4
     * and -4 is returned, and formatHolder is left untouched.
     */
    override fun readData(formatHolder: TrackFormatHolder, buffer: DecoderBuffer, i: Int): Int {
        buffer.flags = 4
        return -4
    }

    /**
     * Chooses the adapter by platform level. At sdkInt 31 or above, the track type comes from the
     * format's sample MIME type and an asynchronous adapter is built for it; below that,
     * MultiPurposeHelper(19) builds the adapter. For example, sdkInt 30 takes the second branch
     * even though it passes the first comparison.
     */
    @Throws(IOException::class)
    override fun createAdapter(config: CodecConfig): CodecAdapter {
        return if (PlatformInfo.sdkInt >= 23 && PlatformInfo.sdkInt >= 31) {
            val trackType = MimeTypeUtils.trackTypeOf(config.format.sampleMimeType)
            MediaLog.info("DMCodecAdapterFactory", "Creating an asynchronous MediaCodec adapter for track type " + PlatformInfo.trackTypeName(trackType))
            AsyncCodecAdapterFactory(trackType).createAdapter(config)
        } else {
            MultiPurposeHelper(19).createAdapter(config)
        }
    }

    override fun checkError() {

    }

    override fun skipData(l: Long): Int {
        return 0
    }

    /**
     * Items with different typeId values are never the same. With matching types, both items must
     * be ClickableItem before the comparison is handed to the old item; if either is not,
     * CrashReporter logs the event and the answer is false.
     */
    override fun areItemsTheSame(o: Any?, o1: Any?): Boolean {
        val oldItem = o as AdapterItem
        val newItem = o1 as AdapterItem
        if (oldItem.typeId() != newItem.typeId()) {
            return false
        }
        return when {
            oldItem !is ClickableItem<*> -> {
                oldItem.toString()
                CrashReporter.log()
                false
            }
            newItem !is ClickableItem<*> -> {
                newItem.toString()
                CrashReporter.log()
                false
            }
            else -> (oldItem as ClickableItem<Any?>).areItemsTheSame(newItem)
        }
    }

    /**
     * Reads the first three bytes as ASCII digits, each minus 48 (the code of '0'), into a
     * three-digit number; the bytes "404" give 4*100 + 0*10 + 4 = 404. Bytes past the third are
     * ignored. Fewer than three bytes raise NumberFormatException, with the bytes decoded by
     * CharsetHolder.charset in the message.
     */
    override fun parseBytes(bytes: ByteArray): Any {
        if (bytes.size >= 3) {
            return (bytes[0] - 48) * 100 + (bytes[1] - 48) * 10 + (bytes[2] - 48)
        }
        throw NumberFormatException("Malformed status code ".plus(String(bytes, CharsetHolder.charset)))
    }

    /**
     * Unlike areItemsTheSame, this makes no typeId check and logs nothing: only the old item's
     * type matters, and an old item that is not a ClickableItem yields false.
     */
    override fun areContentsTheSame(o: Any?, o1: Any?): Boolean {
        val oldItem = o as AdapterItem
        val newItem = o1 as AdapterItem
        return (oldItem as? ClickableItem<Any?>)?.areContentsTheSame(newItem) ?: false
    }

    /**
     * Maps the ordinal of format i to a writer, then passes the same three arguments to that
     * writer's encode; ordinal 3, for instance, selects LinearCodeWriter(3). Ordinals 9, 12 and
     * 13, and any other unlisted value, throw IllegalArgumentException naming the format.
     */
    override fun encode(s: String?, i: Int, enumMap: EnumMap<*, *>?): CodeMatrix {
        return when (ContentHelper.ordinalOf(i)) {
            0 -> VariantWriter(5)
            1 -> SingleWriter()
            2 -> LinearCodeWriter(2)
            3 -> LinearCodeWriter(3)
            4 -> LinearCodeWriter(1)
            5 -> VariantWriter(8)
            6 -> NumericCodeWriter(1)
            7 -> NumericCodeWriter(0)
            8 -> LinearCodeWriter(0)
            10 -> VariantEncoder(16)
            11 -> VariantHandler(17)
            14 -> FixedCodeWriter()
            15 -> NumericCodeWriter(2)
            else -> throw IllegalArgumentException("No encoder available for format ".plus(ContentHelper.nameOf(i)))
        }.encode(s, i, enumMap)
    }

    /**
     * Lazily creates the shared PreferenceTask kept in PreferenceTask.instance. The first read
     * takes no lock, and only a null result enters the block synchronized on this helper, where
     * one is built from the application context and a RemotePreferences(2).
     */
    fun getPreferenceTask(): PreferenceTask = PreferenceTask.instance ?: synchronized(this) {
        // check once again in a synchronized block.
        // we may potentially enter Synchronized block from another
        // thread while previous thread
        // would have already created an instance of Singleton
                PreferenceTask.instance ?: PreferenceTask(
                    PreferenceTask.getInstance(SdkContext.getApplicationContext()),
                    RemotePreferences(2)
                ).also {
                    // Storing the new instance before returning it lets later callers take the
                    // unlocked path.
                    PreferenceTask.instance = it
                }
    }

    /**
     * Reads a pair of percentages and scales them by f. When peek returns 1, the numbers are
     * treated as wrapped in an array that is opened before and closed after them. Any values after
     * the first two are skipped. For example, [50, 200] with f = 2 gives ScalePair(1.0, 4.0).
     */
    @Throws(JsonFormatException::class)
    override fun parse(reader: JsonTokenReader, f: Float): ScalePair {
        val isArray = reader.peek() == 1
        if (isArray) {
            reader.beginArray()
        }
        val x = reader.nextDouble()
        val y = reader.nextDouble()
        while (reader.hasNext()) {
            reader.skipValue()
        }
        if (isArray) {
            reader.endArray()
        }
        return ScalePair((x.toFloat() / 100.0f) * f, f * (y.toFloat() / 100.0f))
    }

    /**
     * Looks for a service with action ReceiverService, trying one fixed package and then a second.
     * A package qualifies only if the package manager resolves the service in it and
     * PackageValidator accepts it. The result is null when CrashGuard has disabled this helper,
     * when there is no package manager, when neither package qualifies, or when anything throws; a
     * thrown Throwable is passed to CrashGuard.
     */
    fun getReceiverServiceIntent(context: Context): Intent? {

        if (CrashGuard.isDisabled(this)) {
            return null
        }

        try {
            val packageManager: PackageManager = context.getPackageManager() ?: return null

            val intent = Intent("ReceiverService")
            intent.setPackage("com.facebook.katana")
            if (packageManager.resolveService(intent, 0) != null &&
                PackageValidator.isValidPackage(context, "com.facebook.katana")
            ) {
                return intent
            }

            val otherIntent = Intent("ReceiverService")
            otherIntent.setPackage("com.facebook.wakizashi")
            if (packageManager.resolveService(otherIntent, 0) != null &&
                PackageValidator.isValidPackage(context, "com.facebook.wakizashi")
            ) {
                return otherIntent
            }

            return null
        } catch (th: Throwable) {
            CrashGuard.handleThrowable(th, this)
            return null
        }
    }

    /**
     * Writes the throwable only when ERROR is loggable for this tag, so nothing is written when
     * the tag's level is set higher.
     */
    fun logUncaughtThrowable(th: Throwable) {
        if (Log.isLoggable("GlideExecutor", Log.ERROR)) {
            android.util.Log.e("GlideExecutor", "Request threw uncaught throwable", th)
        }
    }

    /**
     * Delivers events through a bound service and reports the outcome. The result stays
     * SERVICE_NOT_AVAILABLE when no target intent is found or no binder arrives in time. A refused
     * bind, a RemoteException or an interrupt gives SERVICE_ERROR. Null is returned when
     * CrashGuard has disabled this helper or when any other throwable escapes.
     */
    fun sendEvents(eventType: EventType2, s: String, list: List<*>): ServiceResult? {
        if (CrashGuard.isDisabled(this)) {
            return null
        }

        var result = ServiceResult.SERVICE_NOT_AVAILABLE

        try {
            val context = SdkContext.getApplicationContext()

            val intent: Intent = getReceiverServiceIntent(context)
                ?: return result

            val connection = ReceiverConnection()
            // BIND_AUTO_CREATE starts the service if it is not running. A false result means no
            // connection was made, and returning before the inner try keeps unbindService from
            // running for it.
            val bindSuccess = context.bindService(intent, connection, Context.BIND_AUTO_CREATE)
            if (!bindSuccess) {
                return ServiceResult.SERVICE_ERROR
            }

            try {
                // Blocks the calling thread for up to five seconds; a timeout throws nothing and
                // can leave binder null.
                connection.latch.await(5L, TimeUnit.SECONDS)
                val binder = connection.binder
                // without a binder the service counts as not available
                if (binder != null) {
                    val service: ReceiverService = ReceiverServiceStub.asInterface(binder)
                    val data = EventBundles.build(eventType, s, list)

                    // Success is reported even when EventBundles.build yields null and nothing is
                    // sent.
                    if (data != null) {
                        service.sendMAEvents(data)
                    }
                    result = ServiceResult.OPERATION_SUCCESS
                }
            } catch (remoteException: RemoteException) {
                result = ServiceResult.SERVICE_ERROR
            } catch (interruptedException: InterruptedException) {
                result = ServiceResult.SERVICE_ERROR
            } finally {
                // Running this in finally releases the connection on every exit after a successful
                // bind, including both error branches.
                context.unbindService(connection)
            }
        } catch (th: Throwable) {
            CrashGuard.handleThrowable(th, this)
            return null
        }

        return result
    }

    /**
     * Picks a getter by the kind given at construction. Kinds 21, 22 and 24 to 27 each have a
     * branch, and kind 26 converts its result to Int. Every other kind, including 0 to 3 of the
     * companion instances and 29 from the zzafz constructor, falls to zzns.zzc().
     */
    override fun zza(): Any {
        return when(kind) {
            22 -> zzna.zzz()
            21 -> zzna.zza()
            24 -> zzna.zzd()
            25 -> zzna.zzax()
            26 -> zzng.zza().toInt()
            27 -> zzof.zzb()
            else -> zzns.zzc()
        }
    }

    companion object {
        /**
         * Encodes protocols as length-prefixed names. After filterProtocols drops HTTP_1_0, each
         * name is written as one byte holding its length, followed by its UTF-8 text, so a
         * two-character name becomes the byte 2 and then its two characters. The whole buffer is
         * then read out as one array.
         */
        fun encodeProtocols(protocols: List<HttpProtocol>): ByteArray {
            val bodyString = Buffer2()
            for (protocol in filterProtocols(protocols)) {
                bodyString.writeByte(protocol.length)
                bodyString.writeUtf8(protocol)
            }
            return bodyString.readByteArray(bodyString.size)
        }

        /**
         * Shared instances for kinds 0 to 3; zza treats all four alike, since none of these kinds
         * has its own branch.
         */
        val variant0 = ShimHelper(0)
        val variant1 = ShimHelper(1)
        val variant2 = ShimHelper(2)
        val variant3 = ShimHelper(3)

        /**
         * Keeps the input order and returns a new ArrayList; an empty list, or one holding only
         * HTTP_1_0, gives an empty result.
         */
        fun filterProtocols(protocols: List<HttpProtocol>): ArrayList<String> =
            protocols
                .filter { it != HttpProtocol.HTTP_1_0 }
                .map { it.protocolName }
                .let(::ArrayList)

        var cached: Boolean? = null

        /**
         * Buckets the time of day: [05:00, 12:00) is Morning, [12:00, 17:00) Day, [17:00, 22:00)
         * Evening, and anything else Night. Each boundary is built from now with only hour and
         * minute replaced, so it keeps now's seconds and nanoseconds and the comparisons turn on
         * hour and minute alone. Thus 21:59:59 is Evening, while 22:00:00 and 04:59 are Night.
         */
        fun timeOfDay(now: LocalDateTime) = now.run {

            val lateNightStart = withHour(22).withMinute(0)
            val morningStart = withHour(5).withMinute(0)
            val dayStart = withHour(12).withMinute(0)
            val eveningStart = withHour(17).withMinute(0)

            if (now < lateNightStart && now >= morningStart) {
                when {
                    now >= morningStart && now < dayStart -> DurationFormatter.Morning
                    now >= dayStart && now < eveningStart -> DurationFormatter.Day
                    now >= eveningStart && now < lateNightStart -> DurationFormatter.Evening
                    else -> DurationFormatter.Morning
                }
            } else {
                DurationFormatter.Night
            }
        }

        /**
         * True only when the java.vm.name property equals "Dalvik" exactly; a missing property
         * gives false.
         */
        fun isDalvik(): Boolean {
            return "Dalvik" == System.getProperty("java.vm.name")
        }

    }


    /**
     * Fixes kind at 29 and only reads and checks zzafz, storing none of its values.
     */
    constructor(zzafz: zzafz) : this(29) {
        if (zzafz.zzg())
            zzafz.zzc()
        else
            zzafz.zzb()
        zzafz.zzb()

        if (zzafz.zzh()) {
            when (zzafz.zzd()) {
                "REVERT_SECOND_FACTOR_ADDITION" -> 0
                "PASSWORD_RESET" -> 1
                "VERIFY_EMAIL" -> 2
                "EMAIL_SIGNIN" -> 4
                "VERIFY_AND_CHANGE_EMAIL" -> 3
                "RECOVER_EMAIL" -> 5
                else -> -1
            }.let {
                // The result of zzd() is mapped twice. "VERIFY_AND_CHANGE_EMAIL" becomes 3 and
                // then 5, "EMAIL_SIGNIN" becomes 4 and stays 4, and an unrecognized string becomes
                // -1 and then 3.
                when (it) { 0 -> 6; 1 -> 0; 2 -> 1; 3 -> 5; 4 -> 4; 5 -> 2
                else -> 3 }
            }
                .let {
                    // Results 3 and 4 skip the checks. Otherwise the first true flag among zzf,
                    // zzg and zze decides which values Preconditions2 must find non-empty or
                    // non-null.
                    if (!(it == 4 || it == 3)) {
                        if (zzafz.zzf()) {
                            val value = zzafz.zzb()
                            val info = AuthInfoMapper.toFactorInfo(zzafz.zza())
                            Preconditions2.checkNotEmpty(value)
                            Preconditions2.checkNotNull(info)
                        } else if (zzafz.zzg()) {
                            Preconditions2.checkNotEmpty(zzafz.zzc())
                            Preconditions2.checkNotEmpty(zzafz.zzb())
                        } else if (zzafz.zze()) {
                            Preconditions2.checkNotEmpty(zzafz.zzb())
                        }
                    }
                }
        }
    }

}
