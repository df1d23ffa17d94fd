/*
 * List item using R.id.ilc_root as both layoutId and itemId; bind and unbind are empty.
 */
package unnamed

import com.miralix.godog.R

class RootLayoutItem : BindableItem<ReminderView>(ReminderView::class) {
    override val layoutId = R.id.ilc_root

    override var itemId = layoutId.toLong()

    override fun ReminderView.bind() {

    }

    override fun ReminderView.unbind() {

    }
}
