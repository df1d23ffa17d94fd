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
