/*
 * Builds the lessons list's article row in code as a horizontal LinearLayout holding a 40dp icon
 * and a title. bindView fills both from the row's ArticleModel. ArticleItem is a factory that
 * returns this row typed as a GenericItem.
 */
package unnamed

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.GenericItem
import com.mikepenz.fastadapter.items.AbstractItem
import com.miralix.godog.R
import com.miralix.godog.data.entity.Section

/** An article row of the lessons list: icon and title; a tap opens [model]'s article. */
class LessonArticleItem(val model: ArticleModel, val section: Section) : CodeViewItem() {
    override val type: Int get() = R.id.lessons_article_row

    init {
        // The article id is the row's identifier, so rows for the same article share one identity
        // across list updates.
        identifier = model.article.id
    }

    override fun makeView(ctx: Context): View = LinearLayout(ctx).apply {
        gravity = Gravity.CENTER_VERTICAL
        val pad = ctx.dpToPx(8)
        setPadding(0, pad, 0, pad)
        addView(ImageView(ctx), LinearLayout.LayoutParams(ctx.dpToPx(40), ctx.dpToPx(40)))
        addView(TextView(ctx).apply { setPadding(ctx.dpToPx(12), 0, 0, 0) })
    }

    override fun bindView(holder: Holder, payloads: List<Any>) {
        super.bindView(holder, payloads)
        // bindView depends on the child order set in makeView: index 0 is the icon and index 1 is
        // the title. Reordering the children in makeView would break these casts.
        val row = holder.itemView as LinearLayout
        (row.getChildAt(0) as ImageView).setImageResource(model.article.logo)
        (row.getChildAt(1) as TextView).text = model.article.title
    }
}

/** The lessons list builds its article rows with the health tab's item name. */
fun ArticleItem(model: ArticleModel, section: Section): GenericItem = LessonArticleItem(model, section)
