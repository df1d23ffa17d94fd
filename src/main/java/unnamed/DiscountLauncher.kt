package unnamed

import android.app.Dialog
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import kotlin.coroutines.cancellation.CancellationException
import com.miralix.godog.R

/** Opens discount offers for a screen; [kind] is the caller's dispatch kind, kept for its callers. */
class DiscountLauncher(val kind: Int) {
    /**
     * The offer page for [type] (its model under KEY_MODEL), an error dialog that closes the screen
     * when the offer cannot be loaded, or null when there is nothing to offer: the user already
     * subscribes or the offer is not available.
     */
    suspend fun launchDiscount(activity: FragmentActivity, type: DiscountType, trigger: Any?, source: Any?): DiscountResult? {
        return try {
            val offer = loadDiscountModel(type) ?: return null
            DiscountSuccess(AnnualDiscountFragment().apply { arguments = bundleOf("KEY_MODEL" to offer) })
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            DiscountError(
                AlertDialog.Builder(activity).setMessage(R.string.error)
                    .setPositiveButton(android.R.string.ok) { _, _ -> activity.finish() }
                    .create()
            )
        }
    }
}
