/*
 * Gives every DogDataManager the one shared ArticleCache, so all managers read and fill one
 * article map.
 */
package com.miralix.godog.activity

import android.view.View
import androidx.constraintlayout.widget.ConstraintHelper
import com.miralix.godog.R
import com.miralix.godog.view.SubscribeView
import unnamed.ArticleType
import unnamed.DogDataManager
import unnamed.collectChildren

val DogDataManager.cache: ArticleCache get() = ArticleCache
