/*
 * Kind 0 launches the dialog's observer coroutine in its scope on click, and any other kind
 * dismisses the dialog.
 */
package unnamed

import android.view.View
import kotlinx.coroutines.launch

class DialogClickListener(
	val dialog: ReminderDialog,
	val kind: Int
) : View.OnClickListener {

	override fun onClick(v: android.view.View?) {
		when (kind) {
			0 -> {
				dialog.apply {
					scope.launch { observerCoroutine.invoke() }
				}
			}
			else -> dialog.dismiss()
		}
	}
}
