/*
 * Handles clicks on the dog-creation screen, with kind choosing the button's role: 0 moves
 * forward, 1 moves back, and any other kind starts billing for the selected plan. A forward click
 * reads the tab after the current page. When that tab is not enabled, the dog is first updated
 * from the user and saved through the path that matches the screen's dogFlow.
 */
package unnamed

import android.view.View
import com.miralix.godog.activity.CreateDogActivity
import com.miralix.godog.data.entity.updateWithUser

class ActivityClickListener(val activity: CreateDogActivity, val kind: Int,) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val items = activity.subscriptionState.value as List<*>
                // Looks one tab ahead of the current page, so on page 2 the decision rests on item
                // 3.
                with (activity.viewPager) { (DateRangeUtils.getItemAt(currentItem + 1, items) as TabItem?).run {
                    // a missing tab counts as not enabled
                    if (this?.enabled != true) {
                        activity.btnRight.isEnabled = false
                        activity.user?.let {
                            activity.dog.updateWithUser(it)
                        }

                        if (activity.dogFlow == DogFlow.profileNewDog) {
                            val progressBar = DialogHelper.createProgressDialog(activity)
                            progressBar.show()
                            AsyncUtils.subscribe(
                                DogDataManager.saveDog(activity.dog, activity.photoUri),
                                DialogResultCallback(4, activity, progressBar)
                            )
                        } else if (activity.dogFlow == DogFlow.onboardingNewDog) {
                            // In onboarding, a dialog is shown only when nextButtonState is false;
                            // otherwise the launched block receives null.
                            val progress = if (!(activity.nextButtonState.value as Boolean)) DialogHelper.createProgressDialog(
                                activity
                            ) else null
                            progress?.show()
                            Coroutines.launch(activity, action = OnboardingDogBlock(progress, activity, null))
                        }
                    }
                    // Every forward click scrolls right (66), whether the tab was enabled or not,
                    // unless the next tab is TryGodogPremium.
                    if (this != TabItem.TryGodogPremium)
                        activity.viewPager.arrowScroll(66)
                }
                }
            }
            1 -> {
                // 17 scrolls left, back one page, with no checks.
                activity.viewPager.arrowScroll(17)
            }
            else -> {
                // Billing starts only when a plan is picked.
                activity.selectedSubscription?.details?.let { subscriptionDetails ->
                    BillingManager.launchBillingFlow2(activity, subscriptionDetails)
                }
            }
        }


    }


}
