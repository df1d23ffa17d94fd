package com.miralix.godog.activity

import android.view.View
import androidx.constraintlayout.widget.ConstraintHelper
import com.miralix.godog.R
import com.miralix.godog.view.SubscribeView
import unnamed.ArticleType
import unnamed.DogDataManager
import unnamed.collectChildren

/** Lesson articles loaded so far, by id; a pack preview shows only articles found here. */
object ArticleCache {
    val articles = HashMap<Long, CachedArticle>()
}
