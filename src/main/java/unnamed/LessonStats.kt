package unnamed

/** Started health-article counters, kept across launches for the started-article events. */
object LessonStats : PrefsStore(APP_PREFS) {
    var startedLessonArticleCount by long()
    var startedUniqueLessonIds by stringSet()
}
