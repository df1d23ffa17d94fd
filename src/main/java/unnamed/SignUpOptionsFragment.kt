package unnamed

import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.miralix.godog.R

/**
 * Header of the sign-in choice screen; the options themselves are the activity's buttons. Its
 * title (faha_title) is the shared element that moves into the email sign-in form.
 */
class SignUpOptionsFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply {
            id = R.id.faha_title
            transitionName = "faha_title"
            setText(R.string.sign_in)
            textSize = 28f
            setTypeface(typeface, Typeface.BOLD)
            gravity = Gravity.CENTER
        }
}
