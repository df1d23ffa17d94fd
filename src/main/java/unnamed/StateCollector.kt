/*
 * Sends each emitted flow value to the handler that type selects, casting the receiver and the
 * value to what that branch expects; a mismatched receiver or value fails at the cast with a
 * ClassCastException. Several branches run a screen's target action and cancel it once a purchase
 * state is subscribed, others update views, and some adapt flows by forwarding to a channel, a
 * downstream collector or a holder. The file-level suppression gives access to the coroutine
 * library's internal AbortFlowException and NULL.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.core.view.children

import com.miralix.godog.R
import com.miralix.godog.activity.BuyLessonsActivity
import com.miralix.godog.data.entity.Dog
import com.miralix.godog.data.entity.DogBreed
import com.miralix.godog.data.entity.subcollection.WalkingSession
import com.miralix.godog.view.AfterOnBoardingTimerView
import com.miralix.godog.view.EnhancedBottomNavigationView
import com.miralix.godog.view.HealthDiaryView
import com.miralix.godog.view.ReminderRepetitionView
import com.miralix.godog.view.SubscribedBudgeView
import com.miralix.godog.view.walking.DogWalkingDurationAdviceView

import java.time.LocalDate
import java.time.ZoneId

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.flow.internal.NULL

/**
 * The receiver is the object every branch acts on; type is fixed for the collector's life and
 * picks one branch.
 */
