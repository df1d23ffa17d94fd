package unnamed

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes

/** Preview block of a non-lesson item of a pack: its symbol, its kind and how much it holds. */
class LessonBlockView(context: Context) : LinearLayout(context) {
    private val symbol = TextView(context).apply { textSize = 28f }
    private val title = TextView(context).apply { textSize = 17f }
    private val amount = TextView(context)

    init {
        val padding = (16 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
        addView(symbol)
        addView(LinearLayout(context).apply {
            orientation = VERTICAL
            setPadding(padding, 0, 0, 0)
            addView(title)
            addView(amount)
        })
    }

    /** [symbolRes] is the block's symbol text, [plural] the unit, shown with [count]. */
    fun setInfo(@StringRes symbolRes: Int, @StringRes titleRes: Int, @PluralsRes plural: Int, count: Int) {
        symbol.setText(symbolRes)
        title.setText(titleRes)
        amount.text = resources.getQuantityString(plural, count, count)
    }
}
