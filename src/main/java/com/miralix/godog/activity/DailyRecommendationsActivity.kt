/*
 * Shows the walking recommendations screen for the current dog. onCreate inflates the layout,
 * tints the status bar, binds the view fields and builds the note text. It then observes
 * DogDataManager.remindersSource. Each emission stores the reminders in items and refreshes the
 * dog name from the current dog source. The close button finishes the activity, and back presses
 * are logged before being allowed.
 */
package com.miralix.godog.activity

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import com.miralix.godog.R
import com.miralix.godog.data.entity.Dog
import unnamed.AnalyticsEvent
import unnamed.AnalyticsTracker
import unnamed.AppUtils
import unnamed.BackPressHandler
import unnamed.BaseActivity
import unnamed.DogDataManager
import unnamed.SourceObservers
import unnamed.applyStatusBarColor
import androidx.core.content.ContextCompat

class DailyRecommendationsActivity : BaseActivity(), BackPressHandler {
    /**
     * dog and items are set only by the reminders observer, so both stay null until its first
     * emission.
     */
    var dog: Dog? = null
    var items: List<Any>? = null
    private lateinit var closeButton: ImageButton
    lateinit var avatarView: ImageView
    lateinit var nameView: TextView
    lateinit var breedView: TextView
    lateinit var ageView: TextView
    lateinit var scoreView: TextView
    lateinit var walkingTimeView: TextView

    /**
     * Returns true on every call, after logging the back press.
     */
    override fun isBackEnabled(): Boolean {
        AnalyticsTracker.logEvent(
                AnalyticsEvent.walkingRecommendationsBackPressed
        )
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_walking_recommendations)
        window.applyStatusBarColor(
                ContextCompat.getColor(this, R.color.bgVioletF)
        )
        closeButton = findViewById(R.id.awr_cross_button)
        avatarView = findViewById(R.id.awr_dog_avatar)
        nameView = findViewById(R.id.awr_dog_name)
        breedView = findViewById(R.id.awr_dog_breed)
        ageView = findViewById(R.id.awr_dog_age)
        scoreView = findViewById(R.id.awr_score)
        walkingTimeView = findViewById(R.id.awr_walking_time)
        val noteView = findViewById<TextView>(R.id.awr_note)
        // Only the "Note: " label is bold; the general recommendations text is appended after it
        // without styling.
        val builder = SpannableStringBuilder(AppUtils.bold("${getString(R.string.note)}: "))
        noteView.text = builder.append(getString(R.string.general_recommendations))
        closeButton.setOnClickListener { finish() }
        // On each reminders emission the dog is read from DogDataManager.currentDogSource, not from the
        // emission itself.
        SourceObservers.observe(DogDataManager.remindersSource) { reminders ->
            items = reminders
            dog = DogDataManager.currentDogSource.value
            // When there is no current dog this sets null, which TextView shows as empty text.
            nameView.text = dog?.name
        }
    }

    companion object {
        const val ZERO_CODE = 0
    }
}
