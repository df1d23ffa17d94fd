/*
 * Packs four unrelated callbacks into one Function1 selected by kind, where first and second carry
 * captured values that each branch casts back to its expected types. Kinds 0 and 2 fill an
 * AnalyticsLogger, kind 1 shows a one-time dialog, and any other kind stores a loaded user and
 * completes a job. A kind paired with the wrong payload fails with ClassCastException at the
 * casts.
 */
package unnamed

import com.miralix.godog.R
import com.miralix.godog.activity.SubscriptionActivity
import com.miralix.godog.data.entity.User
import com.miralix.godog.data.entity.subcollection.WalkingSession

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CompletableJob

class EventLambda(val kind:Int, val first:Any?, val second:Any?):Function1<Any?,Any?>{
  override fun invoke(value: Any?): Any? {
    when(kind){
      0 -> {
        val p = value as AnalyticsLogger
        val userSubscriptionStatus = first as PurchaseState
        val activity = second as SubscriptionActivity
        val hasHealth = userSubscriptionStatus.health
        val hasLessons = userSubscriptionStatus.lessons
        // the offered subscription is the one the user does not have yet
        val subscriptionType = if (!hasHealth && !hasLessons) {
          SubscriptionType.fullAccess
        } else if (!hasHealth) {
          SubscriptionType.health
        } else if (!hasLessons) {
          SubscriptionType.lessons
        } else {
          // When the user has both health and lessons, no subscriptionType parameter is logged.
          null
        }
        if(subscriptionType != null) p.putEnumValue(EventParam.subscriptionType, subscriptionType)
        activity.sourceScreenName?.let { p.logScreenView(it) }
        p.putString(EventParam.subscriptionTrigger, activity.trigger.name)
      }
      1 -> {
        val event = value as SubscriptionEvent
        val isDialogShow = first as Ref.BooleanRef
        val context = second as BaseActivity
        // The shared BooleanRef is set before the dialog is shown, so repeated events holding the
        // same ref show the dialog at most once.
        if (event.shouldShowDialog && !isDialogShow.element) {
          isDialogShow.element = true
          context.showAlertDialog(context.getString(R.string.congratulations), context.getString(R.string.subscribed_on_go_dog_premium), context.getString(android.R.string.ok), null, null)
        }
      }
      2 -> {
        val p = value as AnalyticsLogger
        val session = first as WalkingSession
        val fragment = second as EditWalkingFragment
        p.putBoolean(EventParam.confirmed, true)
        p.putLong(EventParam.walkingDuration, session.duration)
        p.putString(
          EventParam.toilet,
          when {
            // Both flags give pee&poo; for example, pee true and poo false gives pee.
            session.poo && session.pee -> "pee&poo"
            session.pee -> "pee"
            session.poo -> "poo"
            else -> "none"
          }
        )
        p.putString(EventParam.walkingName, SharedUtils.sessionTitle(session, fragment.requireContext()))
        val typeOfWalking = RealtimeType.fromCode(session.wasCreatedInRealTimeTypeCode).analyticsName
        // Codes with no analyticsName leave typeOfWalking out rather than logging null.
        if (typeOfWalking != null) {
          p.putString(EventParam.typeOfWalking, typeOfWalking)
        }
        // The !! throws if the fragment's arguments lack PARENT_WIDGET_TYPE_ID.
        p.putString(EventParam.trigger, fragment.requireArguments().getString("PARENT_WIDGET_TYPE_ID")!!)
        if (fragment.isSaving) {
          p.putString(EventParam.timeStart, "changed")
        } else {
          p.putString(EventParam.timeStart, "noChanges")
        }
      }
      else ->{
        // This branch runs for every kind other than 0, 1 and 2; user may be null.
        val user = value as User?
        val dialog = first as WalkingStartDialogFragment
        val userJob = second as CompletableJob
        dialog.user = user
        // The user is assigned before the job completes, so anything waiting on userJob finds
        // dialog.user already set.
        userJob.complete()
      }
    }
    // Every branch falls through to Unit, so callers get no result.
    return Unit
  }
}
