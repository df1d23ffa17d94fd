/*
 * Glide reports the header request through one of two callbacks, and each one schedules
 * startPostponedEnterTransition on the view. The success path also starts status-bar colouring,
 * but only when the host is a HealthArticleDetailsActivity and the drawable wraps a bitmap. Both
 * callbacks return false, so neither consumes the result.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Handler
import android.widget.ImageView
import androidx.core.view.allViews
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.GenericItem
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.miralix.godog.R
import com.miralix.godog.activity.HealthArticleDetailsActivity
import com.miralix.godog.data.entity.HealthArticle
import com.miralix.godog.data.entity.HealthTopic
import com.miralix.godog.data.entity.subcollection.WalkingSession
import com.miralix.godog.view.ConstraintRadioGroup
import com.miralix.godog.view.SubscribeView
import com.miralix.godog.view.reminder.ReminderTypeView
import com.miralix.godog.view.reminder.ReminderTypesGridView
import java.util.concurrent.ScheduledFuture
import kotlinx.coroutines.launch

/**
 * Lets the postponed enter transition of [activity] run once the header picture is shown or has
 * failed, so the screen never stays blocked; Glide still puts the result into the view. An
 * article's picture also colours its status bar (WindowBackgroundUpdater).
 */
class HeaderImageListener(private val activity: Activity, private val view: ImageView) : RequestListener<Drawable> {
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        // Posting rather than calling directly starts the transition from the view's UI-thread
        // queue, after this callback has returned.
        view.post { activity.startPostponedEnterTransition() }
        return false
    }

    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        view.post { activity.startPostponedEnterTransition() }
        // Drawables that are not a BitmapDrawable, such as animated or vector ones, yield null and
        // skip the colouring.
        val bitmap = (resource as? BitmapDrawable)?.bitmap
        if (activity is HealthArticleDetailsActivity && bitmap != null) {
            // lifecycleScope cancels the colouring work if the activity is destroyed first.
            activity.lifecycleScope.launch { WindowBackgroundUpdater(activity, bitmap)(this) }
        }
        return false
    }
}
