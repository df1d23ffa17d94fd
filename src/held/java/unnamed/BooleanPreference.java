/*
 * Reads one boolean from the store's SharedPreferences on the first request and caches it in
 * memory. Writes go out through apply(), which does not block, while the cached copy changes at
 * once, so later reads return the new value without touching storage.
 */
package unnamed;

import android.content.SharedPreferences;

public final class BooleanPreference {
    public final boolean defaultValue;
    public final String key;
    public final PreferenceStore preferences;
    public boolean loaded = false;
    public boolean value = false;

    public BooleanPreference(PreferenceStore preferences, String key, boolean defaultValue) {
        this.preferences = preferences;
        Preconditions2.checkNotEmpty(key);
        this.key = key;
        this.defaultValue = defaultValue;
    }

    /**
     * On the first call this loads the stored value, or defaultValue when the key is absent. Every
     * later call returns the cached field.
     */
    public final boolean getValue() {
        if (!this.loaded) {
            this.loaded = true;
            this.value = this.preferences.getSharedPreferences().getBoolean(this.key, this.defaultValue);
        }
        return this.value;
    }

    public final void setValue(boolean value) {
        SharedPreferences.Editor editorEdit = this.preferences.getSharedPreferences().edit();
        editorEdit.putBoolean(this.key, value);
        editorEdit.apply();
        this.value = value;
    }
}
