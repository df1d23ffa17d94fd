package unnamed

import android.content.Context
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

object ResourceUtils {
    fun colorOf(context: Context, @ColorRes id: Int): Int = ContextCompat.getColor(context, id)

    /** [dp] density-independent pixels in pixels of this screen. */
    fun dpToPx(context: Context, dp: Int): Float = dp * context.resources.displayMetrics.density
}
