package unnamed

import androidx.constraintlayout.widget.ConstraintSet
import com.miralix.godog.R

// Constrains sides 6 and 7 (start, end) of to_tip_next, each to the parent's same side.
object ToTipNextConstraints : (ConstraintSet) -> Unit {
    /**
     * Both constraints are applied to the builder passed in, in this order.
     */
    override fun invoke(builder: ConstraintSet): Unit = with(builder) {
        connect(R.id.to_tip_next, 6, ConstraintSet.PARENT_ID, 6)
        connect(R.id.to_tip_next, 7, ConstraintSet.PARENT_ID, 7)
    }
}
