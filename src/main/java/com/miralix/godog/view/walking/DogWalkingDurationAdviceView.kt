/*
 * Inflates the walking duration advice layout and, at construction, passes itself to a
 * DogWalkingDurationCollector that ViewUtils.collectWhenStarted runs. The public binding leaves
 * the child views open to outside code.
 */
package com.miralix.godog.view.walking

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import unnamed.DogWalkingDurationAdviceViewBinding
import unnamed.DogWalkingDurationCollector
import unnamed.ViewUtils

class DogWalkingDurationAdviceView(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(context, attrs, 0) {

    val binding = DogWalkingDurationAdviceViewBinding
        .inflate(LayoutInflater.from(context), this)

    init {
        ViewUtils.collectWhenStarted(this, DogWalkingDurationCollector(this, null))
    }
}
