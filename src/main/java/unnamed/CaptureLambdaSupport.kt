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

/** Items of a list block, whatever their kind. */
typealias BlockItem = GenericItem

/** The item adapter a screen attached first to this FastAdapter (screens here attach just one). */
@Suppress("UNCHECKED_CAST")
fun FastAdapter<*>.itemAdapter(): ItemAdapter<GenericItem> = adapter(0) as ItemAdapter<GenericItem>

/**
 * Lets the postponed enter transition of [activity] run once the header picture is shown or has
 * failed, so the screen never stays blocked; Glide still puts the result into the view.
 */
class HeaderImageListener(private val activity: Activity, private val view: ImageView) : RequestListener<Drawable> {
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        view.post { activity.startPostponedEnterTransition() }
        return false
    }

    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        view.post { activity.startPostponedEnterTransition() }
        return false
    }
}

/** The "more about" list under an article: the topic's other articles. */
object BreadcrumbsItemsFactory {
    fun createItems(context: Context, topic: HealthTopic, article: HealthArticle): List<GenericItem> =
        topic.articles.filter { it.documentId != article.documentId }.map { ArticleItem(it) }
}

/** Logs which coachmark the rating came from. */
fun AnalyticsLogger.putCoachmarkNumber(number: Int) = putInt(EventParam.coachmarkNumber, number)

/** Shows [type] as the chosen one, as a tap on it would, without telling itemOnClick. */
fun ReminderTypesGridView.selectItem(type: ReminderType) {
    selectedType = type
    allViews.filterIsInstance<ReminderTypeView>().forEach {
        if (it.type == type) it.showSelected() else it.showUnselected()
    }
}

/** The walking type as analytics names it. */
fun WalkingSession.WalkingStep.Type.analyticsName(): String? = name.lowercase()

/** The period of the plan checked in the view, as continuePurchase logs it; null when none is. */
val SubscribeView.subscriptionPlan: AnalyticsPropertyValue?
    get() = when ((findViewById<ConstraintRadioGroup<*>>(R.id.plans_group)?.getSelectedModel() as? SubscriptionDetails)?.period) {
        SubscriptionPeriod.MONTHLY -> AnalyticsPropertyValue.subscriptionMonthly
        SubscriptionPeriod.ANNUAL -> AnalyticsPropertyValue.subscriptionAnnual
        SubscriptionPeriod.WEEKLY -> AnalyticsPropertyValue.subscriptionWeekly
        null -> null
    }

/** The card of a discount list: shows the discounted price; [discount] is null without an offer. */
class DiscountCardItem(private val discount: DiscountModel?) : BindableItem<TitleBinding>(TitleBinding::class) {
    override val viewId: Int get() = R.id.iht_title

    override fun TitleBinding.bind() {
        ihtTitle.text = discount?.let { "${it.newPrice} ${it.currency}" }.orEmpty()
    }
}

/** A repeating job: [future] is its schedule, [isRunning] whether it still ticks. */
class TickTimer {
    var future: ScheduledFuture<*>? = null
    var isRunning = false
}

/**
 * Countdown of a video screen: [timer] ticks [remainingTicks] more times, each tick runs [onTick]
 * on [handler]'s thread with the screen's binding.
 */
class VideoPlayer(val handler: Handler, val timer: TickTimer, var remainingTicks: Int, val onTick: (VideoBinding) -> Unit)
