package unnamed

import android.view.View
import android.widget.ImageView

/**
 * Added to the player's pause (kind 1) and play (kind 2) buttons beside the player's own handler:
 * once pressed, the button's icon is cleared so the overlay hides while the video plays on.
 */
class DismissClickListener(val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        (v as? ImageView)?.setImageDrawable(null)
    }
}
