package unnamed

import java.util.Collections

class PreferencesEditLambda(
    private val transform: suspend (t: Preferences) -> Unit
) {
    // Edits a copy of the preferences map, so the passed-in instance is left as it was
    suspend operator fun invoke(t: Preferences): Preferences {
        val map = Collections.unmodifiableMap(t.preferencesMap)
        val mutablePreferences = Preferences(MapUtils.toLinkedHashMap(map), false)
        transform(mutablePreferences)
        // Callers must use this return value; t is not the instance transform received.
        return mutablePreferences
    }
}
