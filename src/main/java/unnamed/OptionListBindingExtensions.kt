/*
 * Gives an item_option_list binding a Context taken from its root view, for callers that hold only
 * the binding.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.mikepenz.fastadapter.items.AbstractItem
import kotlin.reflect.KClass

fun OptionListBinding.requireContext(): Context = root.context
