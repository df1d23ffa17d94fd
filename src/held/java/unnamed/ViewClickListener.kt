/*
 * Dismisses the owning TipPanel with a null argument on every click, whatever kind holds.
 */
package unnamed

import android.view.View

class ViewClickListener(
    val owner: TipPanel,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            0 -> owner.dismiss(null)
            else -> owner.dismiss(null)
        }
    }
}
