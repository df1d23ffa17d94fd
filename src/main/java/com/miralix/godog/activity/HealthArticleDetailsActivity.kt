/*
 * Shows one health article with a RecyclerView fed by articleItems, a WebView for the article body
 * and two add buttons that share one action. DogDataManager.healthTopicsSource is observed by two
 * separate handlers, so each topic-list update reaches both. onDestroy finds the topic and article
 * named by the HealthTopicInput argument in the latest topic list and logs articleScreenClose.
 * onStop finishes the screen when finishOnStop is set.
 */
package com.miralix.godog.activity

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import java.time.Instant
import unnamed.ActivityAction
import unnamed.Analytics
import unnamed.AnalyticsEvent
import unnamed.ArgumentsHolder
import unnamed.ArticleAnalyticsLogger
import unnamed.ArticleWebViewClient
import unnamed.ClickDispatcher5
import unnamed.DogDataManager
import unnamed.HealthArticleDetailsBinding
import unnamed.HealthTopicInput
import com.mikepenz.fastadapter.adapters.ItemAdapter
import unnamed.ItemClickHandler
import unnamed.ObserverAdapter
import unnamed.ActivityContract
import unnamed.CaptureLambda
import unnamed.healthTopicsSource
import com.miralix.godog.data.entity.HealthTopic
import com.mikepenz.fastadapter.GenericItem
import unnamed.ScrollListener
import unnamed.ViewBindingActivity
import unnamed.attachAdapter
import unnamed.getInputArgument
import unnamed.registerResult

class HealthArticleDetailsActivity : ViewBindingActivity<HealthArticleDetailsBinding>(HealthArticleDetailsBinding::class),
    ArgumentsHolder {

    /**
     * Registered in a property initializer, so the result contract for CreateReminderActivity
     * exists before onCreate runs.
     */
    internal val resultLauncher = registerResult(ActivityContract(CreateReminderActivity::class.java), this, ActivityAction(this, 0))
    private val articleItems = ItemAdapter<GenericItem>()
    private val adapter = articleItems.attachAdapter()
    var scrollPosition = 0f
    /**
     * Captured when the activity object is constructed, not when the article becomes visible.
     */
    val startedAt: Instant = Instant.now()
    var finishOnStop: Boolean = false

    override suspend fun onBindingCreated(binding: HealthArticleDetailsBinding, savedInstanceState: Bundle?) {
        // The enter transition stays on hold until startPostponedEnterTransition is called.
        postponeEnterTransition()
        binding.ahadRecycler.layoutManager = LinearLayoutManager(this)
        binding.ahadRecycler.adapter = adapter
        binding.ahadArticleContentWebview.isVerticalScrollBarEnabled = false
        binding.ahadArticleContentWebview.webViewClient = ArticleWebViewClient(this)
        // The lambda always returns true, so every item click is reported as handled, whatever
        // ItemClickHandler does.
        adapter.onClickListener = { v, a, item, pos -> ItemClickHandler(this, 3).onItemClick(v, a, item, pos); true }
        val addAction = ActivityAction(this, 1)
        // Both add buttons send the same addAction; only the first argument, 0 or 1, tells them
        // apart.
        binding.ahadAdd.setOnClickListener(ClickDispatcher5(0, addAction))
        binding.ahadInnerAdd.setOnClickListener(ClickDispatcher5(1, addAction))

        binding.root.setOnScrollChangeListener(ScrollListener(binding, this))

        DogDataManager.healthTopicsSource.observe(this, ObserverAdapter({ topics: List<HealthTopic> -> CaptureLambda(12, this, binding).invoke(topics) }))
        DogDataManager.healthTopicsSource.observe(this, ObserverAdapter(ActivityAction(this, 2)))
    }

    override fun onDestroy() {
        // If the source has no value yet, or the topic or article ID finds no match, no close
        // event is logged.
        DogDataManager.healthTopicsSource.value?.let { healthTopics ->
            val argument = getInputArgument<HealthTopicInput>()
            healthTopics
                .firstOrNull { topic -> topic.documentId == argument.healthTopicId }
                ?.let { topic ->
                    val articleArgument = getInputArgument<HealthTopicInput>()
                    topic.articles.firstOrNull { article -> article.documentId == articleArgument.healthArticleId }
                        ?.let { article ->
                            Analytics.trackEvent(AnalyticsEvent.articleScreenClose, ArticleAnalyticsLogger(topic, article, this))
                        }
                }
        }
        // super.onDestroy() runs only after the lookup and logging.
        super.onDestroy()
    }

    override fun onStop() {
        super.onStop()
        // Checked after super.onStop(); when the flag is set, leaving the screen, for example by
        // pressing Home, closes it instead of keeping it.
        if (finishOnStop) finish()
    }

    companion object
}
