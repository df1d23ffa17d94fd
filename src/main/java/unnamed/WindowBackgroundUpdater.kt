package unnamed

import kotlinx.coroutines.CoroutineScope

import android.graphics.Bitmap
import com.miralix.godog.activity.HealthArticleDetailsActivity

// A suspend lambda as a class: the stdlib's SuspendLambda base is internal, so the class
// implements the suspend function type instead.
internal class WindowBackgroundUpdater(
    private val activity: HealthArticleDetailsActivity,
    private val bitmap: Bitmap
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(p1: CoroutineScope): Any? {
        // Any exception, such as getPixel on a recycled or empty bitmap, is swallowed, so the bar
        // color stays unchanged.
        try {
            val window = activity.window
            // The top-left pixel decides the bar color.
            val color = bitmap.getPixel(0, 0)
            applyStatusBarColor(window, color)
        } catch (_: Exception) {
        }
        return Unit
    }
}
