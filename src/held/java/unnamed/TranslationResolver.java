/*
 * Resolves strings through a two-level map: the fixed key picks an inner map from the store's
 * entries, and the lookup string picks a value inside it.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzo;

import java.util.Map;

public final class TranslationResolver implements zzo {
    public final String key;
    public final TranslationStore store;

    public TranslationResolver(TranslationStore translationStore, String str) {
        this.key = str;
        this.store = translationStore;
    }

    @Override // com.google.android.gms.internal.measurement.zzo
    public final String zza(String str) {
        Map<String, String> map = (Map) this.store.entries.getOrDefault(this.key, null);
        // A missing inner map and a missing entry both yield null.
        if (map == null || !map.containsKey(str)) {
            return null;
        }
        return map.get(str);
    }
}
