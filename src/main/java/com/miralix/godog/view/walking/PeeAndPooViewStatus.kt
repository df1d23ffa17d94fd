/*
 * Only inflates the status layout into itself. It holds no state or logic, and callers fill its
 * children through the public binding.
 */
package com.miralix.godog.view.walking

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import unnamed.PeeAndPooViewStatusBinding

class PeeAndPooViewStatus(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(context, attrs, 0) {

    val binding = PeeAndPooViewStatusBinding
        .inflate(LayoutInflater.from(context), this)

}
