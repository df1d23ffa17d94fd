package unnamed

import android.content.Intent
import android.os.ResultReceiver
import androidx.lifecycle.asFlow
import com.miralix.godog.activity.CongratulationActivity
import com.miralix.godog.activity.LessonDetailsActivity
import com.miralix.godog.activity.LessonDetailsBinding
import com.miralix.godog.data.entity.subcollection.LessonProgress
import kotlinx.coroutines.CoroutineScope

/**
 * CaptureLambda kind 15's block, run once the lessons have loaded: the status button gets the
 * lesson and shows its state as its dog's lessonsProgress stores it (through the screen's
 * stateValue); a change to Learned opens the congratulation screen. [unused] stands for the
 * continuation the compiled form passed.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun LessonContentBlock(activity: LessonDetailsActivity, binding: LessonDetailsBinding, unused: Any?): suspend CoroutineScope.() -> Unit = {
    val lesson = activity.lesson
    binding.aldStatus.lesson = lesson
    activity.stateValue.observe(activity) { state ->
        val shown = binding.aldStatus.state
        binding.aldStatus.state = state
        // Opening a lesson already learned shows its state only.
        if (shown != null && shown != state && state == LessonProgress.State.DONE)
            // Nothing here waits for the screen's answer, so its receiver drops it.
            activity.startActivity(Intent(activity, CongratulationActivity::class.java)
                .putExtra("lesson", lesson).putExtra("receiver", ResultReceiver(null)))
    }
    val dogId = lesson.lessonProgress.parentDocumentId
    DogDataManager.progressSource.asFlow().collect { result ->
        // A lesson with nothing stored yet keeps the progress it was listed with, which the
        // status dialog saves on a pick.
        ((result as? ResetSuccess)?.data as? List<*>).orEmpty().filterIsInstance<LessonProgress>()
            .firstOrNull { it.lessonID == lesson.id && it.parentDocumentId == dogId }?.let { lesson.lessonProgress = it }
        activity.stateValue.value = lesson.lessonProgress.stateEnum
    }
}
