/*
 * Shows a lesson's details: description, toolbar title, an info fragment, and a tips dialog opened
 * from the options menu. The lesson comes from the intent extra "lesson" and is passed on to
 * LessonInfoFragment under the same key. While the activity's lifecycle is active, it observes the
 * shared lessons source. It logs screen shown, tips pressed and screen closed events. startedAt is
 * stamped only after the screen has been fully set up.
 */
package com.miralix.godog.activity

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import com.miralix.godog.R
import com.miralix.godog.data.entity.Lesson
import com.miralix.godog.data.entity.localized.Localized
import com.miralix.godog.data.entity.subcollection.LessonProgress
import java.time.Instant
import unnamed.ActivityUtils
import unnamed.AnalyticsEvent
import unnamed.AnalyticsTracker
import unnamed.BackPressHandler
import unnamed.CaptureLambda
import unnamed.DensityUtils
import unnamed.DogDataManager
import com.miralix.godog.activity.LessonDetailsBinding
import unnamed.LessonDetailsCallback
import unnamed.LessonInfoFragment
import unnamed.TipsDialog
import unnamed.ValueObserver
import unnamed.ViewBindingActivity

class LessonDetailsActivity : ViewBindingActivity<LessonDetailsBinding>(LessonDetailsBinding::class), BackPressHandler {

    val lesson: Lesson by createExtraDelegate("lesson")

    /**
     * Stays null until the last step of onBindingCreated.
     */
    private var startedAt: Instant? = null
    /**
     * Not assigned in this class. It stays null unless other code sets it.
     */
    var lessonProgress: LessonProgress? = null

    /** The lesson's status, which the status button shows. */
    val stateValue = MutableLiveData<LessonProgress.State>()

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.lesson_details_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.tips -> {
                AnalyticsTracker.trackEvent(AnalyticsEvent.lessonDetailsTipsPressed, LessonDetailsCallback(this, 0))
                // Converts each localized tip to its string form. The list is copied into an
                // ArrayList for the dialog.
                TipsDialog(this, ArrayList(lesson.tips.map(Localized::toString))).show()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    override suspend fun onBindingCreated(binding: LessonDetailsBinding, savedInstanceState: Bundle?) {
        ActivityUtils.setStatusBarColor(window, ContextCompat.getColor(this, R.color.colorWhite))
        intent.getBooleanExtra("isFromOnboarding", false)
        binding.aldDescription.text = lesson.lessonDescription.toString()
        // Must run before supportActionBar is read, so the settings below apply to this toolbar.
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        // supportActionBar is nullable. Each call is skipped when there is no action bar.
        with(supportActionBar) {
            this?.setHomeAsUpIndicator(DensityUtils.getDrawable(this@LessonDetailsActivity, R.drawable.ic_arrow_left_violet))
            this?.setDisplayHomeAsUpEnabled(true)
            this?.title = lesson.name.toString()
        }
        // The observer is tied to this activity's lifecycle, so it stops when the activity is
        // destroyed.
        DogDataManager.lessonsSource.observe(this, ValueObserver(CaptureLambda(15, this, binding), 0))
        val arguments = Bundle()
        // The same lesson object is passed to the fragment as a Parcelable under the key "lesson".
        arguments.putParcelable("lesson", lesson)
        val fragment = LessonInfoFragment()
        fragment.arguments = arguments
        ActivityUtils.addFragment(this, R.id.ald_container, fragment)
        AnalyticsTracker.trackEvent(AnalyticsEvent.lessonDetailsScreenShown, LessonDetailsCallback(this, 2))
        startedAt = Instant.now()
    }

    override fun onBindingDestroy(binding: LessonDetailsBinding) {
        // Logged once each time the binding is torn down.
        AnalyticsTracker.trackEvent(AnalyticsEvent.lessonDetailsScreenClosed, LessonDetailsCallback(this, 1))
    }

    override fun handleBackPress(): Boolean {
        return true
    }

    companion object
}
