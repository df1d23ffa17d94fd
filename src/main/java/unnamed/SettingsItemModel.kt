package unnamed

import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.GenericItem
import com.mikepenz.fastadapter.adapters.ItemAdapter

/**
 * One row of the grouped settings list: what it does, its card shape in its group and the value
 * shown beside its title. item_setting draws no card, so background is carried but not drawn.
 */
data class SettingsItemModel(val option: SettingsOption, val background: ItemBackground, val value: String? = null)
