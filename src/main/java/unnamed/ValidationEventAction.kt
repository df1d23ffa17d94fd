package unnamed

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.GenericItem
import com.mikepenz.fastadapter.items.AbstractItem
import com.miralix.godog.R
import com.miralix.godog.data.entity.Section

/** Adds the row a [LessonsListEntry] provides to [items]; kind 17 (banner) is the only kind. */
class ValidationEventAction(val kind: Int, val items: MutableList<Any>, val sectionProgress: Map<*, *>) : (Any?) -> Any {
    override fun invoke(value: Any?): Any = items.add(value!!)
}
