package unnamed

import com.miralix.godog.R

/** How a framed list row looks: its [shape] picks the frame's background. */
data class ItemStyle(val shape: ItemShape)
