package unnamed

import com.bumptech.glide.Glide
import com.miralix.godog.R
import com.miralix.godog.data.entity.HealthArticle

/** A popular article card in the health tab's row: picture and name; a tap opens the article. */
class ArticleItem(val article: HealthArticle) : BindableItem<ItemHealthArticleBinding>(ItemHealthArticleBinding::class),
    ClickableItem<ArticleItem> {
    override val layoutId: Int = R.layout.item_health_article
    override var id: Long = article.documentId.hashCode().toLong()

    override fun ItemHealthArticleBinding.bind() {
        Glide.with(iharImage).load(article.smallThumbnailImageURL).into(iharImage)
        iharTitle.text = article.name.toString()
    }

    override fun ItemHealthArticleBinding.unbind() {
        // A pending load must not land in a recycled card that shows another article.
        Glide.with(iharImage).clear(iharImage)
    }

    override fun areItemsTheSame(other: ArticleItem) = article.documentId == other.article.documentId
    override fun areContentsTheSame(other: ArticleItem) = areItemsTheSame(other) && article.name == other.article.name
}

val ArticleItem.model get() = article
