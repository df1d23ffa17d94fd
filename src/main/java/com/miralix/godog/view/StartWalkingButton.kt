/*
 * Square button that inflates its layout into itself and shows a fixed "+60" in the score text.
 */
package com.miralix.godog.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import com.miralix.godog.R

class StartWalkingButton(
        context: Context,
        attrs: AttributeSet?
) : SquareFrameLayout(context, attrs) {

    lateinit var scoreView: TextView

    init {
        View.inflate(context, R.layout.view_start_walking, this)
        // The inflated layout is already attached to this view.
        scoreView = findViewById(R.id.vsw_score)
        scoreView.text = "+60"
    }
}
