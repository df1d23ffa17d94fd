/*
 * Sells a single lesson pack, or offers a subscription instead, using a Section and a
 * ResultReceiver that must both arrive as intent extras. bindContent runs once the binding exists:
 * it waits for the store's product lists, matches the pack's sku, hands the subscription products
 * to the plan picker, and closes the screen if the picker accepts none of them. It then fills in
 * the pack name, the lesson and article counts and the price, wires the buttons, observes the
 * current user, starts a purchase-state collector and builds the preview pages. Closing or going
 * back sends users without a subscription to the discount screen.
 */
package com.miralix.godog.activity

import com.miralix.godog.view.setTrigger
import android.content.Intent
import android.os.Bundle
import android.os.ResultReceiver
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.view.View

import androidx.core.view.isVisible

import com.miralix.godog.R
import com.miralix.godog.data.entity.Section

import java.util.ArrayList

import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch

import unnamed.ActivityBuyLessonsBinding
import unnamed.Analytics
import unnamed.AnalyticsEvent
import unnamed.AppStore
import unnamed.ArticleType
import unnamed.BackPressHandler
import unnamed.BillingManager
import unnamed.BuyLessonsClickListener
import unnamed.BuyLessonsSuspendLambda
import unnamed.SwitchLambda
import unnamed.DensityUtils
import com.android.billingclient.api.ProductDetails
import androidx.core.content.ContextCompat
import unnamed.LessonBlockView
import unnamed.LessonCounts
import unnamed.LessonLayoutBuilder
import unnamed.OnboardingFlow
import unnamed.FunctionObserver
import unnamed.ViewBindingActivity
import unnamed.applyStatusBarColor
import unnamed.attachTo
import unnamed.materializeSuccessNotNull

