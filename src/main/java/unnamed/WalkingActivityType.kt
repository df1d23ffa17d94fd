package unnamed

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.miralix.godog.R

/** A dog's toilet activity noted during a walk. */
enum class WalkingActivityType(@StringRes val labelRes: Int, @DrawableRes val iconRes: Int) {
    Pee(R.string.pee, R.drawable.ic_pee),
    Poo(R.string.poo, R.drawable.ic_poo),
}

/** Whether a walking activity happened, shown as a mark beside it. */
enum class CompletionStatus(@DrawableRes val drawableRes: Int) {
    Completed(R.drawable.ic_activity_completed),
    NotCompleted(R.drawable.ic_activity_not_completed),
}
