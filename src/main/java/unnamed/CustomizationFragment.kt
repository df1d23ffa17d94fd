/*
 * Fragment bound to CustomizationState that does nothing once the binding is ready and logs
 * customizationScreenShown on every resume.
 */
package unnamed

import android.os.Bundle
import android.view.View

class CustomizationFragment : BindingFragment<CustomizationState>(CustomizationState::class) {
    override suspend fun onBindingReady(
        binding: CustomizationState,
        view: View,
        savedInstanceState: Bundle?,
    ) {

    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.logEvent(AnalyticsEvent.customizationScreenShown)
    }

}
