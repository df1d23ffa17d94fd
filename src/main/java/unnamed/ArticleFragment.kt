/*
 * Keeps the health article that an articles list opened, together with the id of the frame that
 * hosts it.
 */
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

/** Holds the article an articles list opened, for the host frame [containerId]. */
class ArticleFragment(val containerId: Int) : Fragment() {
    /**
     * Null until setData is called; the private setter leaves setData as the only writer.
     */
    var article: HealthArticle? = null
        private set

    fun setData(article: HealthArticle) {
        this.article = article
    }
}
