package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.miralix.godog.R
import com.miralix.godog.data.entity.Lesson

/**
 * A lesson (the "lesson" argument) as pages: one per step, each playing its part of the lesson
 * video, then the rating page. DispatchingFunction0 kind 16 fills the pages from [currentContent].
 * The lesson details screen shows it under the name LessonInfoFragment.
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
        viewPager = ViewPager(requireContext()).apply { id = R.id.lesson_pager }
        DispatchingFunction0(this, 16)()
        viewPager.adapter = adapter
        return viewPager
    }
}
