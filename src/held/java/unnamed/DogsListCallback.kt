package unnamed

import com.miralix.godog.activity.SelectWalkingDogsActivity
import kotlin.Unit

class DogsListCallback(
        val activity: SelectWalkingDogsActivity,
        val userDogsJob: NestedJob)
    : Observer {

    override fun onResult(value: Any) {
        val dogs = value as List<Dog>

        // The list is set before the job completes, so anything waiting on the job sees it.
        this.activity.dogs = dogs
        this.userDogsJob.complete(Unit)
    }
}
