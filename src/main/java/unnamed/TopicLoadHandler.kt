/*
 * Fills the health topic screen once topics have loaded. It finds the topic whose id matches the
 * screen's input argument and closes the activity when none does. It then sets the title, header
 * image, description text and article list, and may log a screen-shown event.
 */
package unnamed

import android.content.Context
import com.miralix.godog.R
import com.miralix.godog.activity.HealthTopicActivity
import com.miralix.godog.data.entity.BaseEntity
import com.miralix.godog.data.entity.HealthTopic

class TopicLoadHandler(@JvmField val activity: HealthTopicActivity, private val binding: HealthTopicBinding) :
    ((List<BaseEntity>, Boolean) -> Unit) {

    override fun invoke(allTopics: List<BaseEntity>, trackAnalytics: Boolean) {
        val args = activity.getInputArgument<HealthTopicInput>()
        val topic = allTopics.firstOrNull() { topic ->
            topic.documentId == args.healthTopicId
        } as HealthTopic?

        if (topic == null) {
            activity.finish()
            return
        }
        activity.healthTopic = topic

        binding.apply {
            activity.titleTextView.text = (topic.name ?: "").toString()

            // Three known document ids each get their own header image, and every other id uses
            // the default. A null icon resource leaves the header with no drawable.
            val topicImage = when (topic.documentId) {
                "0BmXZ35VW2nozJ2A12g4" -> TopicImage.Vaccination
                "SlkboEp90BnfYTj9jqLE" -> TopicImage.HelminthsProtection
                "VMILtYhNDq4HZXPLRUly" -> TopicImage.TickAndFleasProtection
                else -> TopicImage.Default
            }
            val activityIcon =
                topicImage.iconRes?.let { res ->
                    val activityContext: Context = activity.applicationContext
                    activityContext.getContextDrawable(res)
                }
            activity.contentBinding.lhtHeaderImage.setImageDrawable(activityIcon)

            ahtDoctorViewsGroup.hide()

            // The formatted description is cached by topic id, so loading the same topic again
            // reuses the stored subtitle instead of formatting it again.
            ahtText.text = when (activity.shownTopicId) {
                topic.documentId -> {
                    activity.subtitle
                }

                else -> {
                    activity.shownTopicId = topic.documentId
                    activity.subtitle = topic.description.formattedText
                    activity.subtitle
                }
            }

            activity.topicItems.setNewList(topic.articles.map { ArticleItem(it) })

            // The event is logged only when trackAnalytics is true, with the topic name, or an
            // empty string, as its title.
            if (trackAnalytics) {
                Analytics.instance.trackEvent(AnalyticsEvent.articlesGroupScreenShown) {
                    putString(EventParam.title, (topic.name ?: "").toString())
                }
            }
        }
    }

}
