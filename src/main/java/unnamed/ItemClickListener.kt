/*
 * On click, calls the item's onClick if one is set and does nothing otherwise; both kinds behave
 * the same.
 */
package unnamed

import android.view.View

class ItemClickListener(val item: ItemModel, val kind: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                item.onClick?.let { it() }
            }
            else -> {
                item.onClick?.let { it() }
            }
        }
    }
}
