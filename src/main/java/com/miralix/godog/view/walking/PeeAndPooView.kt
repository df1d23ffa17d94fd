/*
 * Shows or hides the pee and poo status indicators. setPeeAndPooStatus is the only public entry
 * point and updates both indicators in one call.
 */
package com.miralix.godog.view.walking

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import unnamed.ViewPeeAndPooBinding
import unnamed.ViewUtils

class PeeAndPooView(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(context, attrs, 0) {

    val binding = ViewPeeAndPooBinding
        .inflate(LayoutInflater.from(context), this)

    /**
     * True makes the indicator VISIBLE, while false hands it to ViewUtils.hide instead of setting
     * a visibility here. The poo method below follows the same rule.
     */
    private fun setPeeStatus(isVisible: Boolean) {
        if (isVisible) {
            binding.peeStatusView.visibility = View.VISIBLE
        } else {
            ViewUtils.hide(binding.peeStatusView)
        }
    }

    private fun setPooStatus(isVisible: Boolean) {
        if (isVisible) {
            binding.pooStatusView.visibility = View.VISIBLE
        } else {
            ViewUtils.hide(binding.pooStatusView)
        }
    }

    fun setPeeAndPooStatus(isPeeVisible: Boolean, isPooVisible: Boolean) {
        setPeeStatus(isPeeVisible)
        setPooStatus(isPooVisible)
    }
}
