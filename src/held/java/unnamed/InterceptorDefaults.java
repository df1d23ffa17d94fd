/*
 * Holds the default interceptor chain: the internet interceptor first, then the cache interceptor.
 */
package unnamed;

public abstract class InterceptorDefaults {
    public static final Interceptor[] DEFAULTS =
        new Interceptor[]{
            InterceptorRegistry.INSTANCE_INTERNET_INTERCEPTOR,
            InterceptorRegistry.INSTANCE_CACHE_INTERCEPTOR,
        };
}
