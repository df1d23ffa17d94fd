/*
 * Single shared instance that looks up cached values by string key in a bounded cache of size 20;
 * a null key returns null.
 */
package unnamed;

public final class LruKeyCache {

    public static final LruKeyCache INSTANCE = new LruKeyCache();

    public final BoundedCache cache = new BoundedCache(20);

    public final CachedValue getEntry(final String key) {
        if (key == null) {
            return null;
        }

        return (CachedValue) cache.get(key);
    }
}
