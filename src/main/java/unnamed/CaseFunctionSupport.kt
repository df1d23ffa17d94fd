package unnamed

import androidx.lifecycle.MutableLiveData
import com.miralix.godog.data.entity.Dog

/** The latest reset results of the data loads; CaseFunction's callbacks publish into them. */
object DailyStatsManager {
    val progressHoldersLiveData = MutableLiveData<ResetResult>()
    val dailyProgressLiveData = MutableLiveData<ResetResult>()
    val walkingSessionsLiveData = MutableLiveData<ResetResult>()
    val dogBreedsLiveData = MutableLiveData<ResetResult>()
    val dogsLiveData = MutableLiveData<ResetResult>()
}

/** Posts [result], so a callback on any thread can publish it. */
fun MutableLiveData<ResetResult>.publish(result: ResetResult) = postValue(result)

/** How a walk was recorded (WalkingSession.wasCreatedInRealTimeTypeCode). */
enum class RealtimeType(val code: Int, val analyticsName: String?) {
    Undefined(0, null), Realtime(1, "realTime"), NotRealtime(2, "notRealTime");

    fun analyticsName(): String? = analyticsName

    companion object {
        /** Unknown codes count as [Undefined]. */
        fun fromCode(code: Int) = entries.firstOrNull { it.code == code } ?: Undefined
    }
}

/** Shows freshly loaded [dogs]; the daily progress reloads with the current dog by itself. */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER", "UnusedReceiverParameter")
fun DogDataManager.updateLocalStorageAndUIWithSuccess(dogs: List<*>, dailyProgressLiveData: MutableLiveData<ResetResult>) {
    (dogsSource as? MutableLiveData<List<Dog>>)?.postValue(dogs as List<Dog>)
}
