/*
 * Shows one introduction page as a centred 18sp TextView, with its text taken from the IntroScreen
 * stored under "type" in the fragment's arguments.
 */
package unnamed

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment

/** One introduction page: the text of the IntroScreen passed under "type". */
class IntroScreenFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply {
            gravity = Gravity.CENTER
            textSize = 18f
            // requireArguments throws when the fragment has no arguments; a missing "type" entry
            // only leaves the text empty.
            @Suppress("DEPRECATION")
            (requireArguments().getSerializable("type") as IntroScreen?)?.let { setText(it.textRes) }
        }
}
