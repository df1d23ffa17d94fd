/*
 * Image button that sends each click to an analytics callback first and then to the ordinary click
 * listener.
 */
package com.miralix.godog.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageButton

class AnalyticsImageButton(context: Context, attrs: AttributeSet?): AppCompatImageButton(context, attrs, 0) {

    var analyticsClickListener: ((View?) -> Unit)? = null
    private var clickListener: View.OnClickListener? = null

    init {
        // The override below only stores the listener, so this internal listener stays registered
        // and analytics always runs first.
        super.setOnClickListener {
            analyticsClickListener?.invoke(it)
            clickListener?.onClick(it)
        }
    }

    override fun setOnClickListener(clickListener: OnClickListener?) {
        this.clickListener = clickListener
    }
}
