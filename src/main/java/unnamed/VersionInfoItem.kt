/*
 * A list row that shows the app version. bind writes a fixed version string into the text view,
 * unbind clears it, and the item id is 147.
 */
package unnamed

import com.miralix.godog.R

class VersionInfoItem : BindableItem<VersionViewHolder>(VersionViewHolder::class) {

    override val layoutId = R.id.isv_root
    override var id = 147L

    override fun VersionViewHolder.bind() {
        isvVersion.text = context.getString(R.string.version, "1.4.16")
    }

    override fun VersionViewHolder.unbind() {
        isvVersion.text = null
    }
}
