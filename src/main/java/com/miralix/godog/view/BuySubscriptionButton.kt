/*
 * A LinearLayout button that inflates BuySubscriptionButtonBinding; its trialText property has no
 * backing field and reads and writes the ftgpTrial view's text directly.
 */
package com.miralix.godog.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import unnamed.BuySubscriptionButtonBinding

class BuySubscriptionButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
    private val binding =
        BuySubscriptionButtonBinding.inflate(LayoutInflater.from(context), this)
    var trialText: CharSequence
        set(value) {
            binding.ftgpTrial.text = value
        }
        get() = binding.ftgpTrial.text
}
