package unnamed

import android.view.Window
import androidx.core.view.WindowCompat

/** Dark status-bar icons, for screens with a light background behind the status bar. */
fun Window.setLightStatusBar() {
    WindowCompat.getInsetsController(this, decorView).isAppearanceLightStatusBars = true
}
