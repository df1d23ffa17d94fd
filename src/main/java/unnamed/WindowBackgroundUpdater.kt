package unnamed

import kotlinx.coroutines.CoroutineScope

import android.graphics.Bitmap
import com.miralix.godog.activity.HealthArticleDetailsActivity
import kotlin.jvm.functions.Function2

internal class WindowBackgroundUpdater(
    private val activity: HealthArticleDetailsActivity,
    private val bitmap: Bitmap,
    completion: Continuation2?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation2, Any?> {

    override fun create(value: Any?, completion: Continuation2): Continuation2 =
        WindowBackgroundUpdater(activity, bitmap, completion)

    override fun invoke(p1: CoroutineScope, p2: Continuation2): Any? =
        (create(p1, p2) as WindowBackgroundUpdater).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        ResultUtils.throwOnFailure(result)
        // Any exception, such as getPixel on a recycled or empty bitmap, is swallowed, so the bar
        // color stays unchanged.
        try {
            val window = activity.window
            // The top-left pixel decides the bar color.
            val color = bitmap.getPixel(0, 0)
            WindowStyler.setBarColor(window, color)
        } catch (_: Exception) {
        }
        return Unit
    }
}
