package unnamed

/** A piece of an article that adds itself to a builder. */
interface ArticleElement {
    fun applyTo(builder: ArticleBuilder)
}