class BuyLessonsActivity : ViewBindingActivity<ActivityBuyLessonsBinding>(ActivityBuyLessonsBinding::class),
    BackPressHandler {


    /**
     * Set from the intent at the start of bindContent. Every later step, including populateLayout,
     * reads it, so nothing may touch it earlier.
     */
    lateinit var sectionWithLessons: Section
    lateinit var resultReceiver: ResultReceiver
    /**
     * Stays null when none of the store's products has the pack's sku.
     */
    var purchase: ProductDetails? = null


    override suspend fun onBindingCreated(binding: ActivityBuyLessonsBinding, savedInstanceState: Bundle?) {
        bindContent(binding)
    }

    suspend fun bindContent(binding: ActivityBuyLessonsBinding) {
        binding.ablSubscription.setTrigger(OnboardingFlow.tapLockedPackage)
        window.applyStatusBarColor(ContextCompat.getColor(this, R.color.colorWhite))

        // Both extras are required: a missing one makes !! throw, and the screen fails while
        // binding.
        sectionWithLessons = intent.getParcelableExtra("KEY_SECTION_WITH_LESSONS")!!

        resultReceiver = intent.getParcelableExtra("receiver")!!

        // The binding waits for the store's product list; toList ends with its first list
        // (materializeSuccessNotNull).
        val purchaseEvents =
            BillingManager.purchaseEvents.materializeSuccessNotNull().toList()

        // Takes the first product whose id equals the section's sku and keeps only its details.
        purchase = purchaseEvents.find { it.details.productId == sectionWithLessons.sku }?.details


        val subscriptionDetailsList = BillingManager
            .createPurchaseFlow().materializeSuccessNotNull().toList()
            .map { it.details }

        // The picker gets its own ArrayList copy. A false result closes the screen, and the return
        // skips all the text, button and preview setup below.
        if (!binding.ablSubscription.selectPlansFromProducts(ArrayList(subscriptionDetailsList))) {
            finish()

            return
        }

        binding.ablPackName.text =
            DensityUtils.formatString(this, R.string.pack_name, sectionWithLessons.name.toString())

        // With articles, the count line joins both plurals with a space: 4 lessons and 2 articles
        // give the lesson plural with "%s" set to "4", a space, then the article plural with "%s"
        // set to "2".
        if (sectionWithLessons.articlesIds.isNotEmpty()) {
            val buyName = SpannableStringBuilder(
                DensityUtils
                    .getPlural(this,
                        R.plurals.plural_lessons,
                        sectionWithLessons.lessons.size
                    )
            )

            val buyName2 = SpannableStringBuilder(
                DensityUtils
                    .getPlural(this,
                        R.plurals.plural_article,
                        sectionWithLessons.articlesIds.size
                    )
            )

            // Any "%s" in each plural text is filled with the raw count.
            buyName.replacePlaceholder(sectionWithLessons.lessons.size.toString())
            buyName2.replacePlaceholder(sectionWithLessons.articlesIds.size.toString())

            val buildString = DensityUtils.applyStyle(
                this,

                SpannedString(
                    buyName
                        .append(" ")
                        .append(buyName2)
                )
            )
            binding.ablNumberLessons.text = buildString

        } else {
            val buyName = SpannableStringBuilder(
                DensityUtils
                    .getPlural(
                        this,
                        R.plurals.plural_lessons,
                        sectionWithLessons.lessons.size
                    )
            )
            buyName.replacePlaceholder(sectionWithLessons.lessons.size.toString())

            binding.ablNumberLessons.text =
                DensityUtils.applyStyle(
                    this,
                    SpannedString(buyName)
                )
        }

        // The price text comes from the section itself, not from the store's product details.
        binding.ablPrice.text = sectionWithLessons.price

        // Only reveals the plan picker; no purchase starts here.
        binding.ablSubscribe.setOnClickListener {
            binding.ablSubscription.isVisible = true
        }

        // Starts the store's purchase of the pack (purchase), when the store listed it.
        binding.ablBuy.setOnClickListener(BuyLessonsClickListener(this, 0))

        binding.ablClose.setOnClickListener {

            // Reads the purchase state at tap time. Without a subscription the exit is logged and
            // the discount screen opens before this one closes; subscribers just close.
            if (!BillingManager.purchaseStateFlow.value.isSubscribed()) {
                Analytics.logEvent(AnalyticsEvent.purchaseLessonsPackageExitPressed)
                startActivity(Intent(this, LessonPackageDiscountActivity::class.java))
                finish()
            } else {
                finish()

            }
        }

        // Losing the user (null), or the pack unlocking once bought (SwitchLambda 7), closes the screen.
        AppStore.userSource.observe(this,
                FunctionObserver<Any?>({ user ->
                    if (user == null) {
                        finish()
                    } else SwitchLambda(this, 7)(user)
                })

            )


        // collect keeps running for as long as the screen lives, so it gets its own coroutine and
        // does not hold up populateLayout below. Any subscribed state sends the result back and
        // closes the screen.
        launch {
            BuyLessonsSuspendLambda(this@BuyLessonsActivity).invokeSuspend()
        }

        // Layout building also runs in its own coroutine, so the analytics event below is logged
        // without waiting for it.
        launch {
            populateLayout(binding)
        }

        // Logged once per binding, after both coroutines have been started.
        Analytics.logEvent(AnalyticsEvent.purchaseLessonsPackageScreenShown)
    }


    /**
     * Decides how many lessons and articles the preview shows, then has LessonLayoutBuilder create
     * the pages and report page changes.
     */
    private suspend fun populateLayout(binding: ActivityBuyLessonsBinding) {
        val counts = LessonCounts()
        counts.lessonsCount = sectionWithLessons.lessons.size
        counts.articlesCount = sectionWithLessons.articlesIds.size
        // By default everything is visible; the branch below trims only when the total passes
        // five.
        counts.visibleLessonsCount = counts.lessonsCount
        counts.visibleArticlesCount = counts.articlesCount

        // The preview shows at most five lessons and articles together
        if (counts.lessonsCount + counts.articlesCount > 5) {
            // Worked cases: 8 lessons and 0 articles show 5 lessons; 7 lessons and 2 articles show
            // 3 and 2; 2 lessons and 6 articles show 2 and 3; 6 lessons and 3 articles fall to the
            // else branch and show 3 and 2.
            when {
                !(counts.articlesCount > 0) -> {
                    counts.visibleLessonsCount = 5
                }

                !(counts.articlesCount > 2) -> {
                    counts.visibleLessonsCount = 5 - counts.articlesCount
                }

                !(counts.lessonsCount > 3) -> {
                    counts.visibleArticlesCount = 5 - counts.lessonsCount
                }

                else -> {
                    counts.visibleLessonsCount = 3
                    counts.visibleArticlesCount = 2
                }
            }
        }

        LessonLayoutBuilder(
            counts,
            sectionWithLessons
        )
            .bindPages(binding.ablRoot, this) { page ->

                when (sectionWithLessons.articlesIds.size) {
                    // Without articles, each page index maps straight to a lesson, so page must be
                    // below lessons.size or the lookup throws.
                    0 -> {
                        val lessonsAtPosition = sectionWithLessons.lessons[page]

                        lessonsAtPosition.attachTo(
                            this@BuyLessonsActivity,
                            binding.ablRoot
                        )
                    }

                    else -> {

                        when {
                            // With articles, every page other than 1 renders the first article
                            // from the cache, and page 1 renders the first lesson.
                            !(page == 1) -> {

                                val articleAtPosition =
                                    AppStore.cache.articles.get(sectionWithLessons.articlesIds[0])

                                // An article missing from the cache adds nothing to the page.
                                articleAtPosition?.let { article ->
                                    var view: View? = null

                                    when (article.type) {
                                        ArticleType.QUIZ -> {
                                            view = LessonBlockView(this@BuyLessonsActivity).apply {
                                                setInfo(
                                                    R.string.block_img_quiz,
                                                    R.string.quiz,
                                                    R.plurals.plural_question, 1
                                                )
                                            }
                                        }

                                        ArticleType.MULTI_REEL -> {
                                            view =
                                                LessonBlockView(this@BuyLessonsActivity).apply {
                                                    // The reel count is the button count minus one, so 4
                                                    // buttons show 3 reels; a missing buttons array
                                                    // shows 0.
                                                    setInfo(
                                                        R.string.block_reels,
                                                        R.string.article,
                                                        R.plurals.plural_reel,
                                                        article.arrayOfButtons?.size?.minus(
                                                            1
                                                        ) ?: 0
                                                    )
                                                }
                                        }

                                        ArticleType.MULTI_IMAGE -> {
                                            view =
                                                LessonBlockView(this@BuyLessonsActivity).apply {
                                                    setInfo(
                                                        R.string.block_img_article,
                                                        R.string.article,
                                                        R.plurals.plural_images,
                                                        article.arrayOfImages?.size ?: 0
                                                    )
                                                }
                                        }

                                        // REEL builds no block, so view stays null and nothing is
                                        // added.
                                        ArticleType.REEL -> {}
                                        ArticleType.MULTI_TEXT -> TODO()

                                    }
                                    // A block joins ablRoot only when one of the cases above built
                                    // it.
                                    view?.let { binding.ablRoot.addView(it) }

                                }
                            }

                            else -> {
                                val lessonsAtPosition = sectionWithLessons.lessons[0]
                                lessonsAtPosition.attachTo(
                                    this@BuyLessonsActivity,
                                    binding.ablRoot
                                )
                            }
                        }
                    }
                }
            }
            .bindPageChanges(binding.ablRoot, this) { page ->

                if (page == binding.ablSubscription.numberOfItems()) {
                    // The page one past the last plan hides the picker and makes Done unclickable.
                    // With 3 plans, for example, pages 0 to 2 show that plan and page 3 hides the
                    // picker.
                    binding.ablSubscription.isVisible = false
                    binding.ablDone.isClickable = false
                } else {
                    binding.ablSubscription.isVisible = true
                    binding.ablSubscription.setPage(page)

                    binding.ablDone.isClickable = true
                }
            }

    }

    // Replaces the first "%s" placeholder with the given value
    private fun SpannableStringBuilder.replacePlaceholder(value: String) {
        // Only the first occurrence is replaced, two characters wide to cover "%s"; text without
        // it is left as is.
        val index = indexOf("%s")
        if (index != -1) {
            replace(index, index + 2, value)
        }
    }

    /**
     * Always logs the exit and returns true. Without a subscription it also opens the discount
     * screen; unlike the close button, it does not call finish itself.
     */
    override fun onBackPressed2(): Boolean {

        Analytics.logEvent(AnalyticsEvent.purchaseLessonsPackageExitPressed)

        if (!BillingManager.purchaseStateFlow.value.isSubscribed()) {
            startActivity(Intent(this, LessonPackageDiscountActivity::class.java))
            return true
        }
        return  true
    }

}
