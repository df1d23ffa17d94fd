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
