package unnamed

import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.GenericItem
import com.mikepenz.fastadapter.IAdapter

/** A FastAdapter over this item adapter, to set on a RecyclerView. */
fun <Item : GenericItem> IAdapter<Item>.attachAdapter(): FastAdapter<Item> = FastAdapter.with(this)

@JvmName("attachAdapterTo")
fun <Item : GenericItem> attachAdapter(adapter: IAdapter<Item>): FastAdapter<Item> = adapter.attachAdapter()
