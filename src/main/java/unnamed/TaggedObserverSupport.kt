package unnamed

import androidx.annotation.DimenRes
import androidx.fragment.app.Fragment
import kotlin.math.roundToInt

/** How a walk was recorded, from WalkingSession.wasCreatedInRealTimeTypeCode (0: walks saved before it was kept). */
enum class WalkingCreationType(val code: Int) {
    Unknown(0), Realtime(1), NotRealtime(2);

    /** The analytics "type" value; none for walks whose origin was never recorded. */
    fun analyticsValue(): String? = if (this == Unknown) null else name

    companion object {
        fun fromCode(code: Int): WalkingCreationType = values().firstOrNull { it.code == code } ?: Unknown
    }
}

/** The language's own name for itself, as the language list shows it ("English", "Русский"). */
val Language.displayName: String
    get() = locale.getDisplayLanguage(locale).replaceFirstChar { it.titlecase(locale) }

/** A list gap sized by a dimen resource, turned into dp since SpaceItem scales dp per device. */
fun Fragment.dimenSpace(@DimenRes res: Int): SpaceSize =
    SpaceSize((resources.getDimension(res) / resources.displayMetrics.density).roundToInt())

/** Where a row sits in its group of rows, which decides which corners of its card are rounded. */
sealed class ItemPosition {
    object SingleItem : ItemPosition()
    object TopItem : ItemPosition()
    object CenterItem : ItemPosition()
    object BottomItem : ItemPosition()
}

/** A row's card background, shaped by the row's place in its group. */
data class ItemBackground(val position: ItemPosition)
