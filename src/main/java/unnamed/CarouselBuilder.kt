package unnamed

import androidx.core.content.ContextCompat
import com.mikepenz.fastadapter.GenericItem
import com.miralix.godog.App

/** Collects the images a carousel block adds, in order; [satItems] are their list items. */
class CarouselBuilder {
    val images = ArrayList<ImageItem>()
    val satItems: List<GenericItem> by lazy { images.map { DrawableItem(ContextCompat.getDrawable(App.instance, it.resId)!!) } }
    fun add(image: ImageItem) {
        images += image
    }
    fun addItem(image: ImageItem) = add(image)
}
