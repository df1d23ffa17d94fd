/*
 * Shows the empty reminders state in a list, passing the history callback and both flags to the
 * view on bind.
 */
package unnamed

import com.miralix.godog.R

class EmptyRemindersModel(
    val onShowHistory: () -> Unit,
    val hasHistory: Boolean,
    val hasReminders: Boolean
) : BindableItem<ItemEmptyRemindersBinding>(
    ItemEmptyRemindersBinding::class
), ClickableItem<EmptyRemindersModel> {
    override fun ItemEmptyRemindersBinding.bind() {
        with(emptyRemindersView) {
            showHistoryOnClick = { onShowHistory() }
            setEmptyState(this@EmptyRemindersModel.hasHistory, this@EmptyRemindersModel.hasReminders)
        }
    }

    override fun ItemEmptyRemindersBinding.unbind() {}

    /**
     * Any two of these items count as the same item, so a diff rebinds only when hasHistory or
     * hasReminders differ.
     */
    override fun areItemsTheSame(other: EmptyRemindersModel): Boolean {
        return true
    }

    override fun areContentsTheSame(other: EmptyRemindersModel): Boolean {
        return hasHistory == other.hasHistory && hasReminders == other.hasReminders
    }

    override val layoutId: Int = R.id.is_empty_reminders_view
    override var id = R.id.is_empty_reminders_view.toLong()
}
