package unnamed

import androidx.annotation.DrawableRes

/** A picture of article content. */
data class ImageItem(@DrawableRes val resId: Int) {
    // The image items read the resource under these names.
    val resourceId: Int get() = resId
    val imageRes: Int get() = resId
}
