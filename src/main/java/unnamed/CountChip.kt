package unnamed

import android.content.Context
import android.text.TextUtils
import com.google.android.material.chip.Chip

/**
 * The progress bar's "done/total" chip. It is drawn into a bitmap rather than shown, so a wider
 * limit means building a new chip with [copyWithMaxWidth]; null lets it grow to fit.
 */
class CountChip(context: Context, maxWidth: Int?, private val singleLine: Boolean) : Chip(context) {
    private val limit = maxWidth
    private var before = ""
    private var after = ""

    init {
        isSingleLine = singleLine
        ellipsize = TextUtils.TruncateAt.END
        limit?.let { setMaxWidth(it) }
    }

    fun setTexts(beforeSlash: String, afterSlash: String) {
        before = beforeSlash
        after = afterSlash
        text = "$beforeSlash/$afterSlash"
    }

    /** The same chip (texts, colours, corner radius) with another width limit. */
    fun copyWithMaxWidth(maxWidth: Int?) = CountChip(context, maxWidth, singleLine).also {
        it.setTexts(before, after)
        it.setTextColor(textColors)
        it.chipBackgroundColor = chipBackgroundColor
        it.chipCornerRadius = chipCornerRadius
    }
}
