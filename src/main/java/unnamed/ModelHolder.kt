package unnamed

import android.view.View

/** A selectable child view of a radio group that carries the value it stands for. */
interface ModelHolder<T> {
    var model: T
}

/** Selection state of a holder; every holder is a view. */
var ModelHolder<*>.isSelected: Boolean
    get() = (this as View).isSelected
    set(value) {
        (this as View).isSelected = value
    }
