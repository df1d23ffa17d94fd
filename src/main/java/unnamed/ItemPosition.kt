package unnamed

import androidx.annotation.DimenRes
import androidx.fragment.app.Fragment
import kotlin.math.roundToInt

/** Where a row sits in its group of rows, which decides which corners of its card are rounded. */
sealed class ItemPosition {
    object SingleItem : ItemPosition()
    object TopItem : ItemPosition()
    object CenterItem : ItemPosition()
    object BottomItem : ItemPosition()
}
