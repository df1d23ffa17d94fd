/*
 * Inflates a layout holding a goal label, a progress bar and a chip label, and offers setters for
 * the goal and the chip text. The hasScore flag shows or hides the chip.
 */
package com.miralix.godog.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.doOnPreDraw
import com.miralix.godog.R

class AddScoreView(context: Context, set: AttributeSet?) : FrameLayout(context, set, 0) {
    var hasScore = true
        set(value) {
            field = value
            // INVISIBLE rather than GONE, so the chip keeps its space in the layout while hidden.
            chipText.visibility = if (value) View.VISIBLE else View.INVISIBLE
        }
    private val goalText: TextView
    private val progressBar: ProgressBar
    private val chipText: TextView

    init {
        inflate(context, R.layout.view_add_score, this)
        goalText = findViewById(R.id.vas_goal)
        progressBar = findViewById(R.id.vas_progress)
        chipText = findViewById(R.id.vas_chip)

        doOnPreDraw { }
    }

    /**
     * @param goalValue The value in 000's, e.g. 5 for 5000
     */
    fun setGoal(goalValue: Int) {
        goalText.text = " / $goalValue"
        // The bar counts in single units, so goalValue 5 gives a max of 5000 and the label reads "
        // / 5".
        progressBar.max = 1000 * goalValue
    }

    fun setChipText(charSequence: CharSequence) {
        chipText.text = charSequence
    }
}
