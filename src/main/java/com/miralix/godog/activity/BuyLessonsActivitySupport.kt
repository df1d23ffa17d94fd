package com.miralix.godog.activity

import android.view.ViewGroup
import com.miralix.godog.R
import com.miralix.godog.view.SubscribeView
import unnamed.ArticleType
import unnamed.DogDataManager

/** A lesson article as a pack preview describes it: its kind, reel buttons and images. */
class CachedArticle(val type: ArticleType, val arrayOfButtons: List<Any>? = null, val arrayOfImages: List<Any>? = null)

/** Lesson articles loaded so far, by id; a pack preview shows only articles found here. */
object ArticleCache {
    val articles = HashMap<Long, CachedArticle>()
}

val DogDataManager.cache: ArticleCache get() = ArticleCache

private val SubscribeView.plans: ViewGroup? get() = findViewById(R.id.plans_group)

/** The plan cards the panel holds. */
fun SubscribeView.numberOfItems(): Int = plans?.childCount ?: 0

/** Scrolls the panel to the plan card of [page], following the preview page in view. */
fun SubscribeView.setPage(page: Int) {
    plans?.getChildAt(page)?.let { smoothScrollTo(0, it.top) }
}
