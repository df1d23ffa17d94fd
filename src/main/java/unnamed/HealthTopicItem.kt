/*
 * List row for one health topic that shows its thumbnail and name. The adapter uses id and
 * areItemsTheSame to match rows by document id, and areContentsTheSame to decide whether a matched
 * row must be bound again.
 */
package unnamed

import com.bumptech.glide.Glide
import com.miralix.godog.R
import com.miralix.godog.data.entity.HealthTopic

class HealthTopicItem(
    val topic: HealthTopic,
    shapeModel: ItemStyle
) : ViewBindingItem<HealthTopicViewHolder>(shapeModel, HealthTopicViewHolder::class),
    ClickableItem<HealthTopicItem> {

    override val viewId: Int = R.id.ihua_title

    /**
     * Derived from the document id's hash, so one topic keeps the same id across list updates.
     */
    override var id: Long = topic.documentId.hashCode().toLong()

    override fun bind(viewBinding: HealthTopicViewHolder) {
        with(viewBinding) {
            ihuaIcon.loadDrawableUrlInto(topic.thumbnailImageURL)
            ihuaTitle.text = topic.name.toString()
        }
    }

    override fun unbind(viewBinding: HealthTopicViewHolder) {
        // Clears the image view's pending Glide load so that a recycled row does not show this
        // topic's thumbnail.
        Glide.with(viewBinding.ihuaIcon).clear(viewBinding.ihuaIcon)
    }

    override fun areItemsTheSame(other: HealthTopicItem): Boolean =
        topic.documentId == other.topic.documentId

    /**
     * Only name and thumbnail count, so other changes to a topic leave the row as it is.
     */
    override fun areContentsTheSame(other: HealthTopicItem): Boolean =
        topic.name == other.topic.name &&
                topic.thumbnailImageURL == other.topic.thumbnailImageURL

    override val layoutId: Int get() = viewId

}
