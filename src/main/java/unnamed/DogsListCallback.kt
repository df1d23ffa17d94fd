/*
 * Observes a dog list, stores each update on the activity and completes userDogsJob, so code
 * waiting on that job resumes after the first list.
 */
package unnamed

import com.miralix.godog.activity.SelectWalkingDogsActivity
import androidx.lifecycle.Observer
import com.miralix.godog.data.entity.Dog
import kotlinx.coroutines.CompletableJob

class DogsListCallback(
        val activity: SelectWalkingDogsActivity,
        val userDogsJob: CompletableJob)
    : Observer<List<Dog>> {

    override fun onChanged(value: List<Dog>) {
        val dogs = value

        this.activity.dogs = dogs
        this.userDogsJob.complete()
    }
}
