/*
 * Image button whose setOnClickListener appends to listeners rather than replacing; one base
 * listener calls every stored listener in order on each click, and null is ignored.
 */
package com.miralix.godog.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageButton

class MultipleClickListenerButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageButton(context, attrs, 0) {

    val listeners: MutableList<View.OnClickListener> = mutableListOf()

    // Holds a listener set by the base constructor, before listeners exists.
    private lateinit var declaredListener: View.OnClickListener

    init {
        if (this::declaredListener.isInitialized) listeners.add(declaredListener)
        super.setOnClickListener { view -> listeners.forEach { it.onClick(view) } }
    }

    override fun setOnClickListener(listener: View.OnClickListener?) {
        @Suppress("SENSELESS_COMPARISON")
        if (listeners == null) {
            if (listener != null) declaredListener = listener
            return
        }
        if (listener != null) listeners.add(listener)
    }
}
