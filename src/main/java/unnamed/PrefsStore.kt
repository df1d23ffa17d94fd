package unnamed

import android.content.Context
import android.content.SharedPreferences
import java.time.Instant
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Base of the app's preference holders: each delegated property is the key of its own name in
 * one SharedPreferences file, opened through the app context (set in App.attachBaseContext,
 * before App.onCreate, so the locale can be read that early).
 */
open class PrefsStore(private val fileName: String) {
    val prefs: SharedPreferences get() = AppContextHolder.context.getSharedPreferences(fileName, Context.MODE_PRIVATE)

    protected fun boolean(default: Boolean = false) = pref({ getBoolean(it, default) }) { k, v -> putBoolean(k, v) }
    protected fun long(default: Long = 0L) = pref({ getLong(it, default) }) { k, v -> putLong(k, v) }
    protected fun string() = pref<String?>({ getString(it, null) }) { k, v -> putString(k, v) }
    protected fun stringSet() = pref<Set<String>>({ getStringSet(it, null) ?: emptySet() }) { k, v -> putStringSet(k, v) }

    /** Runs [edit] on this store; it writes the values it changes through the properties. */
    fun update(edit: (Any?) -> Any?) {
        edit(this)
    }

    /** Stored as epoch millis; unset reads as the epoch, i.e. long past. */
    protected fun instant() = pref({ Instant.ofEpochMilli(getLong(it, 0L)) }) { k, v -> putLong(k, v.toEpochMilli()) }

    private fun <T> pref(get: SharedPreferences.(String) -> T, put: SharedPreferences.Editor.(String, T) -> Unit) =
        object : ReadWriteProperty<Any, T> {
            override fun getValue(thisRef: Any, property: KProperty<*>): T = prefs.get(property.name)
            override fun setValue(thisRef: Any, property: KProperty<*>, value: T) =
                prefs.edit().apply { put(property.name, value) }.apply()
        }

    companion object {
        /** The one file the app's holders share, so a key reads the same through any of them. */
        const val APP_PREFS = "app_preferences"
    }
}
