package unnamed

import android.view.Window
import androidx.core.graphics.ColorUtils
import androidx.core.view.WindowCompat

/** Colours the status bar; its icons turn dark on a light colour so they stay readable. */
fun Window.applyStatusBarColor(color: Int) {
    statusBarColor = color
    WindowCompat.getInsetsController(this, decorView).isAppearanceLightStatusBars =
        ColorUtils.calculateLuminance(color) > 0.5
}

@JvmName("applyStatusBarColorTo")
fun applyStatusBarColor(window: Window, color: Int) = window.applyStatusBarColor(color)
