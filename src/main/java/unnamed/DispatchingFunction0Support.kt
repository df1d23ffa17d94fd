package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.miralix.godog.data.entity.Lesson

/**
 * A coachmark walk-through while it runs: [stepper] moves between its tips. [finished] makes the
 * finish from the last tip and the skip button end it once.
 */
class SpotlightSession(val stepper: SpotlightStepper) {
    var finished = false
}

/** Moves a walk-through between its tips. */
interface SpotlightStepper {
    val currentIndex: Int
    fun moveTo(index: Int)
    fun finish()
}

/**
 * A lesson (the "lesson" argument) as pages: one per step, each playing its part of the lesson
 * video, then the rating page. DispatchingFunction0 kind 16 fills the pages from [currentContent].
 */
class LessonPagerFragment : Fragment() {
    @Suppress("DEPRECATION")
    val lesson: Lesson by lazy { requireArguments().getParcelable<Lesson>("lesson")!! }
    lateinit var viewPager: ViewPager
    val adapter by lazy { CourseFragmentAdapter(childFragmentManager) }

    fun currentContent(): List<CourseItem> =
        lesson.steps.mapIndexed { i, step ->
            LessonStep(step.stepDescription.toString(), i.toLong(), lesson.videoUrl.toString(), step.animationStartKey, step.animationEndKey)
        } + LessonItem(lesson.steps.size, lesson)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewPager = ViewPager(requireContext()).apply { id = View.generateViewId() }
        DispatchingFunction0(this, 16)()
        viewPager.adapter = adapter
        return viewPager
    }
}
