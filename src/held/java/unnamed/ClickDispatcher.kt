package unnamed

import androidx.appcompat.app.AlertDialog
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
     * Each kind expects a fixed pair of target and payload types; a mismatched pair fails its cast
     * with ClassCastException.
     */
    override fun onClick(v: View) {
        when (kind) {
            0 -> { target as InfoTabsBinding; payload as InfoTabsFragment
                // Only TabKind ordinals 0 and 1 map to a screen; any other tab throws.
                val clicksName = when (TabKind.values()[target.fcawtViewPager.currentItem].ordinal) {
                    0 -> ScreenName.screenClicker
                    1 -> ScreenName.screenWhistle
                    else -> throw NoWhenBranchMatchedException()
                }
                val context = payload.context
                // A detached fragment has no context, so the dialog is skipped.
                if (context != null) {
                    context.showScreenDialog(clicksName, payload.childFragmentManager)
                }
            }
            1 -> { target as CreateReminderActivity; payload as ReminderInput
                // The activity now builds, saves and tracks the reminder itself behind its action
                // button, so the click is handed to that button.
                target.findViewById<View>(com.miralix.godog.R.id.createActionButton).performClick()
            }
            2 -> { target as DateTimePickerView; (payload as DateTimePickerBinding).vrdtpDateClick.performClick() }
            3 -> { target as DayProgressInfoView; payload as (WalkingDay) -> Unit
                // The view keeps its day in its tag.
                (target.tag as? WalkingDay)?.let(payload)
            }
            4 -> {
                val holder = target as RecyclerView.ViewHolder
                payload as ClickEventHook<GenericItem>
                // Each step returns quietly when its tag is missing or the holder has no position
                // (-1), so a click during rebinding does nothing.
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
                // arrowScroll returns false when it cannot move right, i.e. on the last page; only
                // then is the introduction marked as passed.
                if (!target.aiViewPager.arrowScroll(View.FOCUS_RIGHT)) {
                    LocaleProvider.introductionPassed = true
                    LocaleProvider.introductionPassedAt = Instant.now()
                    val intent = Intent(payload, WelcomeActivity::class.java)
                    payload.startActivity(intent)
                    // The introduction is finished so Back does not return to it.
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
                    // A repeating reminder that is not history asks which occurrences to delete;
                    // otherwise only this event is deleted.
                    if (!reminder.isHistory && reminder.repetitionTypeEnum != RepetitionType.NEVER) {
                        val message = payload.getString(com.miralix.godog.R.string.you_deleting_event)
                        val options = ReminderDialogAction.values().toList()
                        val onChosen = ReminderActionLambda(payload, reminder, target, 7)
                        AlertDialog.Builder(payload).setTitle(message)
                            .setItems(options.map { it.getText(payload) }.toTypedArray()) { _, i -> onChosen(options[i]) }
                            .show()
                    } else {
                        DogDataManager.deleteReminder(reminder, ReminderDialogAction.ONLY_THIS_EVENT)
                        // The event type comes from the activity's own input, not from the target.
                        val eventType = (Navigator.getInput(payload) as ReminderInput).eventType
                        Navigator.sendResult(payload, RemoveSectionAction(eventType))
                    }
                }
            }
            9 -> { target as ReminderDateTimePicker; (payload as VReminderDateTimePickerBinding).vrdtpDateClick.performClick() }
            10 -> { target as ReminderRepetitionView; payload as Context
                // The view runs its own premium check, picker and subscription screen on click.
                target.performClick()
            }
            11 -> { target as SetStartWalkingTimeView; payload as FragmentManager
                // The view opens its own time picker from its time field once the action is set.
                target.setChangeTimeAction(payload)
                target.findViewById<View>(com.miralix.godog.R.id.setWalkingStartTimeField).performClick()
            }
            12 -> { target as SetStartWalkingTimeView; payload as MaterialTimePicker
                // The picker gives the hour as 0 to 23.
                val minute = payload.minute
                target.setLastBeginningTime(target.beginningTime.withHour(payload.hour)
                    .withMinute(if (minute < 0) 0 else if (minute > 60) 59 else minute))
                payload.dismiss()
                target.onChangeBeginningTime?.invoke(target.beginningTime)
            }
            13 -> { target as SetWalkingDurationView; payload as FragmentManager
                // The view opens its own duration dialog from its field once the action is set.
                target.setChangeDurationAction(payload)
                target.findViewById<View>(com.miralix.godog.R.id.setWalkingDurationField).performClick()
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
                // Any kind not handled above ends up here. A user who was never signed in starts
                // the new-dog onboarding; anyone else goes through the sign-in button.
                if (!LocaleProvider.wasSignedIn) {
                    AnalyticsTracker.logEvent(AnalyticsEvent.welcomeGetStartedPressed)
                    val intent = Intent(target, CreateDogActivity::class.java)
                    intent.putExtra("DOG_FLOW", DogFlow.onboardingNewDog)
                    target.startActivity(intent)
                } else {
                    payload.awSignInButton.callOnClick()
                }
            }
        }
    }
}
