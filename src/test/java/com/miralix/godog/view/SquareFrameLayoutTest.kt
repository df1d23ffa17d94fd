/*
 * Measures the layout under Robolectric and checks that it comes out square, whatever height is
 * offered.
 */
package com.miralix.godog.view

import android.view.View.MeasureSpec
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SquareFrameLayoutTest {

    private val layout = SquareFrameLayout(ApplicationProvider.getApplicationContext(), null)

    @Test
    fun exactWidthGivesASquareOfThatWidth() {
        // Width 300 exactly and height 100 exactly yield 300 by 300, so the offered height is not
        // kept.
        layout.measure(
            MeasureSpec.makeMeasureSpec(300, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(100, MeasureSpec.EXACTLY)
        )
        assertEquals(300, layout.measuredWidth)
        assertEquals(300, layout.measuredHeight)
    }

    @Test
    fun looseWidthFollowsTheLargerSide() {
        // With both sides loose up to 500, minimums of 120 and 80 yield 120 by 120, the larger
        // minimum on both sides.
        layout.minimumWidth = 120
        layout.minimumHeight = 80
        layout.measure(
            MeasureSpec.makeMeasureSpec(500, MeasureSpec.AT_MOST),
            MeasureSpec.makeMeasureSpec(500, MeasureSpec.AT_MOST)
        )
        assertEquals(120, layout.measuredWidth)
        assertEquals(120, layout.measuredHeight)
    }
}
