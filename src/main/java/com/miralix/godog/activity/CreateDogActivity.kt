/*
 * Runs a paged wizard that builds one Dog created with the activity, and sends analytics as each
 * page is left. Each page reports through the listener interfaces, and each callback writes into
 * that Dog (or into photoUri for the photo). The right arrow logs the current page's event and
 * advances through ActivityClickListener. The left arrow and back navigation step back one page
 * and finish the activity on page 0. When the flow enables subscriptions, extra pages are kept,
 * the buy button is wired and the annual plan is loaded in the background; a signed-in user is
 * also loaded once.
 */
package com.miralix.godog.activity

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.miralix.godog.R
import com.miralix.godog.data.entity.Dog
import com.miralix.godog.data.entity.DogBreed
import com.miralix.godog.data.entity.User
import com.miralix.godog.view.BuySubscriptionButton
import com.miralix.godog.view.ViewPagerControlTouch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope
import unnamed.ActivityClickListener
import unnamed.AgeView
import unnamed.AnalyticsEvent
import unnamed.Analytics
import unnamed.BillingManager
import unnamed.AuthManager
import unnamed.BackNavigationListener
import unnamed.BreedGenderListener
import unnamed.BreedSetter
import androidx.core.content.ContextCompat
import unnamed.CreateDogParent
import unnamed.CreateDogTracker
import unnamed.DogDetailsListener
import unnamed.DogFlow
import unnamed.DogGender
import unnamed.DogGenderCallback
import unnamed.NameCallback
import unnamed.FirestoreRepository
import unnamed.InitialStateData
import unnamed.BaseActivity
import unnamed.PhotoSelectionListener
import unnamed.CourseFragmentAdapter
import unnamed.SubscriptionDetails
import unnamed.TabItem
import unnamed.applyStatusBarColor
import unnamed.authManager
import unnamed.hideKeyboard
import unnamed.observeOnce
import unnamed.setupPagerNavigation

