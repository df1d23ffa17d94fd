package unnamed

import android.content.Context

/** A gap in a list: a number of dp ([SpaceSize]) or a dimen resource ([DimenSize]). */
sealed class Space {
    abstract fun toPixels(context: Context): Int
}
