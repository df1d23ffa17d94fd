/*
 * Fills the daily recommendations screen in two steps chosen by mode. Mode 0 stores the lesson
 * list and subscribes to the current dog. Mode 1 runs for each dog emission: it stores the dog,
 * derives a walking time from the lessons and the daily points, and binds the dog's profile
 * fields. The walking time needs both the dog and the lessons.
 */
package unnamed

import com.miralix.godog.R
import com.miralix.godog.activity.DailyRecommendationsActivity
import com.miralix.godog.data.entity.Dog
import com.miralix.godog.data.entity.Lesson

class DailyRecommendationsCallback(val activity: DailyRecommendationsActivity, val mode: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? { val mode = mode
        val activity = activity
        when (mode) { 0 ->{
            activity.items = p1 as List<Lesson>
        // Each new dog value re-runs this callback in mode 1 with the same activity.
        DogDataManager.currentDogSource.observe(activity) { DailyRecommendationsCallback(activity, 1)(it) } }
        else ->{
            val dog = p1 as Dog?
            activity.dog = dog
            val items = activity.items as List<Lesson>?
            if (dog != null && items != null) {
                // Needs a non-empty list, since an empty one makes the !! throw.
                val lesson = items.maxByOrNull { it.activityPoints }!!
                val maxPoint = lesson.activityPoints.toLong()
                val minLesson = items.minByOrNull {
                    if (it.activityPoints != 0) it.activityPoints else Int.MAX_VALUE
                }!!
                val dailyPoints = dog.dailyPoints
                // coerceAtLeast(1) guards each division: dailyPoints 100 and maxPoint 30 give 100
                // / 3 = 33, and a maxPoint of 0 is treated as 1.
                val maxPointsForSession =
                    (dailyPoints / (dailyPoints / maxPoint.coerceAtLeast(1)).coerceAtLeast(1)).coerceAtLeast(1)
                val maxPointDifference =
                    (dailyPoints - dailyPoints.times(1.0f).toInt())
                        .div(maxPoint.coerceAtLeast(1))

                // With maxPointDifference at 0, this rounds dailyPoints down to whole sessions:
                // (100 / 33) * 33 = 99, shown as 1 hour and 39 minutes.
                val timeToWalk =
                    (dailyPoints / maxPointsForSession - maxPointDifference).times(maxPointsForSession).div(1.0)
                val hours = (timeToWalk / 60).toInt()
                val minutes = (timeToWalk - hours * 60).toInt()
                activity.walkingTimeView.setText(
                    String.format(
                        activity.getString(R.string.hour_and_minutes),
                        hours, minutes
                    )
                )
            }
            if (dog != null) {
                // A blank URL falls back to the bundled drawable, and a null breed shows as an
                // empty string.
                if (dog.avatarURL.isBlank()) {
                    activity.avatarView.loadResourceInto(R.drawable.walking_slider_thumb)
                } else {
                    activity.avatarView.loadUrlInto(dog.avatarURL)
                }
                activity.nameView.text = dog.getNameOrDefault(activity)
                activity.breedView.text = (dog.breed?.name ?: "").toString()
                activity.ageView.text = dog.getDateOfBirthAsText(activity)
                activity.scoreView.text = dog.dailyPoints.toString()
            }
         }
        }
        return Unit
    }
}
