/*
 * Shows one lesson article as a RecyclerView list. The list holds the article's content items
 * followed by a footer that links to the neighbouring lessons. The lesson id and the ordered id
 * list come from the intent arguments. loadPage builds each page's item through ArticleItemFactory
 * and hooks up chapter scrolling and forced navigation. Neighbour pages are loaded only to read
 * their titles and to build the navigation actions. Opening and closing are both reported to
 * analytics.
 */
package com.miralix.godog.activity

import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.GenericItem
import com.mikepenz.fastadapter.FastAdapter
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.miralix.godog.R
import java.time.Instant
import unnamed.ActivityUtils
import unnamed.AnalyticsEvent
import unnamed.AnalyticsTracker
import unnamed.ArticleActivityAction
import unnamed.ArticleCallback
import unnamed.ContentItem as ArticleItem
import unnamed.ArticleItemAction
import unnamed.ArticleItemFactory
import unnamed.ArticleTouchListener
import unnamed.BackPressHandler
import unnamed.DensityUtils
import unnamed.DispatchingClickListener
import unnamed.ForceNavigableItem
import unnamed.LessonScreenArgs
import unnamed.IntentArgDelegate
import unnamed.ItemSpacingDecoration
import com.miralix.godog.activity.LessonArticleBinding
import unnamed.NavButtonState
import unnamed.NavigationButtonsItem
import unnamed.NavigationMode
import unnamed.RateAppDialogFragment
import unnamed.ScreenName
import unnamed.ScrollToChapterAction
import unnamed.SpaceItem
import unnamed.SpaceSize
import unnamed.ViewBindingActivity

class LessonArticleActivity : ViewBindingActivity<LessonArticleBinding>(LessonArticleBinding::class), BackPressHandler {

    /**
     * Holds every row shown in the recycler. It is filled in one step at the end of
     * onBindingCreated.
     */
    private val items = ItemAdapter<GenericItem>()
    internal val input: LessonScreenArgs by IntentArgDelegate(intentExtras, "KEY_NEW_INSTANCE_INPUT")
    /**
     * Captured when the activity object is constructed, before the binding exists.
     */
    internal val createdAt = Instant.now()
    internal var pageIndex = 0
    internal var currentLesson: ArticleItem? = null

    override suspend fun onBindingCreated(binding: LessonArticleBinding, savedInstanceState: Bundle?) {
        // Incremented on every binding creation, including recreations of this screen.
        RateAppDialogFragment.launchCount++
        ActivityUtils.setTransparentStatusBar(window)
        binding.closeButton.setOnClickListener(DispatchingClickListener(this, 21))
        binding.recycler.layoutManager = LinearLayoutManager(this@LessonArticleActivity)
        binding.recycler.addItemDecoration(ItemSpacingDecoration(arrayOf(R.id.ilah_root), DensityUtils.dpToPx(this@LessonArticleActivity, 20), DensityUtils.dpToPx(this@LessonArticleActivity, 20)))
        val fastAdapter = FastAdapter.with(items)
        // Stable ids are off, so the adapter does not assume item ids persist across the single
        // set call below.
        fastAdapter.setHasStableIds(false)
        binding.recycler.adapter = fastAdapter
        binding.recycler.addOnItemTouchListener(ArticleTouchListener(ArticleCallback(this, 0)))
        // If the current lesson cannot be built, the screen finishes and returns before any state
        // or rows are set.
        val initialItem = loadPage(binding, input.currentId) ?: run {
            finish()
            return
        }
        currentLesson = initialItem
        val content = initialItem.content.value
        // Takes the ids at the positions after and before currentId in lessonIds. Example: ids
        // [4, 5, 7] with current 5 gives next 7 and previous 4; an id not in the list has none.
        val currentIndex = input.lessonIds.indexOf(input.currentId)
        // getOrNull returns null at the list edges. For example, with ids [4, 5, 7], current 4 has
        // no previous and current 7 has no next.
        val nextId = if (currentIndex < 0) null else input.lessonIds.getOrNull(currentIndex + 1)
        val previousId = if (currentIndex < 0) null else input.lessonIds.getOrNull(currentIndex - 1)
        // The footer is built only when at least one neighbour id exists. It is framed by a 32 and
        // a 48 spacer, which are added even if neither neighbour page loads.
        val navigation = buildList<GenericItem> {
            if (nextId != null || previousId != null) {
                add(SpaceItem(SpaceSize(32)))
                val next = if (nextId != null) loadPage(binding, nextId) else null
                val previous = if (previousId != null) loadPage(binding, previousId) else null
                // Both buttons appear only when the screen is not screenLessons and both
                // neighbours load. Otherwise forward wins over back. For example, coming from
                // screenLessons with both neighbours present shows only the forward button.
                if (input.screen != ScreenName.screenLessons && next != null && previous != null) {
                    add(
                        NavigationButtonsItem(
                            NavButtonState(
                                NavigationMode.BOTH,
                                next.title,
                                ArticleItemAction(this@LessonArticleActivity, next, 0),
                                onBack = ArticleActivityAction(this@LessonArticleActivity, 0)
                            )
                        )
                    )
                } else if (next != null) {
                    add(
                        NavigationButtonsItem(
                            NavButtonState(
                                NavigationMode.FORWARD,
                                next.title,
                                ArticleItemAction(this@LessonArticleActivity, next, 1)
                            )
                        )
                    )
                } else if (previous != null) {
                    add(
                        NavigationButtonsItem(
                            NavButtonState(
                                NavigationMode.BACK,
                                onBack = ArticleActivityAction(this@LessonArticleActivity, 1)
                            )
                        )
                    )
                }
                add(SpaceItem(SpaceSize(48)))
            }
        }
        // Replaces the whole list at once, with the content first and the navigation footer last.
        items.set(content + navigation)
        AnalyticsTracker.trackEvent(AnalyticsEvent.articleScreenShown, ArticleCallback(this, 1))
    }

    /**
     * Each call creates a fresh scroll action bound to the recycler and a fresh callback. The
     * force-navigation hook is attached only to items that implement ForceNavigableItem. Returns
     * null when the factory does.
     */
    private fun loadPage(binding: LessonArticleBinding, id: Long): ArticleItem? {
        val scrollListener = ScrollToChapterAction(binding.recycler)
        val onForceNavigate = ArticleCallback(this, 3)
        val item = ArticleItemFactory.create(id, this, scrollListener)
        if (item is ForceNavigableItem) {
            item.setOnForceNavigateToArticle(onForceNavigate)
        }
        return item
    }

    /**
     * Logs the close event on each call and returns true unconditionally.
     */
    override fun handleBackPress(): Boolean {
        AnalyticsTracker.trackEvent(AnalyticsEvent.articleScreenClose, ArticleCallback(this, 2))
        return true
    }

    companion object
}
