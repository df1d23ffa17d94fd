package unnamed

import android.widget.ImageView
import androidx.core.graphics.drawable.toDrawable
import com.miralix.godog.activity.HealthArticleDetailsActivity

class ArticleImageLoader(
    val imageView: ImageView,
    val activity: HealthArticleDetailsActivity
) {

    suspend fun load() {
        try {
            val drawable = imageView.drawable
            val bitmap = Preconditions2.toBitmap(drawable)

            DispatcherProvider.instance
            // Window changes run on the main dispatcher. Any failure, including bitmap conversion,
            // is swallowed and the background stays as it was.
            CoroutineRunner.runOn(MainDispatcherProvider.dispatcher) {
                activity.window.setBackgroundDrawable(bitmap.toDrawable(activity.resources))
            }
        } catch (_: Exception) {
        }
    }

}
