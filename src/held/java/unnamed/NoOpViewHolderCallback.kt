/*
 * Ignores every bound view holder and reports no target view for any of them.
 */
package unnamed

import android.view.View

class NoOpViewHolderCallback : ViewHolderCallback {
    override fun onViewHolderBound(viewHolder: ViewHolderBase) = Unit
    override fun getTargetView(viewHolder: ViewHolderBase): View? = null
}
