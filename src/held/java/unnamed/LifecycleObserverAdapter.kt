/*
 * Reacts to lifecycle changes in one of two ways, chosen by kind. With kind 0 it ties a dispatch
 * queue and a task to the lifecycle. Destruction cancels the task and detaches the binding. A
 * state below the binding's minState pauses the queue, and reaching minState again unpauses it and
 * drains it. Any other kind removes extra from the owning holder on ON_DESTROY and otherwise only
 * casts the owner.
 */
package unnamed

class LifecycleObserverAdapter(
    val kind: Int,
    val owner: Any?,
    val extra: Any?
) : LifecycleStateObserver {

    override fun onStateChanged(source: LifecycleSource, event: LifecycleEvent) {
        when (kind) {
            0 -> {
                val controller = owner as LifecycleObserverBinding
                val parentJob = extra as CancellableTask
                if ((source.lifecycle as LifecycleStateHolder).state === LifecycleState.DESTROYED) {
                    parentJob.cancel(null)
                    controller.detach()
                } else {
                    // Enum order decides: a negative result means the current state comes before
                    // minState.
                    val compareTo = (source.lifecycle as LifecycleStateHolder).state.compareTo(controller.minState)
                    val queue = controller.dispatchQueue
                    if (compareTo < 0) {
                        queue.paused = true
                    } else {
                        if (queue.paused) {
                            if (queue.finished) {
                                throw IllegalStateException("Cannot resume a finished dispatcher")
                            }
                            queue.paused = false
                            queue.drainQueue()
                        }
                    }
                }
            }
            else -> if (event == LifecycleEvent.ON_DESTROY) {
                owner as ObserverHolder
                owner.remove(extra as LifecycleObserverItem)
            } else owner as ObserverHolder
        }
    }
}
