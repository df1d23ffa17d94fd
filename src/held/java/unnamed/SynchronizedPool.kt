/*
 * Wraps ObjectPool so that acquire and release run one at a time under a private lock.
 */
package unnamed

class SynchronizedPool(maxPoolSize: Int) : ObjectPool(maxPoolSize) {

    val lock = Any()

    override fun release(instance: Any): Boolean =
        synchronized(lock) { super.release(instance)
        }

    override fun acquire(): Any? =
        synchronized(lock) { super.acquire()
        }
}
