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
