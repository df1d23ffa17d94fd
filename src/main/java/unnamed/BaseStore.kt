/*
 * Base for stores whose two untyped slots, optionalMap and cache, hold different objects depending
 * on the constructor used. They hold either a preferences name with lazily opened
 * SharedPreferences, a Context for menu item wrappers, or two SparseIntArrays. The slot helpers
 * cast them back to what their constructor stored, so each works only on instances built that way.
 * countPages and offsetInPage share one packing rule over the subclass's getItemSize and must
 * change together.
 */
package unnamed

import android.content.Context
import android.content.IntentFilter
import androidx.appcompat.view.menu.ActionMenuItem
import androidx.appcompat.view.menu.MenuItemWrapperICS
import androidx.collection.SimpleArrayMap
import android.content.SharedPreferences
import android.util.SparseIntArray
import android.view.MenuItem
import java.time.Instant

abstract class BaseStore {

    var optionalMap: Any? = null // preferences name, context, receiver or span cache, depending on the subclass
    var cache: Any? = null // lazy preferences, host, menu item map, list or span cache, depending on the subclass

    constructor(name: String) {
        optionalMap = name
        // Opening is deferred to first access and uses the companion context, which must be set by
        // then; the same instance is reused afterwards.
        cache = lazy { context.getSharedPreferences(optionalMap as String, Context.MODE_PRIVATE) }
    }

    constructor(ctx: Context) {
        optionalMap = ctx
    }

    constructor(type: Int) {
        when (type) {
            else -> {
                optionalMap = SparseIntArray()
                cache = SparseIntArray()
            }
        }
    }

    abstract fun setup()
    abstract fun reset()
    abstract fun createIntentFilter(): IntentFilter
    abstract fun getItemSize(index: Int): Int
    abstract fun getCount(): Int

    fun wrapMenuItem(item: MenuItem): MenuItem {
        return when (item) {
            is ActionMenuItem -> {
                if (cache == null) cache = SimpleArrayMap<MenuItem, MenuItem>()
                val map = cache as SimpleArrayMap<MenuItem, MenuItem>
                var wrapper = map.get(item)
                // Each ActionMenuItem gets one wrapper, reused on later calls; other items pass
                // through unwrapped.
                if (wrapper == null) {
                    wrapper = MenuItemWrapperICS(optionalMap as Context, item)
                    map.put(item, wrapper)
                }
                wrapper
            }
            else -> item
        }
    }

    val preferences: SharedPreferences
        get() {
            val map = cache
            return (map as Lazy<*>).value as SharedPreferences
        }

    /**
     * Returns the zero-based page of item n when items fill pages of capacity size in order: an
     * exact fit closes a page, and an overflow starts the next page with that item. With sizes
     * 2,2,3,1, size 4 and n = 3, items 0 and 1 fill page 0 and item 2 leaves fill 3. Item 3 fits
     * because 3 + 1 is not above 4, so the result is 1.
     */
    fun countPages(n: Int, size: Int): Int {
        val sf = getItemSize(n)
        var pageFill = 0
        var pages = 0
        for (i in 0 until n) {
            val c = getItemSize(i)
            pageFill += c
            if (pageFill == size) {
                pages++
                pageFill = 0
            } else if (pageFill > size) {
                pages++
                pageFill = c
            }
        }
        if (pageFill + sf > size) pages++
        return pages
    }

    /**
     * Gives the offset where item pos starts in its page; with the sizes above and pos 3 the
     * result is 3, and with pos 2 it is 0.
     */
    fun offsetInPage(pos: Int, size: Int): Int {
        val cur = getItemSize(pos)
        if (cur == size) return 0
        var offset = 0
        for (i in 0 until pos) {
            val c = getItemSize(i)
            offset += c
            if (offset == size) {
                offset = 0
            } else if (offset > size) {
                offset = c
            }
        }
        return if (offset + cur > size) 0 else offset
    }

    fun clearCache() {
        (optionalMap as SparseIntArray).clear()
    }

    fun putPreference(value: Any?, key: String) {
        val ed = preferences.edit()
        when (value) {
            null -> ed.remove(key)
            is String -> ed.putString(key, value)
            is Boolean -> ed.putBoolean(key, value)
            is Long -> ed.putLong(key, value)
            is Float -> ed.putFloat(key, value)
            is Int -> ed.putInt(key, value)
            is Collection<*> -> {
                // Elements are stored by toString, so two that print alike collapse into one.
                val strings = value.map { it.toString() }
                ed.putStringSet(key, strings.toSet())
            }
            else -> {
                value.toString()
                ErrorLogger.logger.log(arrayOf<Any>())
            }
        }
        ed.apply()
    }

    fun putInstant(value: Any?, key: String) {
        val ed = preferences.edit()
        when {
            // Stored as epoch milliseconds; a non-null value that is not an Instant throws at the
            // cast.
            value == null -> ed.remove(key)
            else -> ed.putLong(key, (value as Instant).toEpochMilli())
        }
        ed.apply()
    }

    companion object {
        lateinit var context: Context
    }
}
