package unnamed

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import androidx.annotation.ColorInt

/** Tints a drawable's shape with one solid [color]. */
class ColorFilterHolder(@ColorInt color: Int) : PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
