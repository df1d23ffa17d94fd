/*
 * The failure outcome of opening a discount screen: it carries a dialog built for the screen to
 * show.
 */
package unnamed

import android.app.Dialog
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.miralix.godog.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

class DiscountError(val dialog: Dialog) : DiscountResult()
