package unnamed

import android.widget.NumberPicker

/**
 * Reports a NumberPicker's number once it settles: on each value change and again when a fling
 * or drag comes to rest, so a picker left mid-scroll still reports its final value.
 */
abstract class PickerScrollListener : NumberPicker.OnScrollListener, NumberPicker.OnValueChangeListener {
    abstract fun notifyOnNumberChanged(view: NumberPicker, number: Int)

    override fun onValueChange(picker: NumberPicker, oldVal: Int, newVal: Int) = notifyOnNumberChanged(picker, newVal)

    override fun onScrollStateChange(view: NumberPicker, scrollState: Int) {
        if (scrollState == NumberPicker.OnScrollListener.SCROLL_STATE_IDLE) notifyOnNumberChanged(view, view.value)
    }
}
