/*
 * Health-section intro screen. It titles the header new_in_godog, hides the header back arrow and
 * reports back as not enabled. It also wires the ahfeTry button, observes
 * DogDataManager.currentDogSource with a handler that gets both the binding and the activity, and
 * logs firstHealthEntryPremiumUsersScreenShown.
 */
package com.miralix.godog.activity

import android.os.Bundle
import android.view.View
import com.miralix.godog.R
import unnamed.Analytics
import unnamed.AnalyticsEvent
import unnamed.BackPressHandler
import unnamed.BaseToolbarActivity
import unnamed.DispatchingClickListener
import unnamed.DogDataManager
import unnamed.HealthFirstEnterBinding
import unnamed.HealthHeaderBinding
import unnamed.ObserverAdapter
import unnamed.CaptureLambda
import com.miralix.godog.data.entity.Dog

class HealthFirstEnterActivity : BaseToolbarActivity<HealthFirstEnterBinding>(HealthFirstEnterBinding::class, 0), BackPressHandler {

    override fun isBackEnabled(): Boolean = false

    override suspend fun onBindingCreated(binding: HealthFirstEnterBinding, savedInstanceState: Bundle?) {
        HealthHeaderBinding.bind(binding.root).run {
            lhtTitle.setText(R.string.new_in_godog)
            // INVISIBLE, unlike GONE, keeps the arrow's space in the layout, so the title stays in
            // the same place.
            lhtBack.visibility = View.INVISIBLE
        }
        binding.ahfeTry.setOnClickListener(DispatchingClickListener(this, 17))
        DogDataManager.currentDogSource.observe(this, ObserverAdapter({ dog: Dog -> CaptureLambda(14, binding, this).invoke(dog) }, '\u0000'))
        Analytics.logEvent(AnalyticsEvent.firstHealthEntryPremiumUsersScreenShown)
    }

    companion object {
        const val defaultCode = 0
    }
}
