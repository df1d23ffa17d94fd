/*
 * Reads the app theme from a preferences DataStore and keeps the latest value in cachedTheme. The
 * constructor starts a collector on backgroundDispatcher that copies every emitted theme into the
 * cache. cachedTheme is null until the first read arrives, and again whenever no valid theme is
 * stored.
 */
package unnamed

import android.content.Context
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

private val THEME_KEY = stringPreferencesKey("theme")


class DataStoreRepository(
        val appContext: Context,
        val backgroundDispatcher: CoroutineContext
) : Repository {

    val cachedTheme = AtomicReference<AppTheme?>()

    // Read errors emit empty preferences, so the flow yields null instead of failing.
    val themeFlow: Flow<AppTheme?> = appContext.dataStore.data
            .catch {
                emit(emptyPreferences())
            }
            .map { preferences ->
                val themeString = preferences[THEME_KEY]
                // A stored name that is not an AppTheme constant is read as null.
                themeString?.let { try { AppTheme.valueOf(it) } catch (e: IllegalArgumentException) { null } }
            }
    init {
        // The launched job is not kept, so nothing here stops the collection.
        CoroutineScope(backgroundDispatcher).launch {
            themeFlow.collect{ value ->
                cachedTheme.set(value)
            }
        }
    }

    companion object {
        /**
         * A corrupt settings file is replaced with empty preferences rather than failing reads.
         */
        private val Context.dataStore by preferencesDataStore(
                "settings",
                ReplaceFileCorruptionHandler { emptyPreferences() })
    }
}
