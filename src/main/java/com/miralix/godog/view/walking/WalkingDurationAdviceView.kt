/*
 * Shows a dog's daily walking target, taken from Dog.dailyPoints, in its duration text.
 */
package com.miralix.godog.view.walking

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.miralix.godog.data.entity.Dog
import unnamed.WalkingDurationAdviceViewBinding

class WalkingDurationAdviceView(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(context, attrs, 0) {

    val binding = WalkingDurationAdviceViewBinding
        .inflate(LayoutInflater.from(context), this)

    /**
     * Writes the number in its plain toString form, with no unit or formatting. It must be called
     * again whenever the dog changes.
     */
    fun setDogParams(dog: Dog) {
        binding.durationText.text = dog.dailyPoints.toString()
    }
}
