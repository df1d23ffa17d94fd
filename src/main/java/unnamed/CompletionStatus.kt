package unnamed

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.miralix.godog.R

/** Whether a walking activity happened, shown as a mark beside it. */
enum class CompletionStatus(@DrawableRes val drawableRes: Int) {
    Completed(R.drawable.ic_activity_completed),
    NotCompleted(R.drawable.ic_activity_not_completed),
}
