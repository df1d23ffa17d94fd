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

/**
 * An optional row for the top of the lessons list (a banner, a reminder, progress). Its owner sets
 * [item]; [provide] hands it to the list builder only while there is one.
 */
class LessonsListEntry {
    @Volatile
    var item: GenericItem? = null

    fun provide(action: (Any?) -> Any) {
        item?.let { action(it) }
    }
}
