package unnamed

import androidx.annotation.DrawableRes
import com.miralix.godog.R

/** The background shape of a framed list item (see ViewBindingItem). */
enum class ItemShape(@DrawableRes val drawableRes: Int) {
    TopItemWithoutBorder(R.drawable.base_item_shape),
    BottomRightShapeItem(R.drawable.base_item_shape_with_selected_border)
}

/** How a framed list item looks: for now only its background shape. */
data class ItemStyle(val shape: ItemShape)
