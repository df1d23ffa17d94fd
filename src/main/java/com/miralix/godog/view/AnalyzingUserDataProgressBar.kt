/*
 * A compound view whose only work is inflating AnalyzingUserDataProgressBarBinding into itself at
 * construction; it adds no behavior of its own.
 */
package com.miralix.godog.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import unnamed.AnalyzingUserDataProgressBarBinding

class AnalyzingUserDataProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding =
        AnalyzingUserDataProgressBarBinding.inflate(LayoutInflater.from(context), this)
}
