/*
 * A dialog list row that shows a reminder offset's label. The when is an expression, so a new
 * ReminderOffset constant will not compile until it is mapped here, and unbind does nothing.
 */
package unnamed

import com.miralix.godog.R

class IdrTextItem(
    val model: ReminderOffset
) : BindableItem<ItemDialogRemindBinding>(ItemDialogRemindBinding::class) {

    override var id: Long = IdHasher.hash(model)
    override val viewId: Int = R.id.idr_text

    override fun ItemDialogRemindBinding.bind() {
        idrText.text = root.context.getString(
            when (model) {
                ReminderOffset.IN_HOUR -> R.string.in_hour
                ReminderOffset.IN_3HOUR -> R.string.in_3_hours
                ReminderOffset.NEXT_MORNING -> R.string.next_morning
                ReminderOffset.DAY_AFTER_TOMORROW -> R.string.day_after_tomorrow
            }
        )
    }

    override fun ItemDialogRemindBinding.unbind(){}
}
