package com.miralix.godog.activity

import android.view.View
import androidx.constraintlayout.widget.ConstraintHelper
import com.miralix.godog.R
import com.miralix.godog.view.SubscribeView
import unnamed.ArticleType
import unnamed.DogDataManager
import unnamed.collectChildren

/** A lesson article as a pack preview describes it: its kind, reel buttons and images. */
class CachedArticle(val type: ArticleType, val arrayOfButtons: List<Any>? = null, val arrayOfImages: List<Any>? = null)

/** Lesson articles loaded so far, by id; a pack preview shows only articles found here. */
object ArticleCache {
    val articles = HashMap<Long, CachedArticle>()
}

val DogDataManager.cache: ArticleCache get() = ArticleCache

/** The plan cards: the views the plans group (a layout helper, not a parent) refers to. */
private val SubscribeView.plans: List<View> get() = findViewById<ConstraintHelper>(R.id.plans_group)?.collectChildren().orEmpty()

/** The plan cards the panel holds. */
fun SubscribeView.numberOfItems(): Int = plans.size

/** Scrolls the panel to the plan card of [page], following the preview page in view. */
fun SubscribeView.setPage(page: Int) {
    plans.getOrNull(page)?.let { smoothScrollTo(0, it.top) }
}
