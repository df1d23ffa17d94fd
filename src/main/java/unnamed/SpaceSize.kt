package unnamed

import android.content.Context

/** A gap in a list, in dp. */
data class SpaceSize(val dp: Int) : Space() {
    override fun toPixels(context: Context): Int = context.dpToPx(dp)
}
