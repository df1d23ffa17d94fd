package unnamed

import androidx.annotation.DrawableRes
import com.miralix.godog.R

/** Background of a day's walking progress circle: future days and past days look different. */
enum class DayCircleBackground(@DrawableRes val drawableRes: Int) {
    FeatureComplete(R.drawable.bg_day_circle_future),
    PastComplete(R.drawable.bg_day_circle_past),
}
