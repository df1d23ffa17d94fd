/*
 * Lets the user enter a dog's name and returns it to the caller as RESULT_NAME. onCreate reads the
 * flow and a prefilled name from the intent, and on a fresh start shows EnterDogNameFragment with
 * the avatar hidden. The fragment sends edits through setName. onDonePressed will not finish while
 * the stored name is null or blank; in that case it makes the fragment's error text visible
 * instead.
 */
package com.miralix.godog.activity

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.miralix.godog.R
import unnamed.Analytics
import unnamed.AnalyticsBridge
import unnamed.AnalyticsEvent
import unnamed.BackPressHandler
import unnamed.BaseToolbarActivity2
import unnamed.DogFlow
import unnamed.EnterDogNameFragment
import unnamed.NameCallback
import unnamed.replaceFragment

class EnterDogNameActivity : BaseToolbarActivity2(), NameCallback, BackPressHandler {

    private var name: String? = null
    private lateinit var flow: DogFlow

    override fun setName(name: String?) {
        // A null name becomes default_dog_name, so Done succeeds, but a blank string such as "  "
        // is stored as given and still blocks Done.
        this.name = name ?: getString(R.string.default_dog_name)
    }

    /**
     * Avatar changes are ignored; the fragment is told not to show the avatar.
     */
    override fun onAvatarChanged(uri: Uri?) = Unit

    override fun isBackEnabled(): Boolean = true

    override fun onDonePressed() {
        // The name also starts as null, so pressing Done before setName is ever called takes this
        // branch.
        if (name.isNullOrBlank()) {
            (supportFragmentManager.findFragmentById(R.id.container) as? EnterDogNameFragment)
                ?.errorText?.visibility = View.VISIBLE
            // The safe cast skips the error display if another fragment, or none, is in the
            // container; no result is set either way.
            return
        }

        resultIntent.apply {
            putExtra("RESULT_NAME", name)
        }.also { setResult(Activity.RESULT_OK, it) }
        finish()
        Analytics.trackEvent(AnalyticsEvent.dogNameScreenNextPressed, AnalyticsBridge(this, 19))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws when the "flow" extra is absent, and flow is lateinit, so callers must
        // always pass it.
        flow = intent.getSerializableExtra("flow") as DogFlow
        savedInstanceState ?: replaceFragment(
            R.id.container,
            EnterDogNameFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("KEY_SHOW_AVATAR", false)
                    putString("KEY_DOG_NAME", intent.getStringExtra("name"))
                }
            }
        )
    }

    companion object {
        const val defaultCode = 0
    }
}
