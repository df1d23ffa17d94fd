package unnamed

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.miralix.godog.R

/** A dog's toilet activity noted during a walk. */
enum class WalkingActivityType(@StringRes val labelRes: Int, @DrawableRes val iconRes: Int) {
    Pee(R.string.pee, R.drawable.ic_pee),
    Poo(R.string.poo, R.drawable.ic_poo),
}
