package unnamed

import com.miralix.godog.R

/** The attention block of an article: its icon above a text (item_lesson_article_attention). */
class AttentionItem(private val text: CharSequence) :
    BindableItem<ItemLessonArticleAttentionBinding>(ItemLessonArticleAttentionBinding::class) {
    override val layoutId: Int get() = R.id.ilaa_root

    override fun ItemLessonArticleAttentionBinding.bind() {
        ilaaText.text = text
    }
}
