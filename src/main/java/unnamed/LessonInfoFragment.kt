package unnamed

/** The lesson details screen's page: the lesson's practice pager, under the name that screen gives it. */
typealias LessonInfoFragment = LessonPagerFragment
