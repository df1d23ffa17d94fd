/*
 * FastAdapter item that shows one Drawable in the image view of the item_decoration layout.
 * bindView sets the drawable, and unbindView clears it so a recycled holder does not keep showing
 * the previous image.
 */
package unnamed

import android.graphics.drawable.Drawable
import android.view.View
import com.mikepenz.fastadapter.items.AbstractItem

import com.miralix.godog.R

class DrawableItem(private val drawable: Drawable) : AbstractItem<DrawableViewHolder>() {
    /**
     * The id comes from the object's identity hash, so two items holding the same drawable still
     * count as different entries.
     */
    override var identifier = System.identityHashCode(this).toLong()
    override val type: Int = R.id.id_image
    override val layoutRes: Int = R.layout.item_decoration

    override fun getViewHolder(v: View) = DrawableViewHolder(v)

    override fun bindView(holder: DrawableViewHolder, payloads: List<Any>) {
        super.bindView(holder, payloads)
        holder.imageView.setImageDrawable(drawable)
    }

    override fun unbindView(holder: DrawableViewHolder) {
        super.unbindView(holder)
        holder.imageView.setImageDrawable(null)
    }
}
