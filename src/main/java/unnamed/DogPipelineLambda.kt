/*
 * Turns two inputs into one value according to stage. Stage 0 removes an observer, 1 pairs a list
 * with a map, and 2 attaches articles to their topics. Stage 3 marks the selected day in a list of
 * weeks, and any other stage pairs a walking day with a dog's daily points. invoke builds a fresh
 * instance per call that holds the arguments, then runs invokeSuspend straight through without
 * suspending.
 */
package unnamed

import com.miralix.godog.data.entity.Dog
import com.miralix.godog.data.entity.HealthArticle
import com.miralix.godog.data.entity.HealthTopic
import androidx.lifecycle.Observer
import java.time.LocalDate
import kotlin.coroutines.Continuation

/**
 * One class serves five stages; stage fixes how firstArg and secondArg are cast, so pairing a
 * stage with the wrong inputs fails with ClassCastException. As a two-argument suspend function it
 * is the transform of a flow combine.
 */
class DogPipelineLambda : suspend (Any?, Any?) -> Any? {

  val stage: Int
  var firstArg: Any? = null
  var secondArg: Any? = null

  /**
   * Only stage is kept, and firstArg and secondArg stay null until the caller fills them.
   */
  constructor(arity: Int, completion: Continuation<*>?, stage: Int) {
    this.stage = stage
  }

  constructor(
    dialog: DialogHolder,
    source: Observer<Any?>,
    completion: Continuation<*>?
  ) {
    this.stage = 0
    this.firstArg = dialog
    this.secondArg = source
  }

  @Suppress("UNCHECKED_CAST")
  fun invokeSuspend(result: Any?): Any? = when (stage) {
    0 -> { (firstArg as DialogHolder).removeObserver(secondArg as Observer<Any?>); Unit }
    1 -> Pair(firstArg as List<*>, secondArg as Map<*, *>)
    2 -> {
      val left = firstArg as List<HealthTopic>
      val right = secondArg as List<HealthArticle>
      // Each topic's articles are replaced by those whose parentDocumentId equals its documentId,
      // so a topic with no match gets an empty list. The topics are changed in place and the same
      // list is returned.
      for (topic in left) {
        val articles = ArrayList<HealthArticle>()
        for (article in right) {
          if (article.parentDocumentId == topic.documentId) articles.add(article)
        }
        topic.articles = articles
      }
      left
    }
    3 -> {
      val weeks = firstArg as List<WeekItem>
      val selected = secondArg as LocalDate
      // New day copies are built with isSelected true only where the date equals selected, so any
      // earlier selection is cleared.
      weeks.map { week ->
        WeekItem(week.days.map { day -> day.copy(isSelected = day.date == selected) })
      }
    }
    else -> {
      val dog = firstArg as Dog
      val walkingDay = secondArg as WalkingDay
      // Stage 4 and any unknown stage both land here.
      Pair(walkingDay, dog.dailyPoints)
    }
  }

  @Suppress("UNCHECKED_CAST")
  override suspend fun invoke(first: Any?, second: Any?): Any? {
    return when (stage) {
      // Stage 0 ignores first and second and reuses the dialog and observer stored by the second
      // constructor.
      0 -> DogPipelineLambda(firstArg as DialogHolder, secondArg as Observer<Any?>, null).invokeSuspend(Unit)
      // A fresh instance per call keeps concurrent invocations from sharing firstArg and
      // secondArg.
      1 -> DogPipelineLambda(3, null, 1).apply {
        firstArg = first as List<*>
        secondArg = second as Map<*, *>
      }.invokeSuspend(Unit)
      2 -> DogPipelineLambda(3, null, 2).apply {
        firstArg = first as List<*>
        secondArg = second as List<*>
      }.invokeSuspend(Unit)
      3 -> DogPipelineLambda(3, null, 3).apply {
        firstArg = first as List<*>
        secondArg = second as LocalDate
      }.invokeSuspend(Unit)
      else -> DogPipelineLambda(3, null, 4).apply {
        firstArg = first as Dog
        secondArg = second as WalkingDay
      }.invokeSuspend(Unit)
    }
  }
}
