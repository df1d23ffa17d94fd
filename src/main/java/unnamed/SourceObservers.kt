package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

object SourceObservers {
    /**
     * Calls [onValue] with every value of [source] for as long as the app runs (no lifecycle
     * owner); the returned observer can be passed to removeObserver.
     */
    fun <T> observe(source: LiveData<T>, onValue: (T) -> Unit): Observer<T> =
        Observer<T> { onValue(it) }.also { source.observeForever(it) }
}
