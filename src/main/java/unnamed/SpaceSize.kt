package unnamed

import android.content.Context

/** A gap in a list, in dp. */
data class SpaceSize(val dp: Int) {
    fun toPixels(context: Context): Int = context.dpToPx(dp)
}
