/*
 * Health section screen. Once the binding is created, it colors the status bar with
 * orange_gradient_top_color and places a HealthSectionFragment into scroll_content.
 */
package com.miralix.godog.activity

import android.os.Bundle
import com.miralix.godog.R
import androidx.core.content.ContextCompat
import unnamed.HealthBinding
import unnamed.HealthSectionFragment
import unnamed.ViewBindingActivity
import unnamed.applyStatusBarColor
import unnamed.replaceFragment

class HealthActivity : ViewBindingActivity<HealthBinding>(HealthBinding::class) {
    override suspend fun onBindingCreated(binding: HealthBinding, savedInstanceState: Bundle?) {
        window.applyStatusBarColor(ContextCompat.getColor(this, R.color.orange_gradient_top_color))
        replaceFragment(R.id.scroll_content, HealthSectionFragment())
    }

    companion object {
        const val defaultCode = 0
    }
}
