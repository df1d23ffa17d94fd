package unnamed

import com.miralix.godog.R

/** Row frames: the first rows of a group, and the group's last row. */
enum class ItemShape(val drawableRes: Int) {
    TopItemWithoutBorder(R.drawable.base_item_shape),
    BottomRightShapeItem(R.drawable.base_item_shape),
}
