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

/** A section's name above its lessons; [section] lets the list find where a section starts. */
class SectionTitleItem(val section: Section) : BindableItem<IhsRowBinding>(IhsRowBinding::class) {
    override val layoutId: Int = R.id.ihs_root
    override var id: Long = IdHasher.hash(section.id)

    override fun IhsRowBinding.bind() {
        ihsTitle.text = section.name.toString()
    }
}

/** The section rows of the lessons list: each starts one section. */
typealias SectionItem = SectionTitleItem
