/*
 * Exposes a reference to the DangerousFoodsForDogsArticle constructor so callers can invoke it
 * like a function.
 */
package unnamed

object DangerousFoodsItemConstructorReference {
    val CONSTRUCTOR_REFERENCE = ::DangerousFoodsForDogsArticle
}
