package unnamed

import android.view.View
import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.GenericItem
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.miralix.godog.App
import com.miralix.godog.R
import com.miralix.godog.activity.MainActivity
import com.miralix.godog.data.entity.HealthArticle
import com.miralix.godog.data.entity.localized.Localized

typealias CustomItem = GenericItem

fun <I : GenericItem> ItemAdapter<I>.attach(): FastAdapter<I> = attachAdapter()

/** Replaces the whole list with [items]. */
fun <I : GenericItem> ItemAdapter<I>.setItems(vararg items: I) = set(items.toList())

/**
 * The (item, view, position) click form of FastAdapter's onClickListener; every click is consumed.
 * Write-only: reading gives null.
 */
var <I : GenericItem> FastAdapter<I>.clickHandler: ((I, View?, Int) -> Unit)?
    get() = null
    set(value) { onClickListener = value?.let { h -> { v, _, item, pos -> h(item, v, pos); true } } }

/** Items of a list block, whatever their kind. */
typealias BlockItem = GenericItem

/** The item adapter a screen attached first to this FastAdapter (screens here attach just one). */
@Suppress("UNCHECKED_CAST")
fun FastAdapter<*>.itemAdapter(): ItemAdapter<GenericItem> = adapter(0) as ItemAdapter<GenericItem>

/** Replaces the adapter's models with items. */
fun <Model, Item : com.mikepenz.fastadapter.GenericItem> com.mikepenz.fastadapter.adapters.ModelAdapter<Model, Item>.setItems(items: List<Model>) {
    set(items)
}
