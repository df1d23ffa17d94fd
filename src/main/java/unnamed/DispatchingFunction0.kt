/*
 * Bundles many no-argument actions into one function type. kind picks a branch, and owner is cast
 * to the object that branch needs, so each kind must be paired with the matching owner or the cast
 * throws. Branches either return a value (preferences, a URI, arguments, lists, flows) or run side
 * effects and return Unit; kind 3 returns null. Kind 22 and the else branch both cast owner to
 * WalkingWeeksFlows, and every kind above 22 builds the else branch's flow.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import com.miralix.godog.activity.ChoosePictureActivity
import com.miralix.godog.activity.CurrentDogEditActivity
import com.miralix.godog.activity.EditWalkingModeActivity
import com.miralix.godog.activity.FeedbackActivity
import com.miralix.godog.activity.FullScreenLessonVideoActivity
import com.miralix.godog.activity.LessonPackageDiscountActivity
import com.miralix.godog.activity.ResetPasswordActivity
import com.miralix.godog.data.entity.Dog
import com.miralix.godog.data.entity.subcollection.WalkingSession
import com.miralix.godog.view.LessonStepPlayerView
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn

class DispatchingFunction0(val owner: Any?, val kind: Int) : (() -> Any?) {
    override fun invoke(): Any? {
        when (this.kind) {
            0 -> {
                val store = owner as BaseStore
                // store.optionalMap is used as the preferences file name. MODE_PRIVATE keeps the file
                // readable only by this app.
                return BaseStore.context.getSharedPreferences(store.optionalMap as String?, Context.MODE_PRIVATE)
            }
            1 -> return (owner as BottomSheetBase).initialValue()
            // The file name is fixed, so every call points at the same file in the activity's
            // cache directory.
            2 -> return Uri.fromFile(File((owner as ChoosePictureActivity).cacheDir, "dogImage"))
            3 -> {
                (owner as ComponentActivity).reportFullyDrawn()
                return null
            }
            // Returns Unit after the block logs the delete press and passes DeleteDogAction to
            // Coroutines.launch with the activity.
            4 -> return Unit.also {
                val activity = owner as CurrentDogEditActivity
                AnalyticsTracker.logEvent(AnalyticsEvent.dogProfileDeleteDogPressed, ScreenEventLambda(11))
                Coroutines.launch(activity, null, DeleteDogAction(activity, null), 3)
            }
            5 -> {
                val model = (owner as AnnualDiscountFragment).requireArguments().get("KEY_MODEL")
                // A missing KEY_MODEL argument throws NullPointerException with the message a
                // failed non-null cast would give. A value of another type still fails in the cast
                // below.
                if (model == null) {
                    throw NullPointerException("null cannot be cast to non-null type com.miralix.godog.models.discount.DiscountModel")
                }
                return model as DiscountModel
            }
            6 -> return (owner as Dog).allReminders
            7 -> return Unit.also {
                val activity = (owner as EditWalkingModeActivity)
                // finish() only schedules the close, so the edits below still read this activity's
                // session and step.
                activity.finish()
                val session: WalkingSession = activity.walkingSession
                val step: WalkingSession.WalkingStep = activity.walkingStep
                // Removes every step sharing the edited step's id. It then passes the negated
                // activity points to subtract them from the session's dogs; for example, a
                // 30-point step adds -30.
                session.walkingSteps.removeAll { it.id == step.id }
                DogDataManager.addDogsToWalkingSession(session, session.sessionDogsIds, -step.activityPoints)
                DogDataManager.saveSessionForEachDog(session, CaseFunction(8))
                AnalyticsTracker.logEvent(AnalyticsEvent.walkingStepsEditingDeletePressed, ScreenEventLambda(17))
            }
            8 -> return Unit.also {
                val model = owner as EmptyRemindersModel
                AnalyticsTracker.logEvent(AnalyticsEvent.newHealthViewHistoryPressed)
                // onShowHistory is nullable; when it is unset, the event is still logged but
                // nothing else happens.
                model.onShowHistory?.invoke()
            }
            // !! throws NullPointerException when the launching intent has no productId extra.
            9 -> return (owner as FeedbackActivity).getIntent().getStringExtra("productId")!!
            // Throws if KEY_INPUT_DATA is absent, and throws ClassCastException if it holds
            // another Parcelable type.
            10 -> return (owner as Fragment).requireArguments().getParcelable<Parcelable>("KEY_INPUT_DATA")!! as InputData
            11 -> return Unit.also {
                (owner as ReminderDialog2).setDismissAction {}
            }
            12 -> {
                val content = owner as ContentItem
                val builder = ContentBuilder()
                // buildContent fills the builder before buildModels runs with content as its
                // receiver. The builder's items are then cast and returned.
                content.buildContent(builder)
                with(content) { builder.buildModels() }
                return builder.items as ArrayList<*>
            }
            13 -> return Unit.also { (owner as LessonPackageDiscountActivity).finish() }
            14 -> return Unit.also {
                val fragment = (owner as LessonStepFragment)
                val context = fragment.requireContext()
                val intent = Intent(context, FullScreenLessonVideoActivity::class.java)
                intent.putExtra("video", fragment.videoUrl)
                intent.putExtra("start", fragment.startTime)
                intent.putExtra("end", fragment.endTime)
                ActivityStarter.start(fragment, intent)
            }
            15 -> return Unit.also {
                val view = owner as LessonStepPlayerView
                // Any failure, including a missing player, is logged and swallowed so
                // this call still returns normally.
                try {
                    // Seek within the current item with an unset position, then resume playback
                    val player = view.playerView.player!!
                    player.seekTo(player.currentMediaItemIndex, -9223372036854775807L)
                    player.playWhenReady = true
                } catch (e: Exception) {
                    ErrorLogger.log()
                }
            }
            16 -> return Unit.also {
                val fragment = owner as LessonPagerFragment
                // The source is replaced before the notify call below, so the pager redraws from
                // the new content.
                fragment.adapter.source = fragment.currentContent()
                // Notify the pager and its observers that the data set has changed
                fragment.adapter.notifyDataSetChanged()
            }
            17 -> return Unit.also {
                val spotlight = (owner as SpotlightHolder).value as SpotlightSession?
                if (spotlight != null && !spotlight.finished) {
                    spotlight.finished = true
                    spotlight.stepper.finish()
                }
            }
            18 -> return Unit.also {
                (owner as ResetPasswordActivity).onBackPressed()
                (owner as ResetPasswordActivity).finish()
            }
            19 -> return Unit.also {
                (owner as AddWalkingSessionDialog).permissions.request(Permission.LOCATION, null)
            }
            20 -> return Unit.also {
                val fragment = owner as SettingsFragment
                AnalyticsTracker.logEvent(AnalyticsEvent.settingsSignOutPressed)
                // The press is logged before the coroutine starts. Inside one lifecycle-bound
                // coroutine, sign-out completes before the anonymous-account check runs.
                Coroutines.launchInLifecycle(fragment) {
                    authManager.signOut()
                    checkAnonymousAccounts(fragment, true)
                }
            }
            21 -> {
                val context = (owner as EditWalkingFragment).requireContext()
                // Returns four labels in a fixed order: morning, day, evening, night, so list
                // positions follow that order.
                return arrayOf(
                    DurationFormatter.Morning.label(context),
                    DurationFormatter.Day.label(context),
                    DurationFormatter.Evening.label(context),
                    DurationFormatter.Night.label(context)).asList()
            }
            22 -> {
                val holder = owner as WalkingWeeksFlows
                // Recomputes the weeks whenever either flow emits, once both have emitted at least
                // once.
                return combine(holder.first, holder.second) { sessions, dog -> holder.weeks(sessions, dog) }
            }
            else -> {
                val holder = owner as WalkingWeeksFlows
                val source = holder.source.value
                val selectedDay = holder.selectedDay.value
                // source and selectedDay hold flows, which are combined with DogPipelineLambda
                // kind 3. flowOn moves the upstream combining work onto Dispatchers.Default.
                return combine(source, selectedDay, DogPipelineLambda(3, null, 3)).flowOn(Dispatchers.Default)
            }
        }
    }
}
