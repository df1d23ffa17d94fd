/*
 * Serves as a no-argument callback that starts the lesson article detail screen from the given
 * activity, building the intent through Navigator with the card id and the activity's lesson ids.
 */
package unnamed

import com.miralix.godog.activity.LessonArticleActivity

/**
 * Opens the lesson article detail screen for lessonParams.cardId with the activity's current items;
 * every mode value starts the same intent.
 */
class LessonArticleLauncher(val activity: LessonArticleActivity, val lessonParams: ContentItem, val mode: Int):
    () -> Unit {

    override fun invoke() {
        when (mode) {
            0 -> {
                // The arguments are read when the callback is invoked, not when it is constructed,
                // so lessonIds reflect activity.input at the moment of the call.
                activity.startActivity(
                    Navigator.createIntent(LessonArticleActivity, activity,
                        LessonScreenArgs(
                            lessonParams.cardId,
                            activity.input.lessonIds,
                            ScreenName.lessonArticleDetailScreen
                        )
                    )
                )
            }
            else -> {
                activity.startActivity(
                    Navigator.createIntent(LessonArticleActivity, activity,
                        LessonScreenArgs(
                            lessonParams.cardId,
                            activity.input.lessonIds,
                            ScreenName.lessonArticleDetailScreen
                        )
                    )
                )
            }
        }
    }
}
