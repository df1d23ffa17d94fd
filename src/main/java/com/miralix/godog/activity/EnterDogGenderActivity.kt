/*
 * Lets the user pick a dog's gender during a dog-data flow and returns the choice to the caller.
 * onCreate reads the flow and any preselected gender from the intent, and on a fresh start shows
 * DogGenderFragment with that gender. The fragment reports each selection through setGender, which
 * keeps only the latest one. onDonePressed puts the stored gender into the RESULT_GENDER extra,
 * finishes with RESULT_OK and logs an analytics event carrying the flow and gender names.
 */
package com.miralix.godog.activity

import android.app.Activity
import android.os.Bundle
import com.miralix.godog.R
import unnamed.Analytics
import unnamed.AnalyticsEvent
import unnamed.BackPressHandler
import unnamed.BaseToolbarActivity2
import unnamed.DogFlow
import unnamed.DogGender
import unnamed.DogGenderCallback
import unnamed.DogGenderFragment
import unnamed.EventParam
import unnamed.replaceFragment

class EnterDogGenderActivity : BaseToolbarActivity2(), DogGenderCallback, BackPressHandler {

    private lateinit var flow: DogFlow
    private var gender: DogGender? = null

    override fun setGender(gender: DogGender?) {
        this.gender = gender
    }

    override fun isBackEnabled(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws if KEY_DOG_FLOW is missing, so every caller must supply it;
        // onDonePressed later reads this lateinit field.
        flow = intent.getSerializableExtra("KEY_DOG_FLOW") as DogFlow
        // The elvis operator runs the replacement only when savedInstanceState is null; after a
        // recreation the fragment restored by the fragment manager is kept.
        savedInstanceState ?: replaceFragment(
            R.id.container,
            DogGenderFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(
                        "KEY_DOG_GENDER",
                        intent.getSerializableExtra("KEY_GENDER") as DogGender?
                    )
                }
            }
        )
    }

    override fun onDonePressed() {
        // Pressing Done before any selection returns UNDEFINED rather than null, so the result
        // extra is never null.
        val gender = gender ?: DogGender.UNDEFINED
        resultIntent.apply {
            putExtra("RESULT_GENDER", gender)
        }.also {
            setResult(Activity.RESULT_OK, it)
        }
        finish()
        // finish() only schedules the close, so this event is still logged.
        Analytics.trackEvent(AnalyticsEvent.dogGenderScreenNextPressed) {
            putString(EventParam.dogDataFlow, flow.name)
            putString(EventParam.dogGender, gender.name)
        }
    }

    companion object {
        const val defaultCode = 0
    }
}
