package unnamed

import android.view.KeyEvent
import android.widget.TextView

/**
 * The keyboard's action on the walk sheet's duration field only takes the focus away; the field's
 * text watcher has already taken the value. Returning false lets the keyboard close itself.
 */
class WalkingEditorActionListener : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        v.clearFocus()
        return false
    }
}