internal class StateCollector(
    val receiver: Any,
    val type: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when(type){
            0 -> {
                // Type 0: a subscribed state makes the screen perform its target action with
                // callback 0 and then call cancel(); an unsubscribed state does nothing.
                value as PurchaseState
                val loadedState = value
                if (loadedState.isSubscribed) {
                    with(receiver as SubscriptionOfferScreen) {
                        TargetAction(target, TargetCallback(0)).perform(null)
                        cancel()
                    }
                }
            }
            1 -> {
                value as Long
                val receiver = receiver as AfterOnBoardingTimerView
                // Type 1: the value is the remaining seconds, narrowed to Int before formatting.
                val timerString = CommonUtils.timerStringFromSeconds(value.toInt())
                receiver.binding.timerString.text = timerString
                // Zero or below marks time as over and invokes the optional callback on every such
                // emission, not only the first.
                if (value <= 0) {
                    receiver.timeIsOver = true
                    receiver.onTimeIsOver?.invoke()
                }
            }
            2 -> {
                value as PurchaseState
                // Type 2 repeats the type 0 check with callback 4; type 4 uses callback 5, and
                // type 17 uses a TargetHandler with 12.
                with(receiver as ActivityLauncher) {
                    val loadedState = value
                    if (loadedState.isSubscribed) {
                        TargetAction(target, TargetCallback(4)).perform(null)
                        cancel()
                    }
                }
            }
            3 -> {
                value as Boolean
                // Type 3: only true sends a result with fromFragment set to true and finishes the
                // activity; false is ignored.
                if (value) {
                    val receiver = receiver as BuyLessonsActivity
                    CommonUtils.sendParcelable(receiver.resultReceiver, BuyLessonsReceiver(fromFragment = value))
                    receiver.finish()
                }
            }
            4 -> {
                value as PurchaseState
                with(receiver as ReminderDialog) {
                    val loadedState = value
                    if (loadedState.isSubscribed) {
                        TargetAction(target, TargetCallback(5)).perform(null)
                        cancel()
                    }
                }
            }
            5 -> {
                value as Dog
                val receiver = receiver as WalkingRecommendationsFragment
                // Type 5: the dog is stored in the scope first, then the view update runs on the
                // main dispatcher while emit suspends.
                receiver.scope.setDog(value)
                withContext(Dispatchers.Main, DogUpdateCoroutine(receiver.bind, value, receiver))
            }
            6 -> {
                value as Dog
                val receiver = receiver as DogWalkingDurationAdviceView
                // Type 6: the dog's name fills the intro's format string, then the advice view
                // receives the whole dog.
                receiver.binding.adviceWalkingDurationIntro.text =  String.format(receiver.context.getString(R.string.walking_duration_advice_Intro), value.name)
                receiver.binding.walkingAdviceView.setDogParams(value)
            }
            7 -> {
                value as Dog
                val receiver = receiver as EnhancedBottomNavigationView
                // Type 7: if loading the avatar URL throws, an empty string is loaded instead.
                try {
                    val dogAvatar = receiver.actionBinding.dogAvatar
                    dogAvatar.loadUrlInto(value.avatarURL)
                } catch (e: Exception) {
                    val dogAvatar = receiver.actionBinding.dogAvatar
                    dogAvatar.loadUrlInto("")
                }
            }
            8 -> {
                value as DogBreed
                val receiver = receiver as BreedSelectFragment
                // Type 8: the selection is stored before onBreedSelected is called with false.
                receiver.selectedBreed = value
                receiver.onBreedSelected(value, false)
            }
            9 -> {
                // Type 9 hands the raw, uncast value to the holder.
                with(receiver as DialogHolder) {
                    handle(value)
                }
            }
            // Type 10: send suspends while the channel has no room, so the upstream collector
            // waits.
            10 -> {
                // Null values are sent as a placeholder, since the channel does not accept null.
                (receiver as ProducerScope<Any>).channel.send(value ?: NULL)
            }
            // Type 11 keeps the first value only: it is stored in the holder, then
            // AbortFlowException tagged with this collector stops the flow.
            11 -> {
                (receiver as SpotlightHolder).value = value
                throw AbortFlowException(this)
            }
            12 -> {
                val receiver = receiver as DispatchingEmitter
                // Type 12: emit returns only after the downstream collector has handled the value
                // on the receiver's dispatcher.
                withContext(receiver.dispatcher) { receiver.downstream.emit(value) }
            }
            13 -> {
                value as ResetSuccess
                val receiver = receiver as HealthDiaryView
                // Type 13: today's date is read once, so every session is compared to the same day
                // in the system time zone.
                val date = LocalDate.now()
                receiver.binding.vhdWalkingView.todayWalkingCount = (
                    (value.data as Collection<WalkingSession>).filter { it.startTimeInJavaTime.atZone(ZoneId.systemDefault()).toLocalDate() == date }.size
                )
            }
            14 -> {
                // A null breed is allowed and passes an empty document id on: no breed is checked.
                value as DogBreed?
                val receiver = receiver as BreedPickerViewModel

                // The function built from the receiver and id is invoked at once with the
                // main-dispatcher scope.
                withContext(Dispatchers.Main) { dogBreedListCoroutine(receiver, value?.documentId.orEmpty())(this) }
            }
            15 -> {
                value as Boolean
                with(receiver as ReminderRepetitionView) {
                    // Type 15: true makes every child opaque and hides the subtitle; false dims
                    // them to 0.7 and shows it.
                    for (child in children) {
                        child.alpha = if (value) 1f else 0.7f
                    }
                    ViewUtils.setVisible(binding.vrrSubTitle, !value)
                }
            }
            // Type 16: the theme, possibly null, replaces the cached value.
            16 -> {
                (receiver as DataStoreRepository).cachedTheme.set(value as AppTheme?)
            }
            17 -> {
                value as PurchaseState
                with(receiver as PremiumOfferScreen) {
                    val loadedState = value
                    if (loadedState.isSubscribed) {
                        TargetAction(target, TargetHandler(12)).perform(null)
                        cancel()
                    }
                }
            }
            18 -> {
                value as PurchaseState
                // The badge is visible for any paid state; a trial counts as subscribed.
                ViewUtils.setVisible(
                    receiver as SubscribedBudgeView,
                    value.isSubscribed
                )
            }
            else -> {
                // Every type outside 0 to 18 expects the weeks of a WalkingFragment's strip.
                value as List<WeekItem>

                val weeksProgressView = (receiver as WalkingFragmentBinding).weeksProgressView
                // The weeks strip receives the new list on the main dispatcher.
                withContext(Dispatchers.Main, UpdateWeeksSuspendLambda(weeksProgressView.weeksView, value, null))
            }
        }
    }
}
