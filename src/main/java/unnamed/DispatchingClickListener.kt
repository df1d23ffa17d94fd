/*
 * Runs one of many click actions, chosen by the integer type given at construction, on an owner
 * that each branch casts to the class it expects. Each listener instance is tied to one owner and
 * one type. If the two do not match, the cast throws ClassCastException on the first click rather
 * than at construction. Several branches record analytics through AnalyticsTracker along with the
 * action. Any type outside 0 through 28, negative values included, falls through to the
 * ReminderDetailsActivity back action.
 */
package unnamed

import android.content.Intent
import android.text.method.PasswordTransformationMethod
import android.view.View
import com.miralix.godog.activity.MainActivity
import com.miralix.godog.view.ExpandableTextView
import com.miralix.godog.view.MultipleClickListenerButton
import com.miralix.godog.view.health.EmptyRemindersView

/**
 * The owner must be an instance of the class that the branch for the given type casts to; nothing
 * checks this pairing until a click arrives.
 */
class DispatchingClickListener(val owner: Any, val type: Int) : View.OnClickListener {

    override fun onClick(v: android.view.View) {
        when (type) {
            0 -> (owner as androidx.fragment.app.FragmentActivity).onBackPressed()
            1 -> (owner as androidx.fragment.app.DialogFragment).dismiss()
            2 -> (owner as BaseToolbarActivity<*>).onBackPressed()
            3 -> {
                val source = owner as ActivityBuyLessonsBinding
                // The press is tracked first, so the event is already recorded when the
                // subscription layout continues the purchase.
                AnalyticsTracker.trackEvent(
                    AnalyticsEvent.purchaseLessonsPackageSubscribePressed,
                    ScreenEventLambda(2)
                )
                source.ablSubscription.continuePurchase()
            }
            4 -> {
                val source = owner as com.miralix.godog.view.ChangeLessonProgressButton
                // With no lesson set, the click does nothing; the later !! depends on this check.
                if (source.lesson != null) {
                    AnalyticsTracker.trackEvent(
                        AnalyticsEvent.lessonDetailsStatusPressed,
                        SwitchLambda(source, 8)
                    )
                    val lesson = source.lesson!!
                    LessonLogDialog(lesson)
                        .show(ViewUtils.findActivity(source)!!.supportFragmentManager, null)
                }
            }
            5 -> {
                val source = owner as com.google.android.material.textfield.TextInputLayout
                // If the layout has no EditText, the click is ignored; otherwise the text is
                // emptied and the end icon is refreshed to match the empty field.
                source.editText?.let {
                    it.text?.clear()
                    source.refreshEndIconDrawableState()
                }
            }
            6 -> (owner as ClickerTipDialog).dismiss()
            7 -> {
                val source = owner as ClickerActivity
                // Rewinding before start makes each tap replay the sound from the beginning, even
                // while the previous playback is still running.
                source.mediaPlayer.seekTo(0)
                AnalyticsTracker.trackEvent(AnalyticsEvent.clickerPressed, ScreenEventLambda(7))
                // The shared tap total grows by one per tap and is sent as a string property; for
                // example, a count of 4 becomes 5 and is sent as "5".
                TapCounterHolder.clickerTapCount = TapCounterHolder.clickerTapCount + 1
                AnalyticsTracker.setProperty(
                    AnalyticsProperty.numberOfClickerTaps,
                    TapCounterHolder.clickerTapCount.toString()
                )
                source.mediaPlayer.start()
            }
            8 -> {
                (owner as com.miralix.godog.activity.DailyRecommendationsActivity).finish()
            }
            9 -> (owner as PromptSheet).onPrimaryClick()
            10 -> {
                val source = owner as AnnualDiscountFragment
                Coroutines.launch(
                    source,
                    ShowOnActivityCoroutine(source, null)
                )
            }
            11 -> {
                (owner as OptionsPanel).onOptionClick()
            }
            12 -> {
                (owner as EmptyRemindersView).showHistoryOnClick?.invoke()
            }
            13 -> {
                // After this cast, owner is smart-cast, so the collapse and expand calls need no
                // further cast.
                if ((owner as ExpandableTextView).expandState.expanded) {
                    owner.collapse(false)
                } else {
                    owner.expand(false)
                }
            }
            14 -> {
                val source = owner as com.miralix.godog.activity.ForceUpdateActivity
                AnalyticsTracker.logEvent(AnalyticsEvent.updateAppButtonPressed)
                source.openPlayStore(false)
            }
            15 -> {
                val source = owner as PremiumFragment
                source.complete(source.onButtonClicked)
            }
            16 -> {
                val source = owner as RateThanksDialog
                source.onButtonClicked.invoke()
                source.complete(null)
            }
            17 -> {
                val source = owner as com.miralix.godog.activity.HealthFirstEnterActivity
                // -1 is Activity.RESULT_OK, so the caller gets a success result before this
                // activity finishes.
                source.setResult(-1)
                source.finish()
            }
            18 -> {
                // Because of the safe cast, a parent that is not a HealthSectionFragment gets no
                // add call, but the analytics event is still logged.
                val parentFragment = (owner as EventsListFragment).parentFragment
                (parentFragment as? HealthSectionFragment)?.onAddButtonClicked()
                AnalyticsTracker.logEvent(AnalyticsEvent.eventsListAddEventPressed)
            }
            19 -> {
                val source = owner as RemindersListFragment
                // Same flow as type 18, for the reminders list; it logs the same events-list event
                // name.
                val parentFragment = source.parentFragment
                (parentFragment as? HealthSectionFragment)?.onAddButtonClicked()
                AnalyticsTracker.logEvent(AnalyticsEvent.eventsListAddEventPressed)
            }
            20 -> {
                (owner as IntroductionBinding).aiViewPager.arrowScroll(View.FOCUS_LEFT)
            }
            21 -> {
                val source = owner as com.miralix.godog.activity.LessonArticleActivity
                source.addFlagsAndLaunch(Intent(source, MainActivity::class.java), true)
            }
            22 -> {
                (owner as com.miralix.godog.activity.LessonPackageDiscountActivity).onBackPressed()
            }
            23 -> {
                // This button has no action yet: the tap fails as it always did.
                throw NullPointerException()
            }
            24 -> {
                // Passes the same clicked view to every listener of the button, in list order; if
                // one throws, the rest are not called.
                for (i in (owner as MultipleClickListenerButton).listeners) {
                    i.onClick(v)
                }
            }
            25 -> {
                val source = owner as com.google.android.material.textfield.TextInputLayout
                source.editText?.let { editText ->
                    val cpos = editText.selectionEnd
                    val editTextView = source.editText
                    // While the password method is active, clearing it shows plain text; otherwise
                    // the text is masked again, so each click flips visibility.
                    if (editTextView != null
                        && editTextView.transformationMethod is PasswordTransformationMethod
                    ) {
                        source.editText!!.transformationMethod = null
                    } else {
                        source.editText!!.transformationMethod =
                            PasswordTransformationMethod.getInstance()
                    }
                    // selectionEnd is -1 when there is no selection, so the caret is restored only
                    // to a real position saved before the method was swapped.
                    if (cpos >= 0) source.editText!!.setSelection(cpos)
                    source.refreshEndIconDrawableState()
                }
            }
            26 -> (owner as BottomSheetBase).complete(null)
            27 -> {
                (owner as com.miralix.godog.activity.ReminderActivity).onBackPressed()
            }
            28 -> {
                val source = owner as com.miralix.godog.view.ReminderDateTimePicker
                // Forwards the click to the time text child, so tapping the picker acts like
                // tapping its time text.
                source.findViewById<View>(com.miralix.godog.R.id.vrdtp_time_text).performClick()
            }
            else -> {
                (owner as com.miralix.godog.activity.ReminderDetailsActivity).onBackPressed()
            }
        }
    }
}
