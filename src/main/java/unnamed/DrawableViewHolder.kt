package unnamed

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView

/** Holder of a DrawableItem: item_decoration is the image itself. */
class DrawableViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val imageView = view as ImageView
}
