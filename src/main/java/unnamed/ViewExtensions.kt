package unnamed

import android.content.Context
import android.view.View
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.view.WindowCompat
import com.miralix.godog.R

fun Context.color(@ColorRes id: Int): Int = ContextCompat.getColor(this, id)

fun TextView.setTextColorRes(@ColorRes id: Int) = setTextColor(ContextCompat.getColor(context, id))

fun View.gone() {
    visibility = View.GONE
}

/** Shows the view, or removes it from the layout (GONE) when [visible] is false. */
fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

fun View.hideKeyboard() {
    context.getSystemService(InputMethodManager::class.java)?.hideSoftInputFromWindow(windowToken, 0)
}

/** Paints the status and navigation bars; on a light [color] their icons turn dark to stay visible. */
fun Window.applyBarsColor(@ColorInt color: Int) {
    statusBarColor = color
    navigationBarColor = color
    val light = ColorUtils.calculateLuminance(color) > 0.5
    WindowCompat.getInsetsController(this, decorView).apply {
        isAppearanceLightStatusBars = light
        isAppearanceLightNavigationBars = light
    }
}

/** Edits this layout's current constraints in [block] and applies them. */
inline fun ConstraintLayout.updateConstraintSet(block: ConstraintSet.() -> Unit) {
    ConstraintSet().also { it.clone(this); it.block(); it.applyTo(this) }
}

fun View.hideView() {
    visibility = View.GONE
}
