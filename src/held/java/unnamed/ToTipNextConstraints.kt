package unnamed

import androidx.constraintlayout.widget.k
import com.miralix.godog.R

// Constrains sides 6 and 7 of to_tip_next, each to the same side.
object ToTipNextConstraints : (k) -> Unit {
    /**
     * Both constraints are applied to the builder passed in, in this order.
     */
    override fun invoke(builder: k): Unit = with(builder) {
        f(R.id.to_tip_next, 6, 6)
        f(R.id.to_tip_next, 7, 7)
    }
}
