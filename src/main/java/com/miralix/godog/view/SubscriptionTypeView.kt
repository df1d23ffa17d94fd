/*
 * Wraps a segmented button group whose buttons are tagged with the FULL_PACK, HEALTH and LESSONS
 * packs. Reading type returns the selected button's tag. Writing it moves the group to the pack's
 * index in SubscriptionPack.values(), which relies on the buttons being laid out in the enum's
 * order.
 */
package com.miralix.godog.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import unnamed.LayoutSubscriptionTypeBinding
import unnamed.SubscriptionPack

class SubscriptionTypeView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {
    val binding = LayoutSubscriptionTypeBinding.inflate(LayoutInflater.from(context), this)

    var type: SubscriptionPack
        get() = binding.segmentedButtonGroup.let { it.getButton(it.position).tag as SubscriptionPack }
        set(value) {
            binding.segmentedButtonGroup.setPosition(SubscriptionPack.values().indexOf(value), false)
        }

    private var changeListener: ((SubscriptionPack) -> Unit)? = null

    init {
        binding.fullPack.tag = SubscriptionPack.FULL_PACK
        binding.health.tag = SubscriptionPack.HEALTH
        binding.lessons.tag = SubscriptionPack.LESSONS
        // Runs on each position change and reports the newly selected pack; nothing is sent until
        // setChangeListener has been called.
        binding.segmentedButtonGroup.setOnPositionChangedListener {
            changeListener?.invoke(type)
        }
    }

    fun setChangeListener(onSectionChanged: (SubscriptionPack) -> Unit) {
        // Only one listener is held, and a later call replaces the earlier one.
        changeListener = onSectionChanged
    }

    companion object {
        const val DEFAULT_TYPE = 0
    }
}

/** The paywall sets the pack shown through this call; it sets [SubscriptionTypeView.type]. */
fun SubscriptionTypeView.setType(type: SubscriptionPack) {
    this.type = type
}
