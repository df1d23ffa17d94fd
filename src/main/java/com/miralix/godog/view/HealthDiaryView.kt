/*
 * Constraint layout with HealthDiaryStyle as its default style that inflates the health diary
 * binding into itself and, on creation, passes a HealthDiaryCollector built with this view to
 * collect.
 */
package com.miralix.godog.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.miralix.godog.R
import unnamed.HealthDiaryBinding
import unnamed.HealthDiaryCollector
import unnamed.collect

class HealthDiaryView(context: Context, attributeSet: AttributeSet?) :
    ConstraintLayout(context, attributeSet, 0, R.style.HealthDiaryStyle) {

    val binding = HealthDiaryBinding.inflate(LayoutInflater.from(context), this)

    init {
        collect(HealthDiaryCollector(this, null))
    }
}
