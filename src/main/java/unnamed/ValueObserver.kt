package unnamed

import androidx.lifecycle.Observer

/** Observer that hands each value to [onValue]; [kind] is kept from the call site. */
class ValueObserver<T>(private val onValue: (T) -> Any?, val kind: Int) : Observer<T> {
    override fun onChanged(value: T) {
        onValue(value)
    }
}
