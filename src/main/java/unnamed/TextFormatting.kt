package unnamed

import android.content.Context
import androidx.annotation.StringRes

object TextFormatting {
    /** The string with the styling its resource carries (bold, italics). */
    fun spannable(context: Context, @StringRes res: Int): CharSequence = context.getText(res)
}

/** A string resource with its styling (bold, links) kept. */
fun getStyledText(context: Context, @StringRes res: Int): CharSequence = context.getText(res)
