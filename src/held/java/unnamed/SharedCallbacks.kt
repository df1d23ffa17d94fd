/*
 * Gathers many unrelated interface implementations into one class, and the integer kind changes
 * behavior only in toString, zza and create. Instance methods cover list diffing by id and
 * content, a media DRM that can open no session, codec creation and startup, bounded ByteBuffer
 * writes, an executor pool that create builds and close shuts down, and analytics parameter
 * cleanup. The companion holds preset instances for kinds 0 to 4 and static helpers, and
 * logMappedEvent routes its parameters through zeroKind.normalizeValueToSum.
 */
package unnamed

import android.media.MediaCodec
import android.media.MediaDrmException
import android.os.Bundle
import android.text.Spannable
import android.util.Log
import android.view.View
import com.google.android.gms.internal.measurement.zzna
import com.google.android.gms.internal.measurement.zznz
import com.google.android.gms.internal.measurement.zzok
import com.google.android.gms.internal.measurement.zzpo
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import java.io.IOException
import java.nio.ByteBuffer
import java.text.NumberFormat
import java.text.ParseException
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.regex.Pattern
import kotlinx.coroutines.tasks.await

open class SharedCallbacks(@JvmField val kind: Int) : ItemDiffer, MediaDrmBridge, ExecutorResource, DrmCallbacks, SampleDataReader,
	Continuation<Any?, Any?>, ResourceFactory, ExtrasKey, CodecAdapterFactory, kotlin.coroutines.h, FlagValueSupplier {

	/**
	 * Every session operation below except acquire, release, closeSession and setEventListener
	 * throws, and openSession throws MediaDrmException, so no session is ever opened.
	 */
	override fun getCryptoType(): Int {
		return 1;
	}

	override fun release() {
	}

	/**
	 * Only casts both items: a non-DiffItem throws ClassCastException, and nothing is compared.
	 */
	override fun checkItems(oldItem: Any?, newItem: Any?) {
		oldItem as DiffItem
		newItem as DiffItem

	}

	override fun setEventListener(event: ResultListener) {
	}

	override fun closeSession(data: ByteArray?) = Unit
	override fun provideKeyResponse(sessionId: ByteArray?, data: ByteArray?): ByteArray = throw IllegalStateException()
	override fun queryKeyStatus(mediaDrm: ByteArray?): MutableMap<String, String> = throw IllegalStateException()
	override fun getKeyRequest(mediaDrm: ByteArray?, data: List<*>?, productType: Int, mimeType: HashMap<String, String>?): DrmKeyRequest = throw IllegalStateException()
	override fun provideProvisionResponse(sessionId: ByteArray?) {
		throw IllegalStateException()
	}
	override fun getProvisionRequest(): DrmProvisionRequest = throw IllegalStateException()
	override fun acquire() = Unit

	@Throws(MediaDrmException::class)
	override fun openSession(): ByteArray = throw MediaDrmException("Attempting to open a session using a dummy ExoMediaDrm.")

	/**
	 * Fetches the Executor registered under the IoDispatcher2 qualifier and wraps it as a
	 * coroutine dispatcher.
	 */
	override fun createDispatcher(expirationDate: Dependencies): Any {
		val dispatcher = expirationDate.get(QualifiedKey(IoDispatcher2::class.java, Executor::class.java))
		return StorageUtils.asCoroutineDispatcher(dispatcher as Executor)
	}

	override fun createCryptoConfig(sessionId: ByteArray?): DrmCryptoConfig = throw IllegalStateException()
	override fun requiresSecureDecoder(sessionId: String, schemeData: ByteArray): Boolean = throw IllegalStateException()
	override fun restoreKeys(sessionId: ByteArray?, messageType: ByteArray?) {
		throw IllegalStateException()
	}

	/**
	 * Narrows the limit so that exactly buffer bytes from the current position reach the sink,
	 * then restores it. For example, position 10, limit 100 and buffer 20 give limit 30, so bytes
	 * 10 to 29 are written. Returns 0 regardless.
	 */
	override fun transfer(sampleStream: DataSink, buffer: Int, formatHolder: Any?, readFlags: Int): Int {
		val limit = (formatHolder as ByteBuffer).limit()
		formatHolder.limit(formatHolder.position() + buffer)
		sampleStream.write(formatHolder)
		formatHolder.limit(limit)
		return 0
	}

	override fun areItemsTheSame(oldItem: Any?, newItem: Any?): Boolean {
		oldItem as DiffItem
		newItem as DiffItem
		return oldItem.id == newItem.id
	}

	/**
	 * If configure or start throws, the created codec is released before the exception is
	 * rethrown, while a failure inside createCodec leaves nothing to release.
	 */
	@Throws(IOException::class)
	override fun createAdapter(codecInfo: CodecConfiguration): CodecAdapter {
		var mediaCodec: MediaCodec? = null
		return try {
			mediaCodec = createCodec(codecInfo)
			Preconditions2.beginSection("configureCodec")
			mediaCodec!!.configure(codecInfo.mediaFormat, codecInfo.surface, codecInfo.crypto, 0)
			Preconditions2.endSection()
			Preconditions2.beginSection("startCodec")
			mediaCodec.start()
			Preconditions2.endSection()
			CodecWrapper(mediaCodec)
		} catch (e: Exception) {
			mediaCodec?.release()
			throw e
		}

	}

	override fun areContentsTheSame(oldItem: Any?, newItem: Any?): Boolean {
		oldItem as DiffItem
		newItem as DiffItem
		return oldItem.content == newItem.content
	}

	/**
	 * Null or track-less definitions leave their slot null, one track gives a single-track
	 * selection, and several tracks give a selection over the group. checkpointsFor must return at
	 * least definitions.size entries, since index i is read for multi-track slots.
	 */
	fun createTrackSelections(definitions: Array<TrackSelectionDefinition?>): Array<TrackSelection?> {
		val unmodifiableList = TrackSelectionImpl.checkpointsFor(definitions)
		val trackSelections = arrayOfNulls<TrackSelection>(definitions.size)
		for (i in definitions.indices) {
			val definition = definitions[i]
			if (definition != null) {
				val tracks = definition.tracks
				if (tracks.isEmpty()) continue
				trackSelections[i] = if (tracks.size == 1) {
					TrackSelectionImpl(tracks[0], definition.type, definition.group)
				} else {
					val adaptiveTrackSelectionFactory = unmodifiableList[i] as CheckpointList
					val selection = TrackSelectionImpl(definition.group, tracks)
					if (25000L < 10000) {
						LogUtil.w(
							"AdaptiveTrackSelection",
							"Adjusting minDurationToRetainAfterDiscardMs to be at least minDurationForQualityIncreaseMs"
						)
					}
					CheckpointList.copyOf(adaptiveTrackSelectionFactory)
					selection
				}
			}
		}
		return trackSelections
	}

	override fun reset() {
	}

	/**
	 * Logs a failed settings task and returns null either way, so the failure never propagates.
	 */
	override fun then(task: Task<Any?>): Any? {
		if (!task.isSuccessful) {
			Log.e("FirebaseCrashlytics", "Error fetching settings.", task.exception)
		}
		return null
	}

	/**
	 * Kind 13 reports the same name that its create uses for threads, and other kinds use the
	 * default.
	 */
	override fun toString(): String {
		return if (kind == 13){
			"grpc-default-executor"
		} else {
			super.toString()
		}
	}

	/**
	 * Kinds 22 to 28 each pick a value source, and every other kind, including the presets 0 to 4,
	 * takes the else branch.
	 */
	override fun zza(): Any {
		return when (kind) {
			22 -> zzna.zzac().toInt()
			23 -> zzna.zzo()
			24 -> zzna.zzt()
			25 -> zzna.zzn().toInt()
			26 -> zznz.zzb()
			27 -> zzpo.zzc()
			28 -> zzna.zzaj().toInt()
			else -> zzok.zzc()
		}
	}

	fun hasSpans(text: Spannable): Boolean {
		return false
	}

	/**
	 * Parses the first numeric run with the app locale, or with the default one if that lookup
	 * fails. "Total 1,234.50" in an English locale matches "1,234.50" and stores 1234.5, while no
	 * match or a ParseException stores 0.0.
	 */
	fun normalizeValueToSum(parameters: Bundle) {
		if (CrashGuard.isCrashing(this)) {
			return
		}
		try {
			val raw = parameters.getString("_valueToSum")
			if (raw != null) {
				var valueToSum = 0.0
				val pattern =
					Pattern.compile("[-+]*\\d+([.,]\\d+)*([.,]\\d+)?", Pattern.MULTILINE)
				val matcher = pattern.matcher(raw)
				if (matcher.find()) {
					val s = matcher.group(0)
					var locale: Locale? = null
					try {
						locale = AppContext.getApplicationContext().resources.configuration.locale
					} catch (ignored: Exception) {
					}
					try {
						if (locale == null) {
							locale = Locale.getDefault()
						}
						valueToSum = NumberFormat.getNumberInstance(locale).parse(s).toDouble()
					} catch (ignored: ParseException) {
					}
				}
				parameters.putDouble("_valueToSum", valueToSum)
			}

			// Set even without _valueToSum. Any Throwable above skips this line and goes to
			// CrashGuard.handle.
			parameters.putString("_is_fb_codeless", "1")
		} catch (t: Throwable) {
			CrashGuard.handle(t, this)
		}
	}

	/**
	 * A token failure is logged and the id is still fetched, and an id failure keeps any token
	 * already read, so either field may come back empty.
	 */
	suspend fun fetchInstallationId(firebaseInstallations: InstallationsApi): InstallationIdResult {
		var firebaseInstallationId = ""
		var token = ""
		try {
			try {
				token = (firebaseInstallations as Installations).getToken().await().token
			} catch (ex: Exception) {
				Log.w("InstallationId", "Error getting authentication token.", ex)
			}
			firebaseInstallationId = (firebaseInstallations as Installations).getId().await()
		} catch (ex: Exception) {
			Log.w("InstallationId", "Error getting Firebase installation id .", ex)
		}
		return InstallationIdResult(firebaseInstallationId, token)
	}

	/**
	 * Each call builds a new cached pool. close expects this ExecutorService and calls shutdown,
	 * which lets queued tasks finish without waiting for them.
	 */
	override fun create(): Any {
		return when (kind) {
			13 -> Executors.newCachedThreadPool(ThreadFactories.named("grpc-default-executor-%d"))
			else -> Executors.newCachedThreadPool(ThreadFactories.named("grpc-okhttp-%d"))
		}
	}

	override fun close(value: Any?) {
		(value as ExecutorService).shutdown()
	}

	companion object {
		@JvmField
		val zeroKind = SharedCallbacks(0)
		@JvmField
		val oneKind = SharedCallbacks(1)
		@JvmField
		val twoKind = SharedCallbacks(2)
		@JvmField
		val threeKind = SharedCallbacks(3)
		@JvmField
		val fourKind = SharedCallbacks(4)

		@JvmStatic
		@Throws(IOException::class)
		fun createCodec(configuration: CodecConfiguration): MediaCodec {
			val codecName = configuration.codec.name
			Preconditions2.beginSection("createCodec:$codecName")
			val codec = MediaCodec.createByCodecName(codecName)
			Preconditions2.endSection()
			return codec
		}

		/**
		 * Both styles upper-case the fourth character of the formatted text, so that text needs at
		 * least four characters.
		 */
		@JvmStatic
		fun formatDate(instance: SharedCallbacks, date: LocalDate, format: DateFormatStyle): String {
			val formatted = date.format(DateTimeFormatter.ofPattern(format.pattern, currentLocale()))
			return when (format) {
				DateFormatStyle.Standard -> formatted.capitalizeFourth()
				DateFormatStyle.Short -> formatted.capitalizeFourth()
			}
		}

		/**
		 * Upper-cases index 3, so "abcdef" becomes "abcDef". A string shorter than four characters
		 * throws ArrayIndexOutOfBoundsException.
		 */
		@JvmStatic
		fun String.capitalizeFourth(): String {
			val arr = this.toCharArray()
			arr[3] = arr[3].uppercaseChar()
			val sb = StringBuilder("")
			arr.mapIndexed { index, c ->
				if (index > 0) sb.append("")
				sb.append(c)
			}
			sb.append("")
			return sb.toString()
		}

		/**
		 * The AM/PM marker uses the default locale before upper-casing with Locale.ROOT, so 14:05
		 * gives "02:05 PM" in an English locale.
		 */
		@JvmStatic
		fun formatTime12Hour(time: LocalDateTime): String {
			return time
				.format(DateTimeFormatter.ofPattern("hh:mm a"))
				.uppercase(Locale.ROOT)
		}

		/**
		 * False for the eight hop-by-hop header names listed, compared with
		 * StringUtils.equalsIgnoreCase, and true for any other name, such as Content-Type.
		 */
		@JvmStatic
		fun String.isEndToEndHeaderField(): Boolean {
			return !StringUtils.equalsIgnoreCase("Connection", this) &&
				!StringUtils.equalsIgnoreCase("Keep-Alive", this) &&
				!StringUtils.equalsIgnoreCase("Proxy-Authenticate", this) &&
				!StringUtils.equalsIgnoreCase("Proxy-Authorization", this) &&
				!StringUtils.equalsIgnoreCase("TE", this) &&
				!StringUtils.equalsIgnoreCase("Trailers", this) &&
				!StringUtils.equalsIgnoreCase("Transfer-Encoding", this) &&
				!StringUtils.equalsIgnoreCase("Upgrade", this)
		}

		/**
		 * Returns at once while CrashGuard.isCrashing is true for this class. A null result from
		 * extractParameters fails at the !! and, like any Throwable, goes to CrashGuard.handle
		 * before anything is posted.
		 */
		@JvmStatic
		fun logMappedEvent(mapping: TouchMapping, rootView: View, hostView: View) {
			if (CrashGuard.isCrashing(SharedCallbacks::class.java)) {
				return
			}
			try {
				val eventName: String = mapping.eventName
				val componentName: PreferenceTask = EventParameters.instance
				val parameters: Bundle? = PreferenceTask.extractParameters(mapping, rootView, hostView)
				zeroKind.normalizeValueToSum(parameters!!)
				val params = parameters
				val eventNameCopy = eventName
				AppContext.getExecutor().execute(
					CallableWrapper(
						12,
						eventNameCopy,
						params
					)
				)
			} catch (t: Throwable) {
				CrashGuard.handle(t, SharedCallbacks::class.java)
			}
		}

		/**
		 * Null gives false. Otherwise the result is true for a "publish" or "manage" prefix or for
		 * membership in ResultHost.otherPublishPermissions.
		 */
		@JvmStatic
		fun isPublishOrManagePermission(permission: String?): Boolean {
			return if (permission == null) {
				false
			} else {
				StringUtils.startsWith(permission, "publish", false) ||
					StringUtils.startsWith(permission, "manage", false) ||
					ResultHost.otherPublishPermissions.contains(permission)
			}
		}

		/**
		 * Only a response with a body is rebuilt without one, and null or body-less input is
		 * returned as is.
		 */
		@JvmStatic
		fun withoutBody(originalResponse: HttpResponse?): HttpResponse? {
			return if (originalResponse?.body != null) {
				originalResponse.newBuilder().apply {
					body = null
				}.build()
			} else {
				originalResponse
			}
		}
	}
}
