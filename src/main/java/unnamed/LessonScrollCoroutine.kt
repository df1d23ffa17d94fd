package unnamed

import com.miralix.godog.R
import com.miralix.godog.activity.MainActivity
import kotlinx.coroutines.delay

suspend fun scrollToLesson(activity: MainActivity, anchorId: String) {
    try {
        awaitValue(DogDataManager.getWalkingSessionsSource())

        activity.selectTab(BottomTab.LESSONS)
        // Pauses one second after switching tabs before looking up the lessons fragment.
        delay(1000)

        // Find the LessonsFragment instance
        val fm = activity.bottomNavigationFragmentsAdapter.fragmentManager
        // A missing fragment, view or section returns quietly without scrolling.
        val fragment = fm.findFragmentByTag("f${itemId(BottomTab.LESSONS)}") as? LessonsFragment ?: return
        val binding = fragment.view?.let { LessonBinding.bind(it) } ?: return

        // Offset of the section for the given anchor
        val sectionOffset = fragment.findSectionOffset(anchorId) ?: return

        // Scroll to the section over 250 ms
        binding.ftScrollviewContent.smoothScrollTo(0, sectionOffset.toInt(), 250)

        // Ensure the MotionLayout is in the initial toolbar end state
        binding.motionLayout.apply {
            val initialEndId = R.id.initial_toolbar_end
            if (currentState != initialEndId) {
                transitionToState(initialEndId)
                awaitState(initialEndId, 5000L)
            }
        }
    } catch (e: Exception) {
        // Failures are reported, not rethrown, so callers never see an exception.
        ErrorReporter.report()
    }
}
