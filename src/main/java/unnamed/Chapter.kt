/*
 * Pairs a chapter id with its text; title returns that text.
 */
package unnamed

data class Chapter(
    val chapterId: Long,
    val text: String
) {
}

val Chapter.title: String get() = text
