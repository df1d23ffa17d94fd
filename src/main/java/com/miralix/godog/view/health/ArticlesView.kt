/*
 * Shows two lists in one view: a horizontal row of popular articles and a vertical list of health
 * topics, each fed by its own item adapter. Callers pass mixed lists to setArticles and setTopics,
 * which keep only the matching item type. They set articleOnClick or topicOnClick to react to
 * taps. The click handler reads those properties only when a tap happens, so they can be set or
 * changed at any time after construction.
 */
package com.miralix.godog.view.health

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import unnamed.ArticleItem
import unnamed.ArticlesViewBinding
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.GenericItem
import unnamed.HealthTopicItem
import com.mikepenz.fastadapter.adapters.ItemAdapter
import unnamed.attachAdapter

class ArticlesView : ConstraintLayout {
    private val articleItems: ItemAdapter<ArticleItem>
    var articleOnClick: ((ArticleItem) -> Unit)? = null

    private val topicItems: ItemAdapter<HealthTopicItem>
    var topicOnClick: ((HealthTopicItem) -> Unit)? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        // With attachToParent true, the layout's views become children of this view.
        val binding = ArticlesViewBinding.inflate(LayoutInflater.from(context), this, true)

        articleItems = ItemAdapter()
        val articleAdapter = articleItems.attachAdapter()

        topicItems = ItemAdapter()
        val topicAdapter = topicItems.attachAdapter()

        binding.popularArticleList.layoutManager = LinearLayoutManager(
            context,
            LinearLayoutManager.HORIZONTAL,
            false
        )
        binding.popularArticleList.adapter = articleAdapter

        binding.articleTopicList.layoutManager = LinearLayoutManager(
            context,
            LinearLayoutManager.VERTICAL,
            false
        )

        binding.articleTopicList.adapter = topicAdapter

        topicAdapter.setItemClickListener()

        articleAdapter.setItemClickListener()
    }

    /** Shows the topic rows (the list takes topic items only, so spacers are left out). */
    fun setTopics(items: List<Any>) {
        topicItems.set(items.filterIsInstance<HealthTopicItem>())
    }

    /** Shows the popular articles row. */
    fun setArticles(items: List<Any>) {
        // Entries that are not ArticleItem are dropped, and an empty result clears the row.
        articleItems.set(items.filterIsInstance<ArticleItem>())
    }

    // Both lists share one click handler that dispatches by item type.
    private fun <Item : GenericItem> FastAdapter<Item>.setItemClickListener() {
        // An adapter that already has a listener keeps it, so a second call on the same adapter
        // does not replace it.
        if (onClickListener != null) return
        onClickListener = { _, _, item, _ ->
            when (item) {
                is ArticleItem -> articleOnClick?.invoke(item)
                is HealthTopicItem -> topicOnClick?.invoke(item)
            }
            true
        }
    }

}
