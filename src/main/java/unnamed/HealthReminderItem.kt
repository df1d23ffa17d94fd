/*
 * Renders one reminder row in a FastAdapter list and reports done, edit and delete taps through
 * the optional callbacks, passing the item itself. bindView fills the image, texts and missed
 * state from the model. The diff methods match rows by reminder documentId and detect content
 * changes by comparing the model's fields.
 */
package unnamed

import android.content.res.ColorStateList
import android.view.View
import com.miralix.godog.R
import com.mikepenz.fastadapter.items.ModelAbstractItem

class HealthReminderItem(
    model: ReminderListItem,
    val itemType: ItemType,
    val onDoneClick: ((HealthReminderItem) -> Unit)?,
    val onEditClick: ((HealthReminderItem) -> Unit)?,
    val onDeleteClick: ((HealthReminderItem) -> Unit)?,
) : ModelAbstractItem<ReminderListItem, HealthReminderViewHolder>(model), ClickableItem<Any?> {
    init {
        this.model = model
    }

    override val type: Int = R.id.ihrc_root

    // The row's model under the name the list listeners read.
    val payload: ReminderListItem get() = model

    /**
     * Starts as the model's hashCode, so equal models share an identifier until the setter
     * replaces it.
     */
    private var itemId: Long = model.hashCode().toLong()

    override val layoutRes: Int = R.layout.item_health_reminder_content

    override var identifier: Long
        get() = itemId
        set(itemId) {
        this.itemId = itemId
    }

    override fun getViewHolder(v: View): HealthReminderViewHolder = HealthReminderViewHolder(v)

    override fun bindView(holder: HealthReminderViewHolder, payloads: List<Any>) {
        super.bindView(holder, payloads)
        // Resets the container offset so a recycled holder does not start shifted; unbindView does
        // the same.
        holder.containerView.translationX = 0f
        val ctx = holder.itemView.context

        val m = model as ReminderListItem
        with(holder.binding) {
            ihrcImage.setImageResource(m.topColorRes)
            // Only REMINDERS rows tint the image with noteColorRes; other types clear any tint
            // left from a recycled row.
            if (itemType == ItemType.REMINDERS) {
                ihrcImage.imageTintList = ColorStateList.valueOf(
                    ctx.getContextColor(m.noteColorRes)
                )
            } else {
                ihrcImage.imageTintList = null
            }
            ihrcTopText.text = m.topText
            ihrcContent.text = m.note

            // showNote drives both the missed label and the root's activated state.
            if (m.showNote) {
                ihrcMissed.setShown(true)
                root.isActivated = true
            } else {
                ihrcMissed.hide()
                root.isActivated = false
            }

            // Listeners are set again on each bind and pass this item, so a recycled holder calls
            // back for the row it now shows.
            ihrcDone.setOnClickListener { onDoneClick?.invoke(this@HealthReminderItem) }
            ihrcEdit.setOnClickListener { onEditClick?.invoke(this@HealthReminderItem) }
            ihrcDelete.setOnClickListener { onDeleteClick?.invoke(this@HealthReminderItem) }
        }
    }

    override fun unbindView(holder: HealthReminderViewHolder) {
        holder.containerView.translationX = 0f
    }

    override fun areItemsTheSame(other: Any?): Boolean {
        // Throws if other is null or not a HealthReminderItem.
        other as HealthReminderItem
        val first = model as ReminderListItem
        val second = other.model as ReminderListItem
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
