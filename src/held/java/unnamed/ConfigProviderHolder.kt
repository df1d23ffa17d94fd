package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.google.android.gms.internal.measurement.zzna
import com.google.android.gms.internal.measurement.zzns
import com.google.android.gms.internal.measurement.zzny
import com.google.android.gms.internal.measurement.zzoe
import com.google.android.gms.internal.measurement.zzpc
import com.google.android.gms.internal.measurement.zzpd
import com.miralix.godog.activity.SubscriptionActivity
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.util.concurrent.Executor

/**
 * kind selects the value returned by provide(). The companion instances use kinds 1 to 3, so they
 * take the default branch there.
 */
class ConfigProviderHolder(@JvmField val kind: Int) :
    ClassProvider,
    ByteCopier,
    ActivityHook,
    StreamCloser,
    FileOpener,
    ValueSupplier,
    ByteWriter,
    PropertyTransformer,
    ExtrasKey,
    ValueProvider {

    override fun type(): Class<*> {
        return InputStream::class.java
    }

    /**
     * Returns a new array holding bs[pos until pos + size]. It throws if that range falls outside
     * bs.
     */
    override fun copyBytes(bs: ByteArray, pos: Int, size: Int): ByteArray {
        return ByteArray(size).apply {
            System.arraycopy(bs, pos, this, 0, size)
        }
    }

    override fun onActivity(activity: Activity) {
    }

    @Throws(IOException::class)
    override fun close(o: Any) {
        (o as InputStream).close()
    }

    @Synchronized
    fun getInstance2(): Owner {
        if (Owner.instance == null) {
            Owner.instance = Owner(
                BroadcastManager.getInstance(AppContext.getApplicationContext()),
                ResultCallback2(24)
            )
        }
        return Owner.instance ?: throw UninitializedPropertyAccessException("instance")
    }

    /**
     * Writes a length-prefixed payload for mode 5. Each char is then shifted by an offset derived
     * from the header length.
     */
    override fun encode(g: WriterCursor) {
        val payload = StringBuilder()

        // Placeholder for the length field
        payload.append(0x00.toChar())

        while (g.hasNext()) {
            // Appends the current char, then advances position. The loop ends at the end of input
            // or when the char ahead would no longer be encoded in mode 5.
            payload.append(g.current())
            // Stop once the look-ahead leaves mode 5
            if (CommonUtils.computeLineBreak(++g.position, 5, g.message) != 5) {
                g.state = 0
                break
            }
        }
        // The reserved length char is not counted in the payload size.
        var payloadSize = payload.length - 1
        // The header, the payload and one length char. A second length char may be inserted below.
        val toalSize = g.header.length + payloadSize + 1
        g.reserve(toalSize)

        // True when capacity is left over after this payload.
        val cutted = g.bounds.capacity - toalSize > 0

        // Otherwise the length char keeps its placeholder value 0.
        if (g.hasNext() || cutted) {
            // Sizes up to 249 use one char. Larger sizes use two: 600 gives 600/250+249 = 251,
            // then 600%250 = 100. The limit of 1555 gives 255 and 55.
            if (payloadSize <= 249) {
                payload.setCharAt(0, payloadSize.toChar())
            } else if (payloadSize <= 1555) {
                payload.setCharAt(0, (payloadSize / 250 + 249).toChar())
                payload.insert(1, (payloadSize % 250).toChar())
            } else {
                throw IllegalStateException("Message length not in valid ranges: " + payloadSize)
            }
        }

        for (element: Char in payload) {
            // Offset is 1 + (149 * (header length + 1)) % 255. With an empty header, code 10
            // becomes 10+1+149 = 160. Results above 255 wrap once by subtracting 256.
            var ciphered = element.code + 1 + (149 * (g.header.length + 1)) % 255
            if (ciphered > 255) {
                ciphered -= 256
            }
            g.write(ciphered.toChar())
        }
    }

    override fun get(): Any? {
        return SharedDefaults.value
    }

    @Synchronized
    fun getSharedInstance(activity: Activity?): ConfigStore {
        // Only the first call's context is used. A null activity falls back to the application
        // context, and later arguments are ignored.
        val context: Context = activity ?: AppContext.getApplicationContext()
        if (sharedInstance == null) {
            sharedInstance = ConfigStore(
                context,
                AppContext.getApplicationId()
            )
        }
        return sharedInstance!!
    }

    @Synchronized
    fun registerAccessToken(accessToken: String) {
        // Maps the token to a placeholder so that logged text can have it replaced.
        AppContext.isLoggingBehaviorEnabled(LoggingBehavior.INCLUDE_ACCESS_TOKENS)
        synchronized(this) {
            LogRedactions.replacements[accessToken] = "ACCESS_TOKEN_REMOVED"
        }
    }

    companion object {
        @JvmField
        val KIND_FIRST: ConfigProviderHolder = ConfigProviderHolder(1)

        @JvmField
        val KIND_SECOND: ConfigProviderHolder = ConfigProviderHolder(2)

        @JvmField
        val KIND_THIRD: ConfigProviderHolder = ConfigProviderHolder(3)

        @JvmField
        var sharedInstance: ConfigStore? = null

        @JvmStatic
        suspend fun ConfigProviderHolder.collectAndInvoke(array: List<*>, initializer: SuspendCollector) {
            val mutableList = ArrayList<Any?>()
            initializer.collect(IterateAndCollectCoroutine(array, mutableList))
            var th: Throwable? = null
            val it: Iterator<*> = mutableList.iterator()
            while (it.hasNext()) {
                try {
                    (it.next() as suspend () -> Any?).invoke()
                } catch (e: Throwable) {
                    if (th == null) {
                        th = e
                    } else {
                        ExceptionUtils.addSuppressed(th, e)
                    }
                }
            }
            if (th != null) {
                throw th
            }
        }

        @JvmStatic
        fun createSubscriptionIntent(
            context: LocalizedContext,
            trigger: OnboardingFlow,
            sourceScreenName: ScreenName
        ): Intent {
            // The flag is shared with the receiver's callback.
            val finished = BooleanRef(0)

            return Intent(context, SubscriptionActivity::class.java)
                .putExtra("trigger", trigger)
                .putExtra("sourceScreenName", sourceScreenName)
                .putExtra(
                    "receiver",
                    CommonUtils.createListAdapter(
                        EventLambda(1, finished, context)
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
            AppContext.isLoggingBehaviorEnabled(behavior)
        }

        @JvmStatic
        fun logMessageImpl(behavior: LoggingBehavior, tag: String, string: String) {
            AppContext.isLoggingBehaviorEnabled(behavior)
        }
    }

    override fun transform(resource: Resource, options: TranscodeOptions): Resource {
        return resource
    }

    @Throws(FileNotFoundException::class)
    override fun open(file: File): Any {
        return FileInputStream(file)
    }

    override fun resolveExecutor(l: ComponentResolver): Any? {
        return DispatcherFactory.fromExecutor(
            l.get(
                QualifiedKey(
                    BlockingDispatcher::class.java, Executor::class.java
                )
            ) as Executor
        )
    }

    override fun handle(s: Transaction, fieldIndex: Int, o: Any?, i: Int): Int {
        // Writes only the field index and always reports 0.
        s.writeInt(fieldIndex)
        return 0
    }

    override fun provide(): Any? {
        // Any kind outside 21 to 27 falls through to zzns.zzd().
        when (kind) {
            21 -> {
                return zzny.zzc()
            }

            22 -> {
                return zzna.zze()
            }

            23 -> {
                return zzna.zzg().toInt()
            }

            24 -> {
                return zzna.zzv()
            }

            25 -> {
                return zzpc.zza()
            }

            26 -> {
                return zzoe.zza()
            }

            27 -> {
                return zzpd.zzf()
            }

            else -> {
                return zzns.zzd()
            }
        }
    }

    fun getCountField(o: Any?): Int {
        return (o as FontResult).count
    }

    fun getFlagField(o: Any?): Boolean {
        return (o as FontResult).flag
    }
}
