package unnamed

import android.view.View
import androidx.constraintlayout.widget.ConstraintHelper

/** The views this helper (a Group, Flow, …) references, looked up in its parent layout. */
val ConstraintHelper.referencedViews: List<View>
    get() {
        val layout = parent as? View ?: return emptyList()
        return referencedIds.asList().mapNotNull { layout.findViewById<View>(it) }
    }
