/*
 * Collects many small callbacks into one Function1, where switch picks the body and captured holds
 * the object that body works on. Most branches receive an AnalyticsLogger as p1 and add event
 * parameters taken from captured. Others take data as p1, such as a Dog, a Uri, a List or a
 * Period, and update the UI of the captured activity, fragment or binding. Branches 4 and 5 start
 * billing work, and 22 releases a latch. Every branch casts captured and p1 unchecked, so a switch
 * value paired with the wrong objects throws ClassCastException.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import android.widget.TextView
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.google.firebase.messaging.RemoteMessage
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.miralix.godog.R
import com.miralix.godog.activity.BuyLessonsActivity
import com.miralix.godog.activity.ChoosePictureActivity
import com.miralix.godog.activity.CongratulationActivity
import com.miralix.godog.activity.CreateReminderActivity
import com.miralix.godog.activity.EnterDogNameActivity
import com.miralix.godog.activity.ForceUpdateActivity
import com.miralix.godog.data.entity.Dog
import com.miralix.godog.data.entity.DogBreed
import com.miralix.godog.data.entity.HealthTopic
import com.miralix.godog.data.entity.Lesson
import com.miralix.godog.data.entity.Section
import com.miralix.godog.data.entity.User
import com.miralix.godog.view.ChangeLessonProgressButton
import kotlinx.coroutines.launch
import java.time.Instant
import java.time.LocalDate
import java.time.Period
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import java.util.Date
import java.util.concurrent.CountDownLatch

// Shared lambda implementation; [switch] selects the body and [captured] is its captured value.
class SwitchLambda(val captured: Any?, val switch: Int) : Function1<Any?, Unit> {
    /**
     * p1 is the call-time argument; captured stays fixed for the life of the instance.
     */
    override fun invoke(p1: Any?) {
        when (switch) {
            0 -> (p1 as AnalyticsLogger).apply {
                val screen = captured as PurchaseOfferScreen
                // The screen view is logged first; the text parameters that follow are set through
                // the same logger.
                logScreenView(ScreenName.purchaseLessonsPackage)
                putText(EventParam.discountType, "discount")
                putText(EventParam.campaign, "specialOfferTimer")
                // The trigger parameter is added only when the screen has a non-null trigger name.
                screen.subscriptionTrigger?.name?.let { putText(EventParam.subscriptionTrigger, it) }
            }

            // This branch always fails.
            1 -> {
                // A null p1 fails here with IllegalArgumentException; any other value reaches the
                // NullPointerException below.
                requireNotNull(p1)
                throw NullPointerException()
            }

            2 -> (captured as BaseActivity).apply {
                if (this is ForceUpdateActivity) {
                    // Skipping on the update screen itself keeps it from relaunching itself on
                    // every config fetch.
                    return@apply
                }
                // Send the user to the force-update screen when the required minimum version is above 147
                val version = (p1 as FirebaseRemoteConfig).getLong("minimumSupportedAppVersionAndroid")
                if (version != 0L && version > 147L) {
                    Intent(this, ForceUpdateActivity::class.java).let {
                        // NEW_TASK with CLEAR_TASK empties the task, and finishAffinity closes the
                        // remaining activities of this affinity, so Back cannot return to the old
                        // screens.
                        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        startActivity(it)
                        finishAffinity()
                    }
                }
            }

            3 -> (p1 as Dog).apply {
                with(captured as DogInfoFragment) {
                    dogName.text = getNameOrDefault(requireContext())
                    // A dog without a breed clears the breed text, because the safe call yields
                    // null.
                    dogBreed.text = breed?.toString()
                    avatar.loadUrlInto(avatarURL)
                }
            }

            4 -> {
                // p1 is ignored; the purchase comes from captured.
                val purchase = captured as Purchase
                if (purchase.isAcknowledged.not()) {
                    // Goes through BillingManager's update path (Dispatchers.IO), only when the
                    // purchase is not acknowledged yet.
                    BillingManager.onPurchasesUpdated(
                        BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(),
                        mutableListOf(purchase)
                    )
                }
            }

            5 -> {
                // Re-checks the owned subscriptions on BillingManager's own scope and dispatcher.
                BillingManager.scope.launch {
                    BillingManager.processSubscriptions()
                }
            }

            6 -> (p1 as AnalyticsLogger).apply {
                // The package group is the product id from the captured subscription's details.
                putText(EventParam.packageGroup, (captured as SubscriptionItem).details.productId)
            }

            7 -> (p1 as User).apply {
                with(captured as BuyLessonsActivity) {
                    // The purchase screen closes only once the section counts as unlocked;
                    // otherwise it stays open for the new user data.
                    if (isSectionUnlocked(sectionWithLessons)) {
                        finish()
                    }
                }
            }

            8 -> (p1 as AnalyticsLogger).apply {
                // The !! throws NullPointerException when the button has no lesson.
                putText(EventParam.lessonId, (captured as ChangeLessonProgressButton).lesson!!.id)
            }

            9 -> (p1 as PermissionEvent).let {
                with(captured as ChoosePictureActivity) {
                    // A denial, or a result for any other permission, closes the activity instead
                    // of opening the chooser.
                    if (it.permission == Permission.CAMERA && it.result == PermissionResult.GRANTED) {
                        launchImageChooser()
                    } else {
                        finish()
                    }
                }
            }

            10 -> (p1 as AnalyticsLogger).putText(EventParam.lessonId, (captured as CongratulationActivity).lesson.id)

            11 -> (p1 as AnalyticsLogger).apply {
                with(captured as CreateReminderActivity) {
                    putText(EventParam.type, userId)
                    putText(EventParam.trigger, entryPoint)
                }
            }

            // The captured date becomes a local date in the device zone, and MONTHS.between counts
            // only whole months: a birth on the 15th and today the 14th of the same month one year
            // later gives 11, not 12.
            12 -> (p1 as AnalyticsLogger).putLong(EventParam.age, ChronoUnit.MONTHS.between(
                Instant.ofEpochMilli((captured as Date).time).atZone(ZoneId.systemDefault()).toLocalDate(),
                LocalDate.now()
            ))

            // A null breed or a missing English name logs an empty string.
            13 -> (p1 as AnalyticsLogger).putText(EventParam.breed, (captured as DogBreed?)?.name?.en.orEmpty())

            14 -> (p1 as Uri).let { uri ->
                with(captured as WalkingRecommendationsFragment) {
                    // fetchUri runs in the coroutine that Coroutines.launchInLifecycle starts for
                    // this fragment.
                    Coroutines.launchInLifecycle(this) { fetchUri(uri) }
                }
            }

            15 -> (p1 as List<*>).let {
                with(captured as WalkingWidgetBinding) {
                    // Both navigation buttons appear only for two or more items; an empty or
                    // single-item list hides both.
                    fdpButtonPreviousDog.setShown(it.size > 1)
                    fdpButtonNextDog.setShown(it.size > 1)
                }
            }

            16 -> (p1 as Period).let {
                with(captured as DogAgeFragment) {
                    // Years and months fill the two fields separately, so a period of 2 years 3
                    // months shows "2" and "3".
                    requireView().findViewById<TextView>(R.id.feda_et_year).text = it.years.toString()
                    requireView().findViewById<TextView>(R.id.feda_et_month).text = it.months.toString()
                    // A null listener skips the notification; the fields are still filled.
                    listener?.onBirthdaySelected(SharedUtils.startOfMonthMillis(Date(), it.years, it.months))
                }
            }

            17 -> (p1 as BreedSelectedScreen).let {
                with(captured as BreedSelectFragment) {
                    // The breed is stored on the fragment before onBreedSelected runs with the
                    // true flag.
                    selectedBreed = it.dogBreed
                    onBreedSelected(it.dogBreed, true)
                }
            }

            18 -> (p1 as AnalyticsLogger).apply {
                putEnumValue(EventParam.dogDataFlow, (captured as DogFlow).type)
            }

            19 -> (p1 as AnalyticsLogger).apply {
                with(captured as EnterDogNameActivity) {
                    // The "flow" extra must be present and be a DogFlow, or the cast throws.
                    putEnumValue(EventParam.dogDataFlow, (intent.getSerializableExtra("flow") as DogFlow).type)
                    // A missing name is logged as the notSet value.
                    putText(EventParam.dogName, enteredName ?: AnalyticsPropertyValue.notSet)
                }
            }

            20 -> (p1 as Uri).apply {
                with(captured as EnterDogNameFragment) {
                    // The uri is stored first, so the presenter receives the new value through
                    // dogImageUri.
                    dogImageUri = this@apply
                    ivDogAvatar.loadUriInto(this@apply)
                    presenter?.onAvatarChanged(dogImageUri)
                    setDogImageShown(true)
                }
            }

            21 -> (p1 as AnalyticsLogger).putText(EventParam.sourceScreenName, (captured as ScreenName).toString())

            // p1 is ignored; each call lowers the latch by one, and calls after it reaches zero
            // have no effect.
            22 -> (captured as CountDownLatch).countDown()

            23 -> (p1 as AnalyticsLogger).putText(
                EventParam.pushId,
                // The id is "google.message_id", else "message_id"; empty when both are absent.
                (captured as RemoteMessage).messageId ?: ""
            )

            24 -> (p1 as AnalyticsLogger).putText(EventParam.type, (captured as TypedScreen).analyticsType)

            25 -> (p1 as List<*>).let { dogs ->
                with(captured as PremiumFragment) {
                    // Each dog's toString is joined with ", ", so two dogs A and B fill the
                    // placeholder with "A, B".
                    subTitleView.text = requireContext().replacePlaceholders(R.string.premium_feature_dialog_text, arrayOf(dogs.joinToString { it.toString() }))
                }
            }

            26 -> (p1 as AnalyticsLogger).logReminder((captured as ReminderListItem).reminder)

            27 -> (p1 as AnalyticsLogger).putText(EventParam.articlesGroup, (captured as HealthTopic).name.en)

            28 -> (p1 as AnalyticsLogger).apply {
                val lesson = captured as Lesson
                putText(EventParam.lessonId, lesson.id)
                // The counter is incremented before it is logged, so the first started lesson logs
                // 1.
                AppPreferences.startedLessonsCount = AppPreferences.startedLessonsCount + 1
                putLong(EventParam.startedLessons, AppPreferences.startedLessonsCount)
                // The sum with documentId is used only for its size and is not written back to
                // AppPreferences.
                putInt(EventParam.startedUniqueLessons, (AppPreferences.startedLessonsSet + lesson.documentId).size)
            }

            else -> (p1 as AnalyticsLogger).putText(EventParam.packageGroup, (captured as Section).productId)
        }
    }
}
