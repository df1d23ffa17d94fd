package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Input of the lesson article screen: the article to show, the ids of its section's articles for
 * next/previous navigation, and the screen it was opened from.
 */
@Parcelize
data class LessonScreenArgs(val currentId: Long, val lessonIds: List<Long>, val screen: ScreenName) : Parcelable
