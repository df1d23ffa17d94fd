package unnamed

import android.content.Context
import androidx.annotation.DimenRes

/** A gap in a list sized by a dimen resource, so it follows the screen's dimens (settings list). */
data class DimenSize(@DimenRes val res: Int) : Space() {
    override fun toPixels(context: Context): Int = context.resources.getDimensionPixelSize(res)
}
