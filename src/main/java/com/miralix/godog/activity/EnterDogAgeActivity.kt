/*
 * Hosts DogAgeFragment to pick a dog's birth date and returns it as a millisecond timestamp.
 * onCreate reads the dog flow and, on first creation only, gives the fragment the incoming "age"
 * Date. setAge stores the value reported through AgeView. onDonePressed returns RESULT_AGE with
 * RESULT_OK, then logs analytics.
 */
package com.miralix.godog.activity

import android.app.Activity
import android.os.Bundle
import com.miralix.godog.R
import unnamed.DogFlow
import java.util.Date
import unnamed.AgeView
import unnamed.AnalyticsEvent
import unnamed.WalkingSessionLogger
import unnamed.AnalyticsTracker
import unnamed.BackPressHandler
import unnamed.BaseToolbarActivity2
import unnamed.DogAgeFragment
import unnamed.addFragment

class EnterDogAgeActivity : BaseToolbarActivity2(), AgeView, BackPressHandler {
    lateinit var dogFlow: DogFlow
    private var age: Long? = null

    override fun setAge(age: Long?) {
        this.age = age
    }

    override fun isBackEnabled(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dogFlow = intent.getSerializableExtra("KEY_DOG_FLOW") as DogFlow
        // On recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a duplicate.
        if (savedInstanceState == null) {
            val age = intent.getSerializableExtra("age") as Date?
            val fragment = DogAgeFragment()
            fragment.arguments = Bundle().apply { putSerializable("age", age) }
            addFragment(R.id.container, fragment)
        }
    }

    override fun onDonePressed() {
        // With no age reported, the current time in epoch milliseconds is returned, which is a
        // birth date of today.
        val finalAge =
                age ?: Date().time
        resultIntent.putExtra("RESULT_AGE", finalAge)
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
        AnalyticsTracker.trackEvent(AnalyticsEvent.dogAgeScreenNextPressed, WalkingSessionLogger(this, finalAge, 0))
    }

    companion object {
        const val ZERO_AGE = 0
    }
}
