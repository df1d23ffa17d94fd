/*
 * Hosts the walking section: after the base setup in onCreate it colours the status bar from a
 * resource and puts a new WalkingFragment into the scroll_content container.
 */
package com.miralix.godog.activity

import android.os.Bundle
import com.miralix.godog.R
import unnamed.ActivityWalkingSectionBinding
import androidx.core.content.ContextCompat
import unnamed.ViewBindingActivity
import unnamed.WalkingFragment
import unnamed.applyStatusBarColor
import unnamed.replaceFragment

class WalkingSectionActivity : ViewBindingActivity<ActivityWalkingSectionBinding>(ActivityWalkingSectionBinding::class) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyStatusBarColor(window, ContextCompat.getColor(this, R.color.walking_status_bar_color))
        replaceFragment(this, R.id.scroll_content, WalkingFragment())
    }
}
