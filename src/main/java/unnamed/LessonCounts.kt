package unnamed

/** Lesson and article totals of a pack, and how many of each the purchase preview shows. */
class LessonCounts {
    var lessonsCount = 0
    var articlesCount = 0
    var visibleLessonsCount = 0
    var visibleArticlesCount = 0
}
