package unnamed

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

/**
 * A live result that loaders and uploads post into (from any thread) and screens observe, e.g.
 * to dismiss a progress dialog when the result arrives.
 */
class DialogHolder : MediatorLiveData<Any?>() {
    fun postResult(value: Any?) = postValue(value)
    fun handle(value: Any?) = postValue(value)
    fun setDismissListener(listener: Observer<in Any?>) = observeForever(listener)
}
