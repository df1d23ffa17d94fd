package unnamed

import android.view.View
import androidx.core.view.OneShotPreDrawListener
import androidx.core.view.doOnPreDraw

/** Runs work once, just before a view is next drawn (its size and position are then known). */
object TextWatcherUtils {
    @JvmStatic
    fun schedule(view: View, action: Runnable): OneShotPreDrawListener = OneShotPreDrawListener.add(view, action)

    fun attach(view: View, action: Runnable): OneShotPreDrawListener = schedule(view, action)

    fun runOnPreDraw(view: View, action: () -> Unit) = view.doOnPreDraw { action() }
}
