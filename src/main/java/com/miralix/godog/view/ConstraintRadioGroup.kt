/*
 * Makes the ModelHolder children of a constraint Flow act as a radio group, keeping at most one
 * selected and reporting user choices through onSelectedListener. Click handlers and the first
 * selection are set up once, when the view is attached. A model requested before any child holds
 * it is kept in pendingModel and applied then. Only clicks call the listener, and setSelectedModel
 * changes the selection without calling it.
 */
package com.miralix.godog.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.doOnAttach
import androidx.core.view.updateLayoutParams
import unnamed.ModelHolder
import unnamed.isSelected
import unnamed.collectChildren

class ConstraintRadioGroup<T>(context: Context, attributeSet: AttributeSet?) : Flow(context, attributeSet) {

    private var pendingModel: Any? = null
    var onSelectedListener: ((T) -> Unit)? = null

    init {
        // Only children present at attach time get click handlers.
        doOnAttach {
            val views = getAllSelectableViews()
            for (view in views) {
                (view as View).setOnClickListener {
                    // Tapping the child that is already selected does nothing, so the listener
                    // fires only when the selection really changes.
                    if (!view.isSelected) {
                        for (childView in getAllSelectableViews()) {
                            if (childView != view && childView.isSelected) {
                                childView.isSelected = false
                            }
                        }
                        view.isSelected = true
                        onSelectedListener?.invoke(view.model as T)
                    }
                }
            }
            // With no pending model the first child is selected. A model that still matches no
            // child is stored again by setSelectedModel and then dropped on the next line.
            val model = (pendingModel ?: views.firstOrNull()?.model) as T
            setSelectedModel(model)
            pendingModel = null
        }
    }

    // Gives every child the height of the tallest one
    override fun updatePostLayout(container: ConstraintLayout) {
        val all = collectChildren()
        var height = 0
        for (view in all) {
            if (view.height > height) height = view.height
        }
        all.forEach {
            // Only children whose height differs are updated, so with heights 40, 56 and 48 the
            // first and third are set to 56.
            if (it.height != height) it.updateLayoutParams<ConstraintLayout.LayoutParams> { this.height = height }
        }
    }

    private fun getAllSelectableViews(): List<ModelHolder<*>> {
        return collectChildren().filterIsInstance<ModelHolder<*>>()
    }

    private fun getSelected(): ModelHolder<*>? {
        return getAllSelectableViews().firstOrNull { it.isSelected }
    }

    fun getSelectedModel(): T? {
        return getSelected()?.model as T?
    }


    fun setSelectedModel(model: T) {
        val views = getAllSelectableViews()
        views.firstOrNull() { it.model == model }?.let {
                modelHolderView ->
            if (!modelHolderView.isSelected) {
                for (view in views) {
                    if (view != modelHolderView && view.isSelected) {
                        view.isSelected = false
                    }
                }
                modelHolderView.isSelected = true
            }
        }
            ?: run {
                pendingModel = model
            }
    }

}

// The plan screens read and set the selection, and set the listener, through these.

/** The selected child's model; setting it selects the child holding that model. */
var <T> ConstraintRadioGroup<T>.selectedModel: T?
    get() = getSelectedModel()
    set(model) {
        // Assigning null throws here.
        setSelectedModel(model!!)
    }

fun <T> ConstraintRadioGroup<T>.setOnSelectedListener(listener: (T) -> Unit) {
    onSelectedListener = listener
}
