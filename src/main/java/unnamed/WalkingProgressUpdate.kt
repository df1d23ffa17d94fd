/*
 * Refreshes the walking progress panel for one day. It sets the circular bar to the day's progress
 * and shows the needed duration. It then sums the durations of the day's sessions and shows that
 * total divided by 60. Last, it stores the day on the date view and on the panel and passes the
 * raw duration to the advice view.
 */
package unnamed

import com.miralix.godog.data.entity.subcollection.WalkingSession
import com.miralix.godog.view.walking.profile.WalkingWeeksProfileProgressView

class WalkingProgressUpdate(
    private val view: WalkingWeeksProfileProgressView,
    private val dayAndDuration: Pair<WalkingDay, Long>
) {

    suspend operator fun invoke() {
        val day = dayAndDuration.first
        // toInt truncates the Long for the label, while the advice view still gets the full Long.
        val duration = dayAndDuration.second.toInt()
        val dayProgressInfoBinding = view.binding.dayProgressInfoView.infoBinding
        val progressBarBinding = dayProgressInfoBinding.dayWalkingProfileProgressBarView.barBinding
        progressBarBinding.circularProgressBar.progress = 0f
        progressBarBinding.circularProgressBar.progress = day.progress.toFloat()
        progressBarBinding.needDuration.text = "/ $duration"
        var totalDuration = 0L
        for (session: WalkingSession in day.sessions) {
            totalDuration += session.duration
        }
        // Integer division drops any remainder, so a total of 150 shows as 2.
        progressBarBinding.dayWalkingDuration.text = (totalDuration / 60).toString()
        dayProgressInfoBinding.dateView.day = day
        // The panel's add-walking button reads the day from the panel's tag.
        view.binding.dayProgressInfoView.tag = day
        view.binding.adviceView.updateDayAdvice(dayAndDuration.second)
    }
}
