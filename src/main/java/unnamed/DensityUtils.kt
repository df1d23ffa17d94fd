package unnamed

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.SpannedString
import androidx.fragment.app.FragmentManager
import kotlin.math.roundToInt

/**
 * The Context helpers of ContextUtils.kt, called as plain functions with the context first.
 */
object DensityUtils {
    fun dpToPx(context: Context, dp: Int): Int = context.dpToPx(dp)

    fun getDrawable(context: Context, res: Int): Drawable = context.getContextDrawable(res)

    /** The plural's raw text; its "%s" is left for the caller to fill. */
    fun getPlural(context: Context, res: Int, quantity: Int): CharSequence =
        context.resources.getQuantityText(res, quantity)

    /** The string with its "%s" filled by arg, then its annotation styles applied. */
    fun formatString(context: Context, res: Int, arg: String): SpannableString =
        context.replacePlaceholders(res, arrayOf(arg))

    fun applyStyle(context: Context, text: SpannedString): SpannableString = context.applyAnnotationStyles(text)

    fun showScreenDialog(context: Context, screen: ScreenName, fragmentManager: FragmentManager) =
        context.showScreenDialog(screen, fragmentManager)

    /** A percentage rounded to a whole number, e.g. 57.4 gives "57". */
    fun formatPercent(value: Double): String = value.roundToInt().toString()
}
