/*
 * Layout-change listener whose behaviour is fixed by the constructor used. The Context and
 * ReminderTypeView form runs once: it removes itself, takes the widest child of the laid-out group
 * and applies that width, but at least 88 dp, to every segmented button and every label in
 * lrtTextsContainer so they line up. The ViewCallback form stays registered and calls
 * onViewVisible with the watched view on each layout change while that view is visible.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import com.miralix.godog.view.ReminderTypeView

class ButtonWidthSyncListener private constructor(
    private val mode: Int,
    private val view: Any,
    private val container: ViewGroup,
) : View.OnLayoutChangeListener {

    constructor(context: Context, container: ReminderTypeView) : this(
        mode = 0,
        view = context,
        container = container,
    )

    constructor(container: ViewCallback, view: View) : this(
        mode = 1,
        view = view,
        container = container as ViewGroup,
    )

    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int,
    ) {
        when (mode) {
            0 -> {
                // Removed before resizing so the layouts caused by the width updates don't call
                // this handler again.
                v.removeOnLayoutChangeListener(this)
                val group = v as ViewGroup
                // With no children maxByOrNull gives null and nothing is resized.
                val widestChild = group.children.maxByOrNull { it.width }
                if (widestChild != null) {
                    val minWidth = (view as Context).dpToPx(88)
                    val widthInPx = widestChild.width.coerceAtLeast(minWidth)
                    val container = container as ReminderTypeView
                    container.binding.segmentedButtonGroup.buttons.forEach { button ->
                        button.updateLayoutParams {
                            this.width = widthInPx
                        }
                    }
                    container.binding.lrtTextsContainer.children.forEach { label ->
                        label.updateLayoutParams {
                            this.width = widthInPx
                        }
                    }
                }
            }

            else -> {
                val v = view as View
                if (v.isVisible) {
                    (container as ViewCallback).onViewVisible(v)

                }
            }
        }

    }

}
