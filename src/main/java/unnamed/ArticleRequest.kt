/*
 * Request holding one article id, with fixed base arguments 1000 and 4.
 */
package unnamed

internal class ArticleRequest(val articleId: String) : BaseRequest(1000, 4)
