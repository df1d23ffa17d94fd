package unnamed

import com.miralix.godog.activity.WalkingDetailsActivity

/** Cancel of a confirmation dialog: the dialog just closes. */
object CancelAction : () -> Unit {
    override fun invoke() = Unit
}
