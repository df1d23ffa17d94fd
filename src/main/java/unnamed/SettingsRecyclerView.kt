/*
 * A FastAdapter list item that draws a settings row as one padded TextView built in code rather
 * than from a layout. createView makes the view, getViewHolder wraps it, and bindView sets the row
 * kind's title resource on it.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.tasks.Task
import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.ShortDynamicLink
import com.google.firebase.ktx.Firebase
import com.mikepenz.fastadapter.items.AbstractItem
import com.miralix.godog.App
import com.miralix.godog.R
import com.miralix.godog.activity.SignUpSignInActivity
import com.miralix.godog.activity.SubscriptionActivity
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** One settings row: its title as a plain text line. */
class SettingsRecyclerView(val item: SettingsRow) : AbstractItem<SettingsRecyclerView.Holder>() {
    /**
     * FastAdapter groups items by type for view reuse; an existing view ID gives every row of this
     * class one shared type.
     */
    override val type: Int get() = R.id.fs_recycler
    /**
     * No layout resource is needed, because createView is overridden and builds the view in code.
     */
    override val layoutRes: Int get() = 0

    override fun createView(ctx: Context, parent: ViewGroup?): View = TextView(ctx).apply {
        // Converts 16dp to pixels; at density 2.0 the padding is 32 px on each side.
        val padding = (16 * ctx.resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
        textSize = 16f
        // Uses RecyclerView.LayoutParams so the list accepts the view: full width, with height
        // fitting the text.
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun getViewHolder(v: View) = Holder(v)

    override fun bindView(holder: Holder, payloads: List<Any>) {
        // Keeps the base item's binding before the text is set.
        super.bindView(holder, payloads)
        (holder.itemView as TextView).setText(item.content.title)
    }

    /**
     * A bare holder: bindView reaches the TextView through itemView instead of caching it here.
     */
    class Holder(view: View) : RecyclerView.ViewHolder(view)
}
