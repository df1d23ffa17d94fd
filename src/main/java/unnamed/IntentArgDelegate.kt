package unnamed

import android.os.Bundle
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * A screen property read from [extras] under [key] on first use; the bundle is filled in onCreate,
 * after the property is declared.
 */
class IntentArgDelegate<T>(private val extras: Bundle, private val key: String) : ReadOnlyProperty<Any?, T> {
    private var value: Any? = null
    private var read = false

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        if (!read) {
            value = extras.get(key)
            read = true
        }
        return value as T
    }
}
