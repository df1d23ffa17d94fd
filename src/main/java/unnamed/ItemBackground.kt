package unnamed

import androidx.annotation.DimenRes
import androidx.fragment.app.Fragment
import kotlin.math.roundToInt

/** A row's card background, shaped by the row's place in its group. */
data class ItemBackground(val position: ItemPosition)
