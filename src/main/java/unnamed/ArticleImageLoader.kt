/*
 * Copies the image view's current drawable into a bitmap and sets it as the activity's window
 * background on the main dispatcher.
 */
package unnamed

import android.widget.ImageView
import androidx.core.graphics.drawable.toBitmap
import androidx.core.graphics.drawable.toDrawable
import com.miralix.godog.activity.HealthArticleDetailsActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ArticleImageLoader(
    val imageView: ImageView,
    val activity: HealthArticleDetailsActivity
) {

    suspend fun load() {
        // Any failure, including a missing drawable, is swallowed, and the background stays as it
        // was.
        try {
            val drawable = imageView.drawable
            val bitmap = drawable.toBitmap()

            withContext(Dispatchers.Main) {
                activity.window.setBackgroundDrawable(bitmap.toDrawable(activity.resources))
            }
        } catch (_: Exception) {
        }
    }

}
