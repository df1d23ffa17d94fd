package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.miralix.godog.R
import com.miralix.godog.data.entity.Lesson
import com.miralix.godog.view.ChangeLessonProgressButton

/** The steps of the lesson passed under "lesson", numbered, how many repetitions it takes, and its status button. */
class LessonInfoFragment : Fragment() {
    @Suppress("DEPRECATION")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val lesson = requireArguments().getParcelable<Lesson>("lesson")!!
        val padding = (16 * resources.displayMetrics.density).toInt()
        val list = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
        }
        lesson.steps.forEachIndexed { index, step ->
            list.addView(TextView(context).apply {
                text = "${index + 1}. ${step.stepDescription}"
                setPadding(0, 0, 0, padding)
            })
        }
        list.addView(TextView(context).apply { text = "${lesson.repetitionsCount} ${getString(R.string.reps)}" })
        // The status button: marking the lesson done stores it in the current dog's lessonsProgress.
        list.addView(ChangeLessonProgressButton(context).apply { this.lesson = lesson; state = lesson.lessonProgress.stateEnum })
        return ScrollView(context).apply { addView(list) }
    }
}
