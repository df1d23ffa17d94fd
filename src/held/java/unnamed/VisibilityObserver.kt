/*
 * Lifecycle observer that sets owner.f to true on ON_START and false on ON_STOP, and ignores other
 * events.
 */
package unnamed

class VisibilityObserver(@JvmField val owner: Ky0) : V60 {

    override fun c(source: a70, event: K60) {
        val target = owner
        if (event == K60.ON_START) {
            target.f = true
        } else if (event == K60.ON_STOP) {
            target.f = false
        }
    }
}
