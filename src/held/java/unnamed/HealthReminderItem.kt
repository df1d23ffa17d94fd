package unnamed

import android.content.res.ColorStateList
import android.view.View
import com.miralix.godog.R

/**
 * List item for a ReminderListItem; every click callback receives this item, and each callback may
 * be null.
 */
class HealthReminderItem(
    model: ReminderListItem,
    val itemType: ItemType,
    private val onDoneClick: ((HealthReminderItem) -> Unit)?,
    private val onEditClick: ((HealthReminderItem) -> Unit)?,
    private val onDeleteClick: ((HealthReminderItem) -> Unit)?,
) : AbstractItem<HealthReminderViewHolder>(), ItemIdentity, ClickableItem<Any?> {
    init {
        this.model = model
    }

    override val viewType: Int = R.id.ihrc_root

    /**
     * Starts from the model but can be replaced by the adapter through setItemId.
     */
    private var itemId: Long = generateItemId(model)

    override val layoutId: Int = R.layout.item_health_reminder_content

    override fun getItemId(): Long = itemId
    override fun setItemId(itemId: Long) {
        this.itemId = itemId
    }

    override fun createViewHolder(view: View): HealthReminderViewHolder = HealthReminderViewHolder(view)

    override fun bindViewHolder(holder: HealthReminderViewHolder, payloads: MutableList<Any>) {
        super.bindViewHolder(holder, payloads)
        // Holders are recycled, so the container offset is reset on bind and on unbind to keep a
        // previous item's translation from showing.
        holder.containerView.translationX = 0f
        val ctx = holder.itemView.context

        val m = model as ReminderListItem
        with(holder.binding) {
            ihrcImage.setImageResource(m.topColorRes)
            // Only REMINDERS rows are tinted; other rows clear the tint because a recycled view
            // may still carry one.
            if (itemType == ItemType.REMINDERS) {
                ihrcImage.imageTintList = ColorStateList.valueOf(
                    getContextColor(ctx, m.noteColorRes)
                )
            } else {
                ihrcImage.imageTintList = null
            }
            ihrcTopText.text = m.topText
            ihrcContent.text = m.note

            // showNote drives both the missed label and the activated state of the row.
            if (m.showNote) {
                ihrcMissed.show()
                root.isActivated = true
            } else {
                ihrcMissed.hide()
                root.isActivated = false
            }

            ihrcDone.setOnClickListener { onDoneClick?.invoke(this@HealthReminderItem) }
            ihrcEdit.setOnClickListener { onEditClick?.invoke(this@HealthReminderItem) }
            ihrcDelete.setOnClickListener { onDeleteClick?.invoke(this@HealthReminderItem) }
        }
    }

    override fun unbindViewHolder(holder: HealthReminderViewHolder) {
        holder.containerView.translationX = 0f
    }

    override fun areItemsTheSame(other: Any?): Boolean {
        // Both comparisons cast without checking and throw ClassCastException if the other item is
        // not a HealthReminderItem.
        other as HealthReminderItem
        val first = model as ReminderListItem
        val second = other.model as ReminderListItem
        // Identity is the reminder's document id; display fields are compared only in
        // areContentsTheSame.
        return first.reminder.documentId == second.reminder.documentId

    }

    override fun areContentsTheSame(other: Any?): Boolean {
        other as HealthReminderItem
        val first = model as ReminderListItem
        val second = other.model as ReminderListItem
        return first.topColorRes == second.topColorRes
                && first.showTop == second.showTop
                && first.showNote == second.showNote
                && first.noteColorRes == second.noteColorRes
                && first.note == second.note
                && first.topText == second.topText
                && first.reminder == second.reminder
    }
}
