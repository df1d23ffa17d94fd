package unnamed

import androidx.transition.ChangeBounds
import androidx.transition.Fade
import androidx.transition.TransitionSet

/** Expanding or collapsing part of a form: views move to their new bounds while others fade in or out. */
class ExpandTransition(@Suppress("UNUSED_PARAMETER") kind: Int = 0) : TransitionSet() {
    init {
        addTransition(ChangeBounds())
        addTransition(Fade())
    }
}

/** The date/time picker's expand transition and the create-dog buttons' transition are the same set. */
typealias DateTimeBottomSheet = ExpandTransition
