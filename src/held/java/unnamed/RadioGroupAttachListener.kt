/*
 * Once the view first attaches to a window, unregisters itself, gives each option of the radio
 * group a click listener, and selects the pending model, or the first option's model if none, then
 * clears the pending one.
 */
package unnamed

import android.view.View
import com.miralix.godog.view.ConstraintRadioGroup

class RadioGroupAttachListener(private val view: View, val radioGroup: ConstraintRadioGroup) :
    View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {
        view.removeOnAttachStateChangeListener(this)
        radioGroup.run {
            val radioButtons = selectableViews()
            radioButtons.forEach {
                (it as View).setOnClickListener(RadioOptionClickListener(radioGroup, it))
            }
            setSelectedModel(pendingModel ?: radioButtons.firstOrNull()?.model)
            pendingModel = null
        }
    }

    override fun onViewDetachedFromWindow(v: View) {}
}
