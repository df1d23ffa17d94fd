package unnamed

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.miralix.godog.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import androidx.annotation.DimenRes
import kotlin.math.roundToInt

/** Runs [block] while this fragment's view exists. */
fun Fragment.launchForScope(block: suspend CoroutineScope.() -> Unit) =
    viewLifecycleOwner.lifecycleScope.launch(block = block)

/** A list gap sized by a dimen resource, turned into dp since SpaceItem scales dp per device. */
fun Fragment.dimenSpace(@DimenRes res: Int): SpaceSize =
    SpaceSize((resources.getDimension(res) / resources.displayMetrics.density).roundToInt())

/** The fragment's activity when it is one of the app's. */
val Fragment.baseActivity: BaseActivity? get() = activity as? BaseActivity
