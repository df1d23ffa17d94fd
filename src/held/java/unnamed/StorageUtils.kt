@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.app.Activity
import android.net.Uri
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.RelativeSizeSpan
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.tasks.Tasks
import com.google.firebase.auth.FirebaseAuth
import java.util.Locale
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Intrinsics
import kotlinx.coroutines.internal.DiagnosticCoroutineContextException
import kotlinx.coroutines.internal.ExceptionSuccessfullyProcessed

abstract class StorageUtils {

    companion object {
        @JvmField
        var initialized = false

        @JvmField
        val remoteAddrAttr: ChipsMenuController = ChipsMenuController("io.grpc.Grpc.TRANSPORT_ATTR_REMOTE_ADDR")
        
        @JvmField
        var counter = 0

        @JvmField
        val localAddrAttr = ChipsMenuController("io.grpc.Grpc.TRANSPORT_ATTR_LOCAL_ADDR")

        @JvmField
        val sslSessionAttr = ChipsMenuController("io.grpc.Grpc.TRANSPORT_ATTR_SSL_SESSION")

        @JvmField
        val lock = Any()

        /**
         * The token is returned even when the result also reports an error, so a placeholder token
         * can come back. Null comes only from a null provider or from a wait that failed, was
         * interrupted or timed out.
         */
        @JvmStatic
        fun getAppCheckToken(appCheckProvider: AppCheckTokenProvider?): String? {
            if (appCheckProvider == null) {
                return null
            }
            try {
                val appCheckTokenTask = (appCheckProvider as AppCheckTokenSource).getToken(false)
                val tokenResult =
                    Tasks.await(
                        appCheckTokenTask,
                        30000L,
                        TimeUnit.MILLISECONDS
                    )
                if (tokenResult.error != null) {
                    Log.w(
                        "StorageUtil",
                        "Error getting App Check token; using placeholder token instead. Error: " +
                                tokenResult.error
                    )
                }
                return tokenResult.token
            } catch (exception: ExecutionException) {
                Log.e("StorageUtil", "Unexpected error getting App Check token: $exception")
            } catch (exception: InterruptedException) {
                Log.e("StorageUtil", "Unexpected error getting App Check token: $exception")
            } catch (exception: TimeoutException) {
                Log.e("StorageUtil", "Unexpected error getting App Check token: $exception")
            }
            return null
        }

        /**
         * A null provider, a null token and an empty token all end in the same warning and a null
         * return.
         */
        @JvmStatic
        fun getAuthToken(authProvider: AuthProvider?): String? {
            try {
                val authToken: String? = if (authProvider != null) {
                    Tasks.await(
                        (authProvider as FirebaseAuth).getAccessToken(false),
                        30000L,
                        TimeUnit.MILLISECONDS
                    ).token
                } else {
                    null
                }
                if (!TextUtils.isEmpty(authToken)) return authToken
                Log.w("StorageUtil", "no auth token for request")
            } catch (e: ExecutionException) {
                Log.e("StorageUtil", "error getting token " + e)
            } catch (e: TimeoutException) {
                Log.e("StorageUtil", "error getting token " + e)
            } catch (e: InterruptedException) {
                Log.e("StorageUtil", "error getting token " + e)
            }
            return null
        }

        /**
         * Null or empty input gives null. A scheme other than gs, http or https, or an http(s) URL
         * with no bucket that can be recognized, throws IllegalArgumentException.
         */
        @JvmStatic
        fun parseStorageUrl(url: String?): Uri? {
            if (TextUtils.isEmpty(url)) {
                return null
            }
            val firebaseStorageUri =
                StorageConstants.storageUri
            // Handle the special case of the escaped form for gs://
            if (url!!.lowercase(Locale.getDefault()).startsWith("gs://")) {
                val replaced = url.substring(5)
                val decoded = UrlDecoder.decodeComponent(replaced)
                var path = ""
                if (!TextUtils.isEmpty(decoded)) {
                    val encoded = Uri.encode(decoded)
                    Preconditions2.checkNotNull(encoded)
                    path = encoded.replace("%2F", "/")
                }
                return Uri.parse("gs://$path")
            }

            val gsUri = Uri.parse(url)

            val scheme = gsUri.scheme
            val badScheme =
                scheme == null ||
                        (!EqualityUtils.isEqual(scheme.lowercase(Locale.getDefault()), "http") &&
                                !EqualityUtils.isEqual(scheme.lowercase(Locale.getDefault()), "https"))

            if (badScheme) {
                Log.w("StorageUtil", "FirebaseStorage is unable to support the scheme:$scheme")
                throw IllegalArgumentException("Uri scheme")
            }

            val authority = firebaseStorageUri.authority

            // 0 means the host is the service authority itself. A larger index means a bucket-name
            // prefix comes before it, and -1 means the host does not contain it.
            val startsWithFirebaseStorage =
                gsUri.authority!!.lowercase(Locale.getDefault()).indexOf(authority!!)

            val encodedPath = gsUri.encodedPath
            Preconditions2.checkNotNull(encodedPath)
            var path = encodedPath!!.replace("%2F", "/")
            val bucket: String

            // For the path "/v0/b/my-bucket/o/images/cat.png", "/b/" is at 3 and the bucket runs
            // from 6 to the '/' at 15, giving "my-bucket". "/o/" at 15 leaves the object path
            // "images/cat.png". Without "/o/", the object path is empty.
            if (startsWithFirebaseStorage == 0 && path.startsWith("/")) {
                val bucketMarkerIndex = path.indexOf("/b/", 0)
                val startOfBucketIndex = bucketMarkerIndex + 3
                val endOfBucketIndex = path.indexOf("/", startOfBucketIndex)
                val objectMarkerIndex = path.indexOf("/o/", 0)

                if (bucketMarkerIndex == -1 || endOfBucketIndex == -1) {
                    Log.w(
                        "StorageUtil",
                        "Firebase Storage URLs must point to an object in your Storage Bucket. "
                                + "Please obtain a URL using the Firebase Console or getDownloadUrl()."
                    )
                    throw IllegalArgumentException(
                        "Firebase Storage URLs must point to an object in your Storage Bucket. "
                                + "Please obtain a URL using the Firebase Console or getDownloadUrl()."
                    )
                }

                bucket = path.substring(startOfBucketIndex, endOfBucketIndex)
                path =
                    if (objectMarkerIndex != -1) path.substring(objectMarkerIndex + 3) else ""

            } else {
                // -1, 1, and 0 with a path that does not start with '/' all fail, because a bucket
                // prefix needs at least one character followed by a separator.
                if (startsWithFirebaseStorage <= 1) {
                    Log.w(
                        "StorageUtil",
                        "Firebase Storage URLs must point to an object in your Storage Bucket. "
                                + "Please obtain a URL using the Firebase Console or getDownloadUrl()."
                    )
                    throw IllegalArgumentException(
                        "Firebase Storage URLs must point to an object in your Storage Bucket. "
                                + "Please obtain a URL using the Firebase Console or getDownloadUrl()."
                    )
                }
                // For an authority of "my-bucket." followed by the service authority, the index is
                // 10 and the bucket is "my-bucket".
                bucket = gsUri.authority!!.substring(0, startsWithFirebaseStorage - 1)
            }

            Preconditions2.checkNotNull(bucket, "No bucket specified")

            val uriBuilder = Uri.Builder()
                .scheme("gs")
                .authority(bucket)
                .encodedPath(path)

            return uriBuilder.build()
        }

        // Murmur3 scramble step
        @JvmStatic
        fun mixHash(h: Int): Int {
            // The Long products, cut back with toInt, keep the low 32 bits, which matches Int
            // multiplication with wrap-around. An input of 0 stays 0.
            var k = h.toLong()
            k *= -862048943
            k = Integer.rotateLeft(k.toInt(), 15).toLong()
            k *= 461845907

            return k.toInt()
        }

        /**
         * Returns a value from first to last inclusive, and an empty range throws. Because last +
         * 1 overflows at Int.MAX_VALUE, the second branch lowers both bounds by one and adds one
         * back: 5..Int.MAX_VALUE asks for nextInt(4, Int.MAX_VALUE). Only the full Int range
         * reaches the plain nextInt().
         */
        @JvmStatic
        fun Randoms.RandomSource.nextIntInRange(range: IntRange): Int {
            if (range.isEmpty()) {
                throw IllegalArgumentException("Cannot get random in empty range: $range")
            }
            return when {
                range.last < Int.MAX_VALUE -> {
                    this.nextInt(range.first, range.last + 1)
                }
                range.first > Int.MIN_VALUE -> {
                    this.nextInt(range.first - 1, range.last) + 1
                }
                else -> {
                    this.nextInt()
                }
            }
        }


        /**
         * Handlers are tried in order until one throws ExceptionSuccessfullyProcessed. Any other
         * handler failure goes to the current thread's uncaught exception handler, and the loop
         * goes on. An exception no handler claims gets the coroutine context attached as a
         * suppressed diagnostic, if that works, and is then sent to the same uncaught handler.
         */
        @JvmStatic
        fun handleCoroutineException(context: CoroutineContext, exception: Throwable) {

            for (handler in ExceptionHandlers.handlers) {
                try {
                    handler.handleException(context, exception)
                } catch (_: ExceptionSuccessfullyProcessed) {
                    return
                } catch (t: Throwable) {
                    // A handler that rethrows the original has it reported unchanged. Any other
                    // failure is wrapped, with the original attached as suppressed, so neither is
                    // lost.
                    val handlerException = if (exception === t) {
                        exception
                    } else {
                        RuntimeException("Exception while trying to handle coroutine exception", t).also {
                            ThrowableExtensions.addSuppressed(it, exception)
                        }
                    }
                    val thread = Thread.currentThread()
                    thread.uncaughtExceptionHandler.uncaughtException(thread, handlerException)
                }
            }

            try {
                ThrowableExtensions.addSuppressed(exception, DiagnosticCoroutineContextException(context))
            } catch (_: Throwable) {
            }
            val thread = Thread.currentThread()
            thread.uncaughtExceptionHandler.uncaughtException(thread, exception)

        }

        /**
         * Values that are not a FunctionMarker never match. FunctionWithArity is checked first, so
         * its own arity wins over the interface checks below it. No branch yields 5, so only a
         * FunctionWithArity can report arity 5.
         */
        @JvmStatic
        fun isFunctionOfArity(arity: Int, obj: Any?): Boolean {
            return obj is FunctionMarker<*> && when (obj) {
                is FunctionWithArity -> obj.arity
                is Function0<*> -> 0
                is Function1<*, *> -> 1
                is Function2<*, *, *> -> 2
                is SuspendFunction3<*, *, *> -> 3
                is SuspendFunction4<*, *, *, *> -> 4
                is SuspendFunction6<*, *, *, *, *, *> -> 6
                else -> -1
            } == arity
        }


        /**
         * An empty collection returns EmptyResult.value without building an AwaitAllTask.
         */
        @JvmStatic
        suspend fun awaitAll(jobs: Collection<ArticlesRepository>): Any? {
            if (jobs.isEmpty()) return EmptyResult.value
            return AwaitAllTask(jobs.toTypedArray()).await()
        }


        /**
         * Joins one job at a time in list order and returns after the last one has finished.
         */
        @JvmStatic
        suspend fun forEachSuspending (jobs: List<CoroutineJob>) =
            jobs.forEach { it.join() }

        /**
         * A null value gives the message "null cannot be cast to ...". The stack trace is trimmed
         * of this class's frames so that it starts at the caller.
         */
        @JvmStatic
        fun throwClassCast(from: Any?, to: String): Nothing {
            val fromTypeName = if (from == null) "null" else from::class.java.name
            val exception = ClassCastException("$fromTypeName cannot be cast to $to")
            Intrinsics.sanitizeStackTrace(exception, StorageUtils::class.java.name)
            throw exception
        }

        /**
         * Null passes the check. A Function1 checked against arity 2 throws "... cannot be cast to
         * kotlin.jvm.functions.Function2".
         */
        @JvmStatic
        fun checkFunctionArity(arity: Int, obj: Any?) {
            if (obj != null && !isFunctionOfArity(arity, obj)) {
                throwClassCast(obj, "kotlin.jvm.functions.Function$arity")
            }
        }

        /**
         * A DispatchingExecutor hands back its own dispatcher instead of being wrapped again. Any
         * other executor gets a new ExecutorDispatcher on each call.
         */
        @JvmStatic
        fun Executor.asCoroutineDispatcher(): TaskDispatcher =
            (this as? DispatchingExecutor)?.dispatcher ?: ExecutorDispatcher(this)

        /**
         * The size fields are reset before the text is checked, so plain text is reset too.
         * Spanned text that cannot be edited is first copied into a SpannableString stored back in
         * sz.text. Then only absolute and relative size spans are removed.
         */
        @JvmStatic
        fun clearSizeSpans(sz: SizedText) {
            sz.sizeFactor = -3.4028235E38f
            sz.sizeCap = Int.MIN_VALUE

            val cs = sz.text
            if (cs !is Spanned) return

            if (cs !is Spannable) {
                sz.text = SpannableString.valueOf(cs)
            }
            val spannable = sz.text as Spannable

            val spans = spannable.getSpans(0, spannable.length, Any::class.java)

            for (s in spans) {
                if (s is AbsoluteSizeSpan || s is RelativeSizeSpan) {
                    spannable.removeSpan(s)
                }
            }
        }

        /**
         * A sentinel factor passes through in every mode. With factor 1.5, contentSize 10 and
         * maxSize 20, modes 0, 1 and 2 give 30, 15 and 1.5. Any other mode gives the sentinel.
         */
        @JvmStatic
        fun resolveSpanSize(mode: Int, contentSize: Int, maxSize: Int, factor: Float): Float =
            if (factor == -3.4028235E38f) {
                -3.4028235E38f
            } else {
                when (mode) {
                    0 -> factor * maxSize
                    1 -> factor * contentSize
                    2 -> factor
                    else -> -3.4028235E38f
                }
            }


        /**
         * options and values are parallel arrays, read only up to the shorter length. The first
         * equal option wins, and null matches null. Value "b" with options ["a","b"] and values
         * ["1","2"] gives "2".
         */
        @JvmStatic
        fun findMatchingValue(value: String?, options: Array<String?>, values: Array<String?>): String? {
            for (i in 0 until Math.min(options.size, values.size)) {
                if (value == options[i]) return values[i]
            }
            return null
        }


        /**
         * Null hashes as 0 and mixHash(0) is 0, so null gets the same result as any object whose
         * hashCode is 0.
         */
        @JvmStatic
        fun Any?.hashOf(): Int =
            mixHash(this?.hashCode() ?: 0)

        /**
         * Accepts only a FragmentActivity or a Fragment and throws ClassCastException for anything
         * else. An activity reads the extra from its intent and a fragment reads its arguments,
         * where requireArguments throws if none were set. A missing KEY_NEW_INSTANCE_INPUT value
         * ends in a NullPointerException from the !!.
         */
        @JvmStatic
        fun getInputArgument(context: ArgumentsHolder): Parcelable {
            val isActivity = context is FragmentActivity

            if (!isActivity && context !is Fragment) {
                throw ClassCastException("This interface available only for Activity and Fragment")
            }

            return when {
                isActivity -> (context as Activity).intent.getParcelableExtra<Parcelable>("KEY_NEW_INSTANCE_INPUT")
                context is Fragment -> context.requireArguments().getParcelable<Parcelable>("KEY_NEW_INSTANCE_INPUT")
                else -> throw Exception("You must pass input")
            }!!
        }


    }

    abstract fun createAdapter(parentScope: RequestDescriptor): ResponseAdapter


}
