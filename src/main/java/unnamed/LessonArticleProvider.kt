package unnamed

import com.miralix.godog.data.entity.Section

class LessonArticleProvider(
    val owner: TransportingDogCarCard,
    val kind: Int
) : () -> Any? {

    override fun invoke(): Any? {
        val b = owner
        when (kind) {
            0 -> {
                val g = b.context
                // Uses the article ids of the first section holding article 25; falls back to
                // an empty list when the source has no value or no section matches.
                val startWalkingSessionId = DogDataManager
                    .sectionsSource
                    .value.let { (it as? ResetSuccess)?.data as? List<Section> }?.find { section: Section -> (section.getArticles(g)).any { it.id == 25L } }?.articlesIds ?: emptyList()
                return LessonScreenArgs(
                    25L,
                    startWalkingSessionId,
                    ScreenName.lessonArticleDetailScreen
                )
            }
            else -> {
                // onPartClick runs only when both it and the lazy value are non-null; otherwise a
                // message is printed.
                val value = b.lazyAction.value
                if (value != null) {
                    val i = b.onPartClick
                    if (i != null) i.invoke(value as Chapter)
                    else println("empty task")
                } else {
                    println("empty R")
                }
                return Unit
            }
        }
    }
}
