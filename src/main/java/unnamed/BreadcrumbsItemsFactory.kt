/*
 * Turns a topic and the article now open into list items in one pass: the topic's articles are
 * filtered and each one left is wrapped as an ArticleItem, in the topic's own order.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Handler
import android.widget.ImageView
import androidx.core.view.allViews
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.GenericItem
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.miralix.godog.R
import com.miralix.godog.data.entity.HealthArticle
import com.miralix.godog.data.entity.HealthTopic
import com.miralix.godog.data.entity.subcollection.WalkingSession
import com.miralix.godog.view.ConstraintRadioGroup
import com.miralix.godog.view.SubscribeView
import com.miralix.godog.view.reminder.ReminderTypeView
import com.miralix.godog.view.reminder.ReminderTypesGridView
import java.util.concurrent.ScheduledFuture

/** The "more about" list under an article: the topic's other articles. */
object BreadcrumbsItemsFactory {
    /**
     * Articles are matched by documentId, so the open one is dropped even when it is a different
     * instance. If it is not in the topic, every article is kept. An empty topic gives an empty
     * list.
     */
    fun createItems(context: Context, topic: HealthTopic, article: HealthArticle): List<GenericItem> =
        topic.articles.filter { it.documentId != article.documentId }.map { ArticleItem(it) }
}
