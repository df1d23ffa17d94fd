package unnamed

import android.view.View
import androidx.constraintlayout.widget.ConstraintHelper

/** The children a ConstraintHelper arranges, in the order of its referenced ids. */
fun ConstraintHelper.collectChildren(): List<View> = referencedViews
