/*
 * Routes click events from many screens through one View.OnClickListener, where the constructor's
 * kind picks a branch and that branch casts target and payload to the types it expects before
 * acting. Some branches only forward the click: to performClick on a binding field, a stored
 * callback, a FastAdapter hook or a wrapped listener. Others do the work themselves: they
 * navigate, send results, log analytics or show dialogs. Kinds 11 and 12 run in sequence: 11 opens
 * a time picker and registers a new kind-12 dispatcher on its positive button, and that dispatcher
 * writes the chosen time back into the same view. Any kind outside 0 to 15 falls to the
 * welcome-screen branch.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.GenericItem
import com.mikepenz.fastadapter.listeners.ClickEventHook
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import com.google.android.material.timepicker.MaterialTimePicker
import com.miralix.godog.activity.CreateDogActivity
import com.miralix.godog.activity.CreateReminderActivity
import com.miralix.godog.activity.IntroductionActivity
import com.miralix.godog.activity.ReminderActivity
import com.miralix.godog.activity.SubscriptionActivity
import com.miralix.godog.activity.WelcomeActivity
import com.miralix.godog.view.ReminderDateTimePicker
import com.miralix.godog.view.ReminderRepetitionView
import com.miralix.godog.view.walking.WeeksProgressView
import com.miralix.godog.view.walking.edit.DateTimePickerView
import com.miralix.godog.view.walking.edit.SetStartWalkingTimeView
import com.miralix.godog.view.walking.edit.SetWalkingDurationView
import com.miralix.godog.view.walking.profile.DayProgressInfoView
import com.mikepenz.fastadapter.R
import java.time.Instant
import kotlin.NoWhenBranchMatchedException

// One listener class shared by several views; kind selects the action.
class ClickDispatcher(
    val kind: Int,
    val target: Any,
    val payload: Any
) : View.OnClickListener {
    /**
     * Each branch casts target and payload unchecked, so a dispatcher built with a kind whose
     * expected types don't match fails with ClassCastException on its first click.
     */
    override fun onClick(v: View) {
        when (kind) {
            0 -> { target as InfoTabsBinding; payload as InfoTabsFragment
                // The current page index picks a TabKind, and only ordinals 0 and 1 are handled,
                // so any further tab would throw NoWhenBranchMatchedException.
                val clicksName = when (TabKind.values()[target.fcawtViewPager.currentItem].ordinal) {
                    0 -> ScreenName.screenClicker
                    1 -> ScreenName.screenWhistle
                    else -> throw NoWhenBranchMatchedException()
                }
                val context = payload.context
                // The fragment's context is null once it is detached, and in that case the click
                // does nothing.
                if (context != null) {
                    context.showScreenDialog(clicksName, payload.childFragmentManager)
                }
            }
            1 -> { target as CreateReminderActivity; payload as ReminderInput
                val eventType = payload.eventType
                val model = target.reminderModel
                // A blank typed name falls back to the entry selected in the name list, so a name
                // chosen from the list is still saved.
                val nameModel = if (model.eventName.isBlank())
                    model.eventNameAdapterModel.getItemByPosition(model.selectedEventNamePosition)
                else model.eventName

                val reminderData = ReminderData(
                    model.id,
                    model.type,
                    model.eventNameAdapterModel,
                    model.repeatType,
                    nameModel,
                    model.mainDate,
                    model.reminderSet,
                    model.reminderTime
                )
                Navigator.sendResult(target, SaveReminderAction(eventType, reminderData))

                // The logged event follows the payload's event type: ordinal 0 is a reminder save
                // and 1 an event save, while any other value throws.
                AnalyticsTracker.instance.trackEvent(
                    when (payload.eventType.ordinal) {
                        0 -> AnalyticsEvent.reminderCreatingSavePressed
                        1 -> AnalyticsEvent.eventCreatingSavePressed
                        else -> throw NoWhenBranchMatchedException()
                    },
                    AnalyticsParamsLambda(6, target.reminderModel, payload)
                )
            }
            // The click is forwarded to the binding's date field, so the date field's own click
            // handling runs.
            2 -> { target as DateTimePickerView; (payload as DateTimePickerBinding).vrdtpDateClick.performClick() }
            3 -> { target as DayProgressInfoView; payload as (WalkingDay) -> Unit
                // The day comes from the view's tag, and a view with no WalkingDay tag ignores the
                // click.
                val day = target.tag as? WalkingDay
                if (day != null) {
                    payload.invoke(day)
                }
            }
            4 -> {
                val holder = target as RecyclerView.ViewHolder
                payload as ClickEventHook<GenericItem>
                // FastAdapter keeps the adapter and the item as view tags. If either tag is
                // missing, or the holder has no adapter position (-1), the hook is not called.
                val adapter = holder.itemView.getTag(R.id.fastadapter_item_adapter) as? FastAdapter<GenericItem>
                if (adapter != null) {
                    val position = adapter.getHolderAdapterPosition(holder)
                    if (position != -1) {
                        val item = holder.itemView.getTag(R.id.fastadapter_item) as? GenericItem
                        if (item != null) {
                            payload.onClick(v, position, adapter, item)
                        }
                    }
                }
            }
            5 -> { target as IntroductionBinding; payload as IntroductionActivity
                // arrowScroll returns false when the pager can't move right, that is on the last
                // page. Only then is the introduction marked passed with a timestamp, the welcome
                // screen started and this activity finished.
                if (!target.aiViewPager.arrowScroll(View.FOCUS_RIGHT)) {
                    LocaleProvider.introductionPassed = true
                    LocaleProvider.introductionPassedAt = Instant.now()
                    val intent = Intent(payload, WelcomeActivity::class.java)
                    AsyncResultMapper.start(payload, intent)
                    payload.finish()
                }
            }
            6 -> (target as ChipListAdapter).model.onChapterClick(payload as Chapter)
            7 -> { target as RateAppDialog; payload as DialogRateAppMessageBinding
                AnalyticsTracker.instance.trackEvent(
                    AnalyticsEvent.rateMessageSendPressed,
                    { it.putString(EventParam.rateMessage, payload.dramMessage.text.toString()) }
                )
                target.closeWith(null)
            }
            8 -> { target as ReminderInput; payload as ReminderActivity
                val reminder = target.reminder
                if (reminder != null) {
                    // Reminders that repeat and are not history open an options dialog to choose
                    // which occurrences to delete. History entries and one-off reminders are
                    // deleted directly as a single event.
                    if (!reminder.isHistory && reminder.repetitionTypeEnum != RepetitionType.NEVER) {
                        val message = payload.getString(com.miralix.godog.R.string.you_deleting_event)
                        val options = ReminderDialogAction.values().toList()
                        val dialog = OptionsDialog(
                            message,
                            options,
                            ReminderActionLambda(payload, reminder, target, 7)
                        )
                        dialog.show(payload.supportFragmentManager, null)
                    } else {
                        DogDataManager.deleteReminder(reminder, ReminderDialogAction.ONLY_THIS_EVENT)
                        // The removal result carries the event type read from this activity's own
                        // input.
                        val eventType = (Navigator.getInput(payload) as ReminderInput).eventType
                        Navigator.sendResult(payload, RemoveSectionAction(eventType))
                    }
                }
            }
            9 -> { target as ReminderDateTimePicker; (payload as VReminderDateTimePickerBinding).vrdtpDateClick.performClick() }
            10 -> { target as ReminderRepetitionView; payload as Context
                // Repetition choice depends on the premium state: premium users get the repetition
                // picker, and others are sent to the subscription screen tagged with the
                // repeat-reminder flow and this screen name.
                if ((BillingManager.purchaseStateFlow.value as PurchaseState).isPremium) {
                    val dialog = RepetitionPickerDialog(target.type, SwitchedLambda(target, 7))
                    // findActivity!! throws if the view is not inside an activity.
                    dialog.show(ViewUtils.findActivity(target)!!.supportFragmentManager, null)
                } else {
                    val activity = ViewUtils.findActivity(target) as? BaseActivity
                    if (activity != null) {
                        payload.startActivity(
                            SubscriptionActivity.createSubscriptionIntent(
                                activity, OnboardingFlow.repeatReminder,
                                ScreenName.healthEventDetailsScreen
                            )
                        )
                    }
                }
            }
            11 -> { target as SetStartWalkingTimeView; payload as FragmentManager

                val time = target.timeSelection
                // Converts the 12-hour selection to the 24-hour value the picker takes: 12 AM
                // becomes 0, other AM hours stay as they are, 12 PM stays 12, and 3 PM becomes 15.
                val h = when {
                    time.section == TimeOfDaySection.AM -> if (time.hour == 12) 0 else time.hour
                    time.hour == 12 -> 12
                    else -> time.hour + 12
                }

                val dpd = MaterialTimePicker.Builder()
                    .setHour(h)
                    .setMinute(time.minute)
                    .build()
                // The positive button gets a kind-12 dispatcher that holds this view and this
                // picker, and it copies the picked time back when confirmed.
                dpd.addOnPositiveButtonClickListener(ClickDispatcher(12, target, dpd))
                dpd.show(payload, "picker")
            }
            12 -> { target as SetStartWalkingTimeView; payload as MaterialTimePicker
                target.timeSelection.setHourOfDay(payload.hour)
                val minute = payload.minute
                val time = target.timeSelection
                // Negative minutes are clamped to 0 before the time is written to the field.
                time.minute = if (minute < 0) 0 else if (minute > 60) 59 else minute
                val binding = target.binding
                binding.setWalkingStartTimeField.setText(time.toString())
                payload.dismiss()
                binding.dayTimeSelectionView.setSection(time.section as TimeOfDaySection)
                target.onChangeBeginningTime?.invoke(time.toTime())
            }
            13 -> { target as SetWalkingDurationView; payload as FragmentManager
                val durationSeconds = target.duration
                val durationAdapter = CommonUtils.createListAdapter(SwitchedLambda(target, 15))
                val dialog = ChooseTimeDialog()
                val bundle = Bundle()
                bundle.putParcelable("ChooseDateDialog", durationAdapter)
                // Splits the stored seconds into hours, minutes and seconds for the dialog: 5430
                // becomes 1 h, 30 min, 30 s.
                bundle.putInt("KEY_HOUR", (durationSeconds / 3600).toInt())
                bundle.putInt("KEY_MINUTES", ((durationSeconds % 3600) / 60).toInt())
                bundle.putInt("KEY_SECONDS", (durationSeconds % 60).toInt())
                dialog.arguments = bundle
                // The adapter and the dialog listener each get their own SwitchedLambda of kind
                // 15, both bound to this view.
                dialog.listener = SwitchedLambda(target, 15)
                dialog.show(payload, null)
            }
            14 -> {
                val bar = target as Snackbar
                (payload as View.OnClickListener).onClick(v)
                bar.dismiss()
            }
            15 -> { target as WeeksProgressView; payload as WalkingDay
                val listener = target.onDayClick
                listener?.invoke(payload)
            }
            else -> { target as WelcomeActivity; payload as ActivityWelcomeBinding
                // Users who have never signed in start the new-dog onboarding flow, while
                // signed-in users go through the sign-in button's own click handler.
                if (!LocaleProvider.wasSignedIn) {
                    AnalyticsTracker.logEvent(AnalyticsEvent.welcomeGetStartedPressed)
                    val intent = Intent(target, CreateDogActivity::class.java)
                    intent.putExtra("DOG_FLOW", DogFlow.onboardingNewDog)
                    AsyncResultMapper.start(target, intent)
                } else {
                    payload.awSignInButton.callOnClick()
                }
            }
        }
    }
}

/**
 * Another name for ClickDispatcher, with no behaviour of its own.
 */
typealias OptionClickListener = ClickDispatcher
