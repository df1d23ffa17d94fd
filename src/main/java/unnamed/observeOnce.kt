package unnamed

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/** Delivers the first non-null value of [source] to [onValue], then stops observing. */
fun <T> LifecycleOwner.observeOnce(source: LiveData<T>, onValue: (T) -> Unit) {
    source.observe(this, object : Observer<T> {
        override fun onChanged(value: T) {
            if (value == null) return
            source.removeObserver(this)
            onValue(value)
        }
    })
}
