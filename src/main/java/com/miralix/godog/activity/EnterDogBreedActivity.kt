/*
 * Hosts BreedSelectFragment to choose a dog breed and returns the choice as RESULT_BREED with
 * RESULT_OK. onCreate reads the dog flow and, on first creation only, passes any incoming breed to
 * the fragment, logging an event when one was preset. setBreed stores the selection through
 * BreedSetter. onDonePressed returns it, null if nothing was chosen, and logs two events unless no
 * breed or the "none" breed was chosen.
 */
package com.miralix.godog.activity

import android.app.Activity
import android.os.Bundle
import com.miralix.godog.R
import com.miralix.godog.data.entity.DogBreed
import unnamed.DogFlow
import unnamed.AnalyticsEvent
import unnamed.AnalyticsParams
import unnamed.AnalyticsTracker
import unnamed.BackPressHandler
import unnamed.BaseToolbarActivity2
import unnamed.BreedSelectFragment
import unnamed.BreedSetter
import unnamed.addFragment

class EnterDogBreedActivity : BaseToolbarActivity2(), BreedSetter, BackPressHandler {
    lateinit var dogFlow: DogFlow
    /**
     * The setter is renamed on the JVM because the property's own setBreed(DogBreed?) would clash
     * with the overriding setBreed method.
     */
    @set:JvmName("storeBreed") var breed: DogBreed? = null

    override fun isBackEnabled(): Boolean = true

    override fun setBreed(breed: DogBreed?) {
        this.breed = breed
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dogFlow = intent.getSerializableExtra("KEY_DOG_FLOW") as DogFlow
        if (savedInstanceState == null) {
            // getParcelableExtra returns null when the caller sent no breed, and that null is
            // passed on to the fragment unchanged.
            val breed = intent.getParcelableExtra<DogBreed>("breed")
            if (breed != null)
                AnalyticsTracker.logEvent(AnalyticsEvent.dogBreedScreenDefaultBreedPressed)
            val fragment = BreedSelectFragment()
            fragment.arguments = Bundle().apply { putParcelable("breed", breed) }
            addFragment(R.id.container, fragment)
        }
    }

    override fun onDonePressed() {
        resultIntent.putExtra("RESULT_BREED", breed)
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
        breed?.run {
            // Compared with equals against the value from getNoneBread, so only a real breed
            // choice logs the next and proceed events.
            if (this != DogBreed.getNoneBread(this@EnterDogBreedActivity)) {
                AnalyticsTracker.trackEvent(AnalyticsEvent.dogBreedScreenNextPressed) {
                    AnalyticsParams.forDogBreed(it, dogFlow, breed)
                }
                AnalyticsTracker.trackEvent(AnalyticsEvent.dogBreedScreenModalProceedPressed) {
                    AnalyticsParams.forDogBreed(it, dogFlow, breed)
                }
            }
        }
    }

    companion object {
        const val ZERO_BREED = 0
    }
}
