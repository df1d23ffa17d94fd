package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.mikepenz.fastadapter.items.AbstractItem
import kotlin.reflect.KClass

/** A numbered or plain list of chapters; tapping one calls [onChapterClick]. */
class OptionListModel(val options: List<Chapter>, val isNumbered: Boolean, val onChapterClick: (Chapter) -> Unit)
