package unnamed

import androidx.transition.ChangeBounds
import androidx.transition.ChangeClipBounds
import androidx.transition.ChangeTransform
import androidx.transition.TransitionSet

/**
 * Moves a view shared by two fragments (the sign-in title) to its new bounds; [ordering] is the
 * TransitionSet ordering (1 = one after another).
 */
class SharedElementTransition(ordering: Int) : TransitionSet() {
    init {
        setOrdering(ordering)
        addTransition(ChangeBounds())
        addTransition(ChangeTransform())
        addTransition(ChangeClipBounds())
    }
}
