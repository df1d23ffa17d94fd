/*
 * Creates Handlers whose messages are asynchronous, so they are not held back by synchronization
 * barriers on the looper, and keeps one such handler for the main looper inside a HandlerWrapper.
 * API 28 and later go through createAsync. Older versions use the hidden async constructor. A
 * plain Handler is the last fallback.
 */
package unnamed

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

abstract class HandlerFactory {

    companion object {
        @Volatile
        private var choreographer: Choreographer? = null

        /**
         * Built when the companion initializes; any reflection failure leaves it null instead of
         * throwing.
         */
        private val mainHandler: HandlerWrapper? = runCatching {
            HandlerWrapper(createAsyncHandler(Looper.getMainLooper()))
        }.getOrNull()

        @JvmStatic
        fun createAsyncHandler(looper: Looper): Handler {
            // API 28 added the static createAsync(Looper); it is reached here by reflection.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                return Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
                    .invoke(null, looper) as Handler
            }
            // Before API 28 the async flag is only in the (Looper, Callback, boolean) constructor;
            // if it is absent, a plain synchronous Handler is returned.
            val cachedConstructor = try {
                Handler::class.java.getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    Boolean::class.javaPrimitiveType
                )
            } catch (e: NoSuchMethodException) {
                return Handler(looper)
            }
            return cachedConstructor.newInstance(
                looper,
                null,
                true
            )
        }
    }
}
