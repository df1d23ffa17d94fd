/*
 * Shows a fixed title in a history list row: the string given at construction is set on every
 * bind, and unbind does nothing.
 */
package unnamed

import com.miralix.godog.R

class HistoryTitleItem(
    override var id: Long,
    model: String
) : BindableItem<HistoryTitleBinding>(HistoryTitleBinding::class) {

    private val title: CharSequence = model

    override val layoutId = R.id.ihst_title

    override fun HistoryTitleBinding.bind() {
        ihstTitle.text = title
    }

    override fun HistoryTitleBinding.unbind() {
    }
}
