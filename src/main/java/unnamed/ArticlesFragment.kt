/*
 * Fragment that shows articles in a vertical list: it binds a linear layout manager and the
 * adapter to the recycler, reacts to taps on article items by logging an analytics event and
 * building an article fragment for that article, and refills the list whenever the reminders
 * source emits.
 */
package unnamed

import com.mikepenz.fastadapter.adapters.ItemAdapter

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.miralix.godog.R
import com.miralix.godog.activity.MainActivity

class ArticlesFragment : BindingFragment<ArticlesBinding>(ArticlesBinding::class) {
    private val adapterSource = ItemAdapter<CustomItem>()
    private val adapter = adapterSource.attach()

    override suspend fun onBindingReady(binding: ArticlesBinding, view: View, savedInstanceState: Bundle?) {
        binding.faRecycler.layoutManager = LinearLayoutManager(requireContext())
        binding.faRecycler.adapter = adapter

        adapter.clickHandler = { adapterItem, _, _ ->
            (adapterItem as? ArticleItem)?.let { item ->
                AnalyticsTracker.logEvent(AnalyticsEvent.articleItemTapped)
                // The article fragment gets the host's layout id when the host is a MainActivity,
                // otherwise R.id.flMain.
                val requestedFrom = (activity as? MainActivity)?.layoutId ?: R.id.flMain
                val fragment = ArticleFragment(requestedFrom)
                fragment.setData(item.article)

            }
        }

        // Each emission, whatever its value, replaces the list with the same single socialization
        // article.
        DogDataManager.remindersSource.observe(viewLifecycleOwner, Observer {
            adapterSource.setItems(ArticleItem(Article(TitleName.socialization, R.drawable.image_banner_socilatization, listOf())))
        })

        AnalyticsTracker.logEvent(AnalyticsEvent.articlesScreenShown)
    }
}
