/*
 * Converts rollout assignments into stored form, cutting each parameter value to 256 characters,
 * and replaces the user metadata's assignment list under that list's lock. Only when
 * updateAssignments reports a change is a MetadataTask carrying the new list submitted to the
 * metadata worker.
 */
package unnamed

import android.util.Log

class RolloutsStateUpdater(val userMetadata: CrashUserMetadata) {
    fun updateRollouts(rolloutsState: RolloutsSnapshot) {
        val assignments = rolloutsState.rolloutAssignments.map { assignment ->
            assignment as RolloutAssignmentData
            val value = assignment.parameterValue
            StoredRolloutAssignment(
                assignment.rolloutId,
                assignment.parameterKey,
                // parameter values are capped at 256 characters
                if (value.length > 256) value.substring(0, 256) else value,
                assignment.variantId,
                assignment.templateVersion
            )
        }
        // Updating and reading back inside one lock keeps the submitted list matching this update.
        synchronized(userMetadata.rolloutAssignmentList) {
            if (userMetadata.rolloutAssignmentList.updateAssignments(assignments)) {
                val current = userMetadata.rolloutAssignmentList.getAssignments()
                userMetadata.worker.submit(MetadataTask(7, userMetadata, current))
            }
        }
        // Level 3 is Log.DEBUG.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Updated Crashlytics Rollout State", null)
        }
    }
}
