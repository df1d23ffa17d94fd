package unnamed

// Suspending function that lets the owner collect into the given scope.
class SuspendingCollector(
    private val owner: Hl<Any?>
) : suspend (ap0<Any?>) -> Unit {
    /**
     * Forwards each call to owner.d with the same scope.
     */
    override suspend operator fun invoke(scope: ap0<Any?>) {
        owner.d(scope)
    }
}
