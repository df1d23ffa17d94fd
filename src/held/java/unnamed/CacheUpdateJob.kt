/*
 * A two-argument suspend lambda that writes value under key in a PreferencesSnapshot, or removes
 * key when value is null, then passes the snapshot to CacheOwner.update. invoke uses create to
 * build a fresh copy bound to the given snapshot and runs that copy at once.
 */
package unnamed

class CacheUpdateJob(
    @JvmField val value: Any?,
    @JvmField val key: Label,
    @JvmField val owner: CacheOwner,
    completion: CoroutineContinuation?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    @JvmField
    var scope: Any? = null

    override fun create(receiver: Any?, completion: CoroutineContinuation): CoroutineContinuation {
        val job = CacheUpdateJob(value, key, owner, completion)
        job.scope = receiver
        return job
    }

    override fun invoke(preferences: Any?, completion: Any?): Any? =
        (create(preferences as PreferencesSnapshot, completion as CoroutineContinuation) as CacheUpdateJob)
            .invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        ResultChecks.throwOnFailure(result)
        val preferences = scope as PreferencesSnapshot
        if (value != null) {
            preferences.set(key, value)
        } else {
            preferences.ensureMutable()
            // The map is edited directly here, so ensureMutable runs first.
            preferences.map.remove(key)
        }
        CacheOwner.update(owner, preferences)
        return Unit
    }
}
