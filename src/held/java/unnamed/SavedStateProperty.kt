/*
 * Holds one of two kinds of state in four shared fields, and the constructor used decides which.
 * Built with a Bundle, it works as a property delegate: getValue reads a key lazily and caches it,
 * and setValue can be vetoed, then caches the value, calls init and writes it back by type. Built
 * with a context and a TaskExecutor, dispatch records a new state under a lock and posts a
 * snapshot of the callbacks to the executor, while subclasses supply readState, attach and detach.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import kotlin.reflect.KProperty

// Serves two roles: a Bundle-backed property (state holder, key, init, beforeChange)
// or a tracked state (task executor, application context, lock, callbacks).
abstract class SavedStateProperty {
    val stateHolderOrExecutor: Any?
    val keyOrContext: Any?
    var valueOrLock: Any? = null
    val beforeChangeOrCallbacks: Any?
    var initOrState: Any? = null

    constructor(
        stateHolder: Bundle,
        key: String?,
        init: ((Any?) -> Unit)?,
        beforeChange: ((Any?) -> Boolean)?,
    ) {
        stateHolderOrExecutor = stateHolder
        keyOrContext = key
        initOrState = init
        beforeChangeOrCallbacks = beforeChange
    }

    fun getValue(property: KProperty<*>, thisRef: Any?): Any? {
        var value = valueOrLock
        if (value == null) {
            // The key falls back to the property name. A null cached value means the Bundle is
            // read again on every get.
            val key = keyOrContext as String? ?: property.name
            value = (stateHolderOrExecutor as Bundle).get(key)
            valueOrLock = value
        }
        return value
    }

    fun dispatch(value: Any?) {
        // Locks on the Any() that the context constructor sets.
        synchronized(valueOrLock!!) {
            val current = initOrState
            // Callbacks run only when the new value differs by equals from the held state, so an
            // equal value dispatched again is ignored.
            if (current == null || current != value) {
                initOrState = value
                // The executor works on a copy of the set taken under the lock.
                val callbacks = (beforeChangeOrCallbacks as LinkedHashSet<*>).toList()
                (stateHolderOrExecutor as TaskExecutor).callbackExecutor.execute {
                    // Each callback receives initOrState as it is read when the executor runs the
                    // task.
                    callbacks.forEach { callback -> (callback as (Any?) -> Unit).invoke(initOrState) }
                }
            }
        }
    }

    fun setValue(property: KProperty<*>, value: Any?) {
        val beforeChange = beforeChangeOrCallbacks as ((Any?) -> Boolean)?
        if (beforeChange != null && !beforeChange(value)) return
        valueOrLock = value
        (initOrState as ((Any?) -> Unit)?)?.invoke(value)
        val key = keyOrContext as String? ?: property.name
        val savedState = stateHolderOrExecutor as Bundle
        // Bundle must be matched before Parcelable, and String before Serializable, because each
        // also implements the later type. Values that match no branch are cached but not written.
        when (value) {
            null -> savedState.remove(key)
            is Int -> savedState.putInt(key, value)
            is Long -> savedState.putLong(key, value)
            is Float -> savedState.putFloat(key, value)
            is String -> savedState.putString(key, value)
            is Bundle -> savedState.putBundle(key, value)
            is Parcelable -> savedState.putParcelable(key, value)
            is Serializable -> savedState.putSerializable(key, value)
        }
    }

    constructor(context: Context, taskExecutor: TaskExecutor) {
        stateHolderOrExecutor = taskExecutor
        keyOrContext = context.applicationContext
        valueOrLock = Any()
        beforeChangeOrCallbacks = LinkedHashSet<Any?>()
    }

    abstract fun readState(): Any?

    abstract fun attach()

    abstract fun detach()
}
