package unnamed

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A fragment value that survives re-creation: it lives in the fragment's arguments bundle, which
 * the FragmentManager saves and restores. [key] defaults to the property's name; [unused] is kept
 * for the callers' signature. Values must be bundle-able (String, enum, Parcelable…).
 */
fun <T> stateProperty(default: T, key: String?, unused: Any?): ReadWriteProperty<Fragment, T> =
    object : ReadWriteProperty<Fragment, T> {
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        override fun getValue(thisRef: Fragment, property: KProperty<*>): T =
            (thisRef.arguments?.get(key ?: property.name) as T?) ?: default

        override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
            val args = thisRef.arguments ?: Bundle().also { thisRef.arguments = it }
            args.putAll(bundleOf((key ?: property.name) to value))
        }
    }

/** The same saved fragment value, under the name the step pages use. */
fun <T> delegateFactory(default: T, key: String?, unused: Any?) = stateProperty(default, key, unused)
