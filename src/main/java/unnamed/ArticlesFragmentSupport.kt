package unnamed

import android.view.View
import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.GenericItem
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.miralix.godog.App
import com.miralix.godog.R
import com.miralix.godog.activity.MainActivity
import com.miralix.godog.data.entity.HealthArticle
import com.miralix.godog.data.entity.localized.Localized

typealias CustomItem = GenericItem

fun <I : GenericItem> ItemAdapter<I>.attach(): FastAdapter<I> = attachAdapter()

/** Replaces the whole list with [items]. */
fun <I : GenericItem> ItemAdapter<I>.setItems(vararg items: I) = set(items.toList())

/**
 * The (item, view, position) click form of FastAdapter's onClickListener; every click is consumed.
 * Write-only: reading gives null.
 */
var <I : GenericItem> FastAdapter<I>.clickHandler: ((I, View?, Int) -> Unit)?
    get() = null
    set(value) { onClickListener = value?.let { h -> { v, _, item, pos -> h(item, v, pos); true } } }

/** The view the main screen shows its pages in. */
val MainActivity.layoutId: Int get() = R.id.am_view_pager

/** The built-in articles of the articles list. */
enum class TitleName { socialization }

/** A built-in article: its title, banner picture and body blocks. */
class Article(val title: TitleName, @DrawableRes val banner: Int, val blocks: List<Any>)

/** A card for a built-in article: the banner comes from the app's own resources. */
fun ArticleItem(article: Article) = ArticleItem(
    HealthArticle(
        documentId = article.title.name,
        smallThumbnailImageURL = "android.resource://${App.instance.packageName}/${article.banner}",
        name = Localized(article.title.name)
    )
)

/** Holds the article an articles list opened, for the host frame [containerId]. */
class ArticleFragment(val containerId: Int) : Fragment() {
    var article: HealthArticle? = null
        private set

    fun setData(article: HealthArticle) {
        this.article = article
    }
}
