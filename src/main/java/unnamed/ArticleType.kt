package unnamed

/** The kind of content block a lesson article holds. */
enum class ArticleType { QUIZ, MULTI_REEL, MULTI_IMAGE, REEL, MULTI_TEXT }
