/*
 * Shows a list of what's-new entries and closes itself when the user taps either the continue
 * button or the exit view. The content object is built inside runCatching. On success its items go
 * into the item adapter that backs the RecyclerView; on any failure the screen finishes instead.
 * Each resume logs a screen-shown analytics event.
 */
package com.miralix.godog.activity

import android.os.Build
import android.os.Bundle

import androidx.annotation.RequiresApi
import androidx.recyclerview.widget.LinearLayoutManager

import com.miralix.godog.R

import unnamed.AboutNewContent
import unnamed.AboutNewVersionItem
import unnamed.ActivityAboutNewBinding
import unnamed.Analytics
import unnamed.AnalyticsEvent
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import unnamed.ViewBindingActivity
import unnamed.applyStatusBarColor

class AboutNewActivity : ViewBindingActivity<ActivityAboutNewBinding>(ActivityAboutNewBinding::class) {

    /**
     * The list shows whatever items are set here; fastAdapter only wraps this adapter.
     */
    val itemAdapter = ItemAdapter<AboutNewVersionItem>()
    val fastAdapter = FastAdapter.with(itemAdapter)

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Context.getColor(int), used below, needs API 23.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    override suspend fun onBindingCreated(binding: ActivityAboutNewBinding, savedInstanceState: Bundle?) {
        window.applyStatusBarColor(getColor(R.color.about_new_status_bar_color))

        binding.continueButton.setOnClickListener {
            finish()
        }
        binding.exitView.setOnClickListener {
            finish()
        }

        binding.aboutNewVersionInfo.layoutManager =
            LinearLayoutManager(this)
        binding.aboutNewVersionInfo.adapter = fastAdapter
        // map runs only when building succeeds; any exception thrown inside lands in onFailure and
        // closes the screen.
        runCatching {
            // The what's-new content exists only for version 1.4.7
            if ("1.4.16" != "1.4.7") {
                TODO()
            }
            AboutNewContent()
        }
            .map {
                itemAdapter.set(it.items)
            }
            .onFailure {
                finish()
            }
    }

    override fun onResume() {
        super.onResume()
        Analytics.logEvent(AnalyticsEvent.whatsNewScreenShown)
    }
}
