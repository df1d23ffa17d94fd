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

/** The "unlock" card of a locked section; a tap is handled by the list's click action. */
class PurchaseItem(val model: PurchaseItemModel) :
    BindableItem<ItemLessonBuyPreviewMoreBinding>(ItemLessonBuyPreviewMoreBinding::class) {
    override val layoutId: Int = R.id.cardView
    // Kept apart from its section title's id, which a product id equal to the section id would repeat.
    override var id: Long = IdHasher.hash("purchase:" + model.productId)

    override fun ItemLessonBuyPreviewMoreBinding.bind() {
        textMore.setText(R.string.unlock_lessons)
    }
}