class CreateDogActivity : BaseActivity(), DogDetailsListener, BackNavigationListener, AgeView, BreedGenderListener, CreateDogParent,
    PhotoSelectionListener, NameCallback, DogGenderCallback, BreedSetter {

    companion object {
        @JvmStatic
        fun trackNextPressed(activity: CreateDogActivity, source: CreateDogActivity, page: Int) {
            if (page + 1 != 0) {
                activity.viewPager.hideKeyboard()
            }
            // Pages 0 to 3 log the name, gender, age and breed events; any other page logs
            // nothing.
            when (page) {
                0 -> Analytics.instance.trackEvent(AnalyticsEvent.dogNameScreenNextPressed) {
                    params("dog_flow" to activity.dogFlow, "dog_name" to source.dog.name)
                }
                1 -> {
                    val genderEnum = activity.dog.genderEnum
                    Analytics.instance.trackEvent(AnalyticsEvent.dogGenderScreenNextPressed) {
                        params("dog_flow" to activity.dogFlow, "gender" to genderEnum)
                    }
                }
                2 -> Analytics.instance.trackEvent(AnalyticsEvent.dogAgeScreenNextPressed, CreateDogTracker(activity, 0))
                3 -> Analytics.instance.trackEvent(AnalyticsEvent.dogBreedScreenNextPressed, CreateDogTracker(activity, 1))
            }
        }
    }

    var user: User? = null
    val dogFlow: DogFlow by createExtraDelegate("DOG_FLOW")

    // The flow's start state: the dog being entered, new unless the flow edits a dog.
    val dogFlowState by lazy { InitialStateData(dog, dogFlow != DogFlow.dogEditing) }
    /**
     * dogFlowState is lazy, so it reads this instance on first use even though it is declared
     * above.
     */
    val dog: Dog = Dog.createDog()
    /**
     * True unless isNew is exactly false, which includes a failed cast.
     */
    val isNewDog by lazy { (dogFlowState as? InitialStateData<*>)?.isNew != false }

    var photoUri: Uri? = null

    /**
     * Lazy, so dogFlow is not read during construction.
     */
    val isSubscriptionEnabled: Boolean by lazy { dogFlow.isSubscriptionEnabled }

    /** The wizard's pages in pager order; the pager adapter and tab listener read them. */
    val subscriptionState by lazy { MutableStateFlow(TabItem.values().filter { it.enabled || isSubscriptionEnabled }) }

    /** True once the onboarding dog is saved, so a later tap needs no progress dialog. */
    val nextButtonState = MutableStateFlow(false)

    /** The page tabs, faded with the arrows when the paywall shows. */
    val dogCreationPages = lazy { findViewById<View>(R.id.acd_tabs) }
    val root: ConstraintLayout get() = rootLayout
    /**
     * Checked once on first use and cached; a later sign-in does not change it.
     */
    val isAnonymousUser by lazy { AuthManager.auth.currentUser == null }
    var subscriptionDetails: SubscriptionDetails? = null

    /** The plan picked on the paywall page; the buy button buys it. */
    var selectedSubscription: SubscriptionDetails? = null

    lateinit var rootLayout: ConstraintLayout
    lateinit var buySubscriptionButton: BuySubscriptionButton
    lateinit var viewPager: ViewPagerControlTouch

    lateinit var btnLeft: ImageButton
    lateinit var btnRight: ImageButton

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_dog)
        window.applyStatusBarColor(ContextCompat.getColor(this, R.color.colorWhite))

        rootLayout = findViewById(R.id.acd_root)
        buySubscriptionButton = findViewById(R.id.acd_continue)
        btnLeft = findViewById(R.id.acd_btn_left)
        btnRight = findViewById(R.id.acd_btn_right)
        viewPager = findViewById(R.id.acd_view_pager)
        val adapter = CourseFragmentAdapter(this, supportFragmentManager)
        // Keeping every page alive means a page's fragment and the values typed into it survive
        // moving away and back.
        viewPager.offscreenPageLimit = adapter.count - 1
        viewPager.adapter = adapter
        // Swiping is off, so pages change only through the arrows, the buttons and back
        // navigation.
        viewPager.setTouchInteractionEnabled(false)

        val indicator = findViewById<View>(R.id.acd_indicator)
        val indicatorLayout = findViewById<TabLayout>(R.id.acd_tabs)
        indicatorLayout.setupWithViewPager(viewPager, false)
        for (index in 0 until indicatorLayout.tabCount) {
            // The TabLayout's first child holds the tab views; setMargins takes pixels, so each
            // tab gets 4 px on each side.
            val tab = (indicatorLayout.getChildAt(0) as ViewGroup).getChildAt(index)
            val layoutParams = tab.layoutParams as ViewGroup.MarginLayoutParams
            val dp8 = 4
            layoutParams.setMargins(dp8, 0, dp8, 0)
            tab.requestLayout()
        }

        btnRight.setOnClickListener {
            trackNextPressed(this, this, viewPager.currentItem)
            // Moves to the next page; leaving the last data page saves the dog first.
            ActivityClickListener(this, 0).onClick(it)
        }
        btnLeft.setOnClickListener {
            // goToPreviousPage returns true only on the first page, so the left arrow closes the
            // activity there.
            if (goToPreviousPage()) {
                finish()
            }
        }

        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(index: Int, offset: Float, pixels: Int) {}
            override fun onPageSelected(index: Int) {
                // show/hide left nav button
                btnLeft.visibility = if (index > 0) View.VISIBLE else View.INVISIBLE
                // move the indicator under the selected tab
                indicatorLayout.getTabAt(index)?.view?.let { indicator.x = it.x }
            }
        })

        setupPagerNavigation(viewPager) {
            goToPreviousPage()
        }

        val auth = authManager
        if (AuthManager.auth.currentUser != null) {
            // The currentUser check above makes the id present here.
            val userId = auth.getCurrentUserId()!!
            // user stays null until this load delivers.
            observeOnce(FirestoreRepository.loadUser(userId)) { user ->
                this.user = user
            }
        }

        // Subscription flow
        if (isSubscriptionEnabled) {
            buySubscriptionButton.setOnClickListener {
                trackNextPressed(this, this, viewPager.currentItem)
                ActivityClickListener(this, 2).onClick(it)
            }

            // Runs in the activity's lifecycle scope; await suspends until the billing
            // subscriptions are ready, and subscriptionDetails stays null if no product has the
            // annual id.
            lifecycleScope.launch {
                // The annual plan, as the paywall preselects it.
                subscriptionDetails = BillingManager.subscriptionsFlow.await()
                    .firstOrNull { it.productId == "full_subscription_annually" }?.let { SubscriptionDetails(it) }
            }
        }
    }

    override fun onBreedSelected(breed: DogBreed) {
        dog.breed = breed
    }

    // The breed page reports here; null means "no breed".
    override fun setBreed(breed: DogBreed?) {
        dog.breed = breed
    }

    override fun onGenderSelected(gender: DogGender?) {
        // A null gender leaves the earlier value in place.
        gender?.let { dog.gender = it.value }
    }

    override fun setDogName(name: String?) {
        // A null name becomes the default name string and marks the name as default, so a name the
        // user entered and the default can be told apart.
        val (validatedName, isDefaultName) =
            if (name != null) {
                Pair(name, false)
            } else {
                Pair(getString(R.string.default_dog_name), true)
            }

        dog.isCurrentNameDefault = isDefaultName
        dog.name = validatedName
    }

    override fun setDogDob(dob: Long) {
        // Milliseconds become seconds as a Double, for example 1500 gives 1.5.
        dog.dob = dob / 1000.0
    }

    // The name and gender pages report through the callbacks their edit screens also use.
    override fun setName(name: String?) = setDogName(name)

    override fun onAvatarChanged(uri: Uri?) = onPhotoSelected(uri)

    override fun setGender(gender: DogGender?) = onGenderSelected(gender)

    override fun onPhotoSelected(photoUri: Uri?) {
        this.photoUri = photoUri
    }

    /**
     * Animates back one page and returns false; on page 0 it moves nothing and returns true so the
     * caller can finish.
     */
    override fun goToPreviousPage(): Boolean {
        var backNavToStart = true

        if (viewPager.currentItem != 0) {
            viewPager.setCurrentItem(viewPager.currentItem - 1, true)
            backNavToStart = false
        }

        return backNavToStart
    }
}
