package com.miralix.godog.activity

import android.view.View
import androidx.constraintlayout.widget.ConstraintHelper
import com.miralix.godog.R
import com.miralix.godog.view.SubscribeView
import unnamed.ArticleType
import unnamed.DogDataManager
import unnamed.collectChildren

/** The plan cards: the views the plans group (a layout helper, not a parent) refers to. */
private val SubscribeView.plans: List<View> get() = findViewById<ConstraintHelper>(R.id.plans_group)?.collectChildren().orEmpty()

/** The plan cards the panel holds. */
fun SubscribeView.numberOfItems(): Int = plans.size

/** Scrolls the panel to the plan card of [page], following the preview page in view. */
fun SubscribeView.setPage(page: Int) {
    plans.getOrNull(page)?.let { smoothScrollTo(0, it.top) }
}
