/*
 * A FrameLayout that inflates its timer layout into itself and, on construction, launches an
 * OnBoardingTimerJob through ViewUtils.launchOnView, handing it this view. The public onTimeIsOver
 * callback and timeIsOver flag are left for that job or other callers to use.
 */
package com.miralix.godog.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import kotlin.Unit
import unnamed.AfterOnBoardingTimerViewBinding
import unnamed.OnBoardingTimerJob
import unnamed.ViewUtils

class AfterOnBoardingTimerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    var onTimeIsOver: (() -> Unit)? = null
    val binding = AfterOnBoardingTimerViewBinding.inflate(LayoutInflater.from(context), this)

    var timeIsOver = false

    init {
        // Property initializers and init blocks run in declaration order, so this runs after
        // binding is initialized and the job can rely on the inflated views.
        ViewUtils.launchOnView(this) { OnBoardingTimerJob(this@AfterOnBoardingTimerView).run() }
    }
}
