/*
 * Coroutine body that schedules a SwitchRunnable on the walking fragment's root ConstraintLayout.
 */
package unnamed

import androidx.constraintlayout.widget.ConstraintLayout
import kotlinx.coroutines.CoroutineScope

class LayoutAttachCoroutine(private val walkingFragment: WalkingFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Fails if the binding is already null, e.g. after the view is destroyed.
        val binding = walkingFragment.binding!!
        val root = (binding as WalkingFragmentBinding).root as ConstraintLayout
        val runnable = SwitchRunnable(
            root, walkingFragment, 16,
        )
        TextWatcherUtils.schedule(root, runnable)
    }
}
