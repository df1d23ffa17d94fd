/*
 * Builds analytics parameter blocks as lambdas that take an AnalyticsLogger and put text
 * parameters into it. The event itself is logged elsewhere, and these only decide which keys each
 * kind adds.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.google.android.gms.tasks.Task
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.mikepenz.fastadapter.GenericItem
import com.miralix.godog.activity.CurrentDogEditActivity
import com.miralix.godog.activity.HealthTopicActivity
import com.miralix.godog.data.entity.BaseSubCollectionManagedEntity
import com.miralix.godog.data.entity.subcollection.LessonProgress
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Event parameters by kind: 0 a health article press (name, topic), 16 a lesson status pick. */
fun EventParams(kind: Int, first: Any?, second: Any?): (AnalyticsLogger) -> Any? = {
    if (kind == 16) {
        // Kind 16 adds only the picked status, under lessonStatus; second is ignored.
        it.putText(EventParam.lessonStatus, first)
    } else {
        // Every kind other than 16, not only 0, lands here: first becomes the article name.
        it.putText(EventParam.articlesName, first)
        // A null topic is left out rather than sent as an empty group.
        if (second != null) it.putText(EventParam.articlesGroup, second)
    }
}

/**
 * kind is accepted but not read: whatever its value, only the topic name is sent, as
 * articlesGroup.
 */
fun TopicEventParams(topicName: String, kind: Int): (AnalyticsLogger) -> Any? = {
    it.putText(EventParam.articlesGroup, topicName)
}
