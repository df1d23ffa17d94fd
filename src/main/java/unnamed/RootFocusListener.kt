package unnamed

import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * For a screen's root: when a tap on empty space moves focus to the root, the keyboard of the
 * field that had it is closed.
 */
open class RootFocusListener : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        if (!hasFocus) return
        view.context.getSystemService(InputMethodManager::class.java)
            ?.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
