/*
 * Pairs a weak link to a ResourceHolder2 with strong copies of its key and sometimes its resource,
 * so both outlive the holder after it is collected and the reference is enqueued.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

/**
 * Weak reference to a resource holder that keeps its key and, when retention is allowed,
 * the underlying resource.
 */
public final class ResourceWeakReference extends WeakReference {
    public final Key key;
    public Resource resource;
    public final boolean isCacheable;

    public ResourceWeakReference(
            Key key,
            ResourceHolder2 referent,
            ReferenceQueue queue,
            boolean isActiveResourceRetentionAllowed) {
        super(referent, queue);
        Preconditions.checkNotNull(key, "Argument must not be null");
        this.key = key;
        Resource resource;
        // The resource is captured only when the holder is cacheable and retention is allowed;
        // otherwise it stays null, and a cacheable holder with a null resource throws.
        if (referent.isCacheable && isActiveResourceRetentionAllowed) {
            resource = referent.resource;
            Preconditions.checkNotNull(resource, "Argument must not be null");
        } else {
            resource = null;
        }
        this.resource = resource;
        isCacheable = referent.isCacheable;
    }
}
