/*
 * A badge that is visible only while BillingManager's purchase state says the user is subscribed.
 */
package com.miralix.godog.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.miralix.godog.R
import unnamed.BillingManager
import unnamed.SubscribedBudgeBinding
import unnamed.collectLifecycleState
import unnamed.visibleIfTrue

class SubscribedBudgeView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0, R.style.SubscribedBudgeViewStyle) {
    val binding = SubscribedBudgeBinding.inflate(LayoutInflater.from(context), this)

    init {
        if (!isInEditMode) {
            // Applies the current state at once, and is skipped in the layout editor.
            visibleIfTrue(BillingManager.purchaseStateFlow.value.isSubscribed)
        }
        collectLifecycleState {
            // Each new state re-applies visibility for as long as collectLifecycleState keeps
            // collecting.
            BillingManager.purchaseStateFlow.collect {
                visibleIfTrue(it.isSubscribed)
            }
        }
    }
}
