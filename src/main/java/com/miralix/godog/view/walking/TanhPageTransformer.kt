package com.miralix.godog.view.walking

import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs
import kotlin.math.tanh

/** Fades weeks as they slide away: fully shown in place, fading smoothly towards the edges. */
val tanhPageTransformer = ViewPager2.PageTransformer { page, position ->
    page.alpha = 1f - abs(tanh(position))
}
