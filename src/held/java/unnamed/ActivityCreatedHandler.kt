/*
 * Lifecycle callback forwarding each activity-creation event to
 * LifecycleReportFragment.handleActivityCreated, ignoring saved state.
 */
package unnamed

import android.app.Activity
import android.os.Bundle

class ActivityCreatedHandler : ActivityLifecycleAdapter() {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        LifecycleReportFragment.handleActivityCreated(activity)
    }
}
