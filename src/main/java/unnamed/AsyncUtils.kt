package unnamed

import androidx.lifecycle.LiveData

object AsyncUtils {
    /** Hands the first value [source] delivers to [callback], once. */
    fun <T> subscribe(source: LiveData<T>, callback: (T) -> Unit) = source.observeOnce(callback)
}
