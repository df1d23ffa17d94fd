/*
 * Creates view holders by inflating the layout the subclass names and handing the view to its
 * createHolder.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

abstract class InflatingViewHolderFactory : AdapterItem(), ViewHolderFactory {

    @LayoutRes
    abstract fun getLayoutRes(): Int

    abstract fun createHolder(view: View): ViewHolder

    final override fun onCreateViewHolder(parent: RecyclerView): ViewHolder {
        val context = parent.context
        val inflater = LayoutInflater.from(context)
        // Passing false leaves the view unattached; the parent only supplies layout params, and
        // RecyclerView attaches the view itself.
        val view = inflater.inflate(getLayoutRes(), parent, false)
        return createHolder(view)
    }
}
