package unnamed

import androidx.lifecycle.MutableLiveData
import com.miralix.godog.data.entity.Dog

/** How a walk was recorded (WalkingSession.wasCreatedInRealTimeTypeCode). */
enum class RealtimeType(val code: Int, val analyticsName: String?) {
    Undefined(0, null), Realtime(1, "realTime"), NotRealtime(2, "notRealTime");

    fun analyticsName(): String? = analyticsName

    companion object {
        /** Unknown codes count as [Undefined]. */
        fun fromCode(code: Int) = entries.firstOrNull { it.code == code } ?: Undefined
    }
}
