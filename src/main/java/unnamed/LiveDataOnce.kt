package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * Delivers the first value this LiveData dispatches (null included) to [onValue], then stops
 * observing. Observes forever, so it works outside any lifecycle, e.g. in data managers.
 */
fun <T> LiveData<T>.observeOnce(onValue: (T) -> Unit) {
    observeForever(object : Observer<T> {
        override fun onChanged(value: T) {
            removeObserver(this)
            onValue(value)
        }
    })
}
