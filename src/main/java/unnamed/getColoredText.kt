package unnamed

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/** [text] drawn in the colour resource [color], to append to other text. */
fun Context.getColoredText(text: CharSequence, @ColorRes color: Int): CharSequence =
    SpannableString(text).apply {
        setSpan(ForegroundColorSpan(ContextCompat.getColor(this@getColoredText, color)), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
