/*
 * Turns a URL model into load data with a fetcher. When a cache holder is present, the model is
 * first swapped for an equal one already cached, or added to the cache. The fetch timeout is read
 * from the options.
 */
package unnamed;

import java.util.ArrayDeque;

public final class HttpGlideUrlLoader implements Loader {
    /**
     * The timeout option defaults to 2500 when the options don't set it.
     */
    public static final LoadOption timeoutOption = LoadOption.of(
            2500,
            "com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout");

    public final LifecycleHolder modelCache;

    public HttpGlideUrlLoader(LifecycleHolder modelCache) {
        this.modelCache = modelCache;
    }

    @Override
    public final LoadResult buildLoadData(
            final Object model,
            final int width,
            final int height,
            final LoaderSettings options
    ) {
        UrlModel url = (UrlModel) model;
        if (modelCache != null) {
            final ModelKey key = ModelKey.of(url);
            final ModelLruCache cache = (ModelLruCache) modelCache.cache;

            UrlModel result = (UrlModel) cache.get(key);

            // The lookup key is returned to the shared pool once used. A separate key is made for
            // put, so the cache never holds the pooled key.
            ArrayDeque queue = ModelKey.pool;

            synchronized (queue) {
                queue.offer(key);
            }

            if (result == null) {
                cache.put(ModelKey.of(url), url);
            } else {
                url = result;
            }
        }
        int timeout = (Integer) options.get(timeoutOption);
        return new LoadResult(url, new UrlFetcher(url, timeout));
    }

    @Override
    public final boolean handles(final Object model) {
        UrlModel url = (UrlModel) model;
        // Every model is accepted, but the cast still throws on a model that is not a UrlModel.
        return true;
    }
}
