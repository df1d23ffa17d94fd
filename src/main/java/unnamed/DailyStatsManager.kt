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
