/*
 * Health articles screen that only places an ArticlesFragment into scroll_content once the binding
 * is created; all other behavior comes from BindingListActivity.
 */
package com.miralix.godog.activity

import android.os.Bundle
import com.miralix.godog.R
import unnamed.ArticlesFragment
import unnamed.BindingListActivity
import unnamed.HealthArticlesBinding
import unnamed.replaceFragment

class HealthArticlesActivity : BindingListActivity<HealthArticlesBinding>(HealthArticlesBinding::class) {
    override suspend fun onBindingCreated(binding: HealthArticlesBinding, savedInstanceState: Bundle?) {
        replaceFragment(R.id.scroll_content, ArticlesFragment())
    }
}
