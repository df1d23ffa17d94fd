/*
 * Shows a lesson rating screen. onCreate reads the lesson from the arguments, onCreateView wires
 * the send button to a listener holding the star rating and description views, and every resume
 * logs a screen-shown event.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import com.miralix.godog.R
import com.miralix.godog.data.entity.Lesson
import com.miralix.godog.view.StarsRatingView

class RateLessonFragment : BaseFragment() {

    lateinit var lesson: Lesson

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The arguments must hold a Lesson under "lesson"; requireArguments and !! throw
        // otherwise, before any view is made.
        lesson = requireArguments().getParcelable<Lesson>("lesson")!!
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.fragment_rate_lesson, container, false)

        val ratingView = root.findViewById<StarsRatingView>(R.id.frl_rating)
        val descriptionInput = root.findViewById<EditText>(R.id.frl_description)

        root.findViewById<Button>(R.id.frl_send_btn).setOnClickListener(RateSendClickListener(this, ratingView, descriptionInput))

        return root
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.instance.trackEvent(
            AnalyticsEvent.rateLessonScreenShown,
            SwitchedLambda(this, 5)
        )
    }
}
