/*
 * Wraps a titled advice layout and passes a dog's parameters through to its nested advice child.
 */
package com.miralix.godog.view.walking.profile

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.miralix.godog.data.entity.Dog

/**
 *  Provide title and walking advice info.
 */
class WalkingDurationAdviceWithTitleView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

    private val binding = unnamed.WalkingDurationAdviceWithTitleBinding.inflate(LayoutInflater.from(context), this)

    /**
     * This only forwards the dog; any use of it happens in adviceView.
     */
    fun setDogParams(dog: Dog) {
        binding.apply {
            adviceView.setDogParams(dog)
        }
    }
}
