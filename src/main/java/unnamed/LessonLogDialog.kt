package unnamed

/** The name DispatchingClickListener kind 4 gives the lesson's status picker. */
typealias LessonLogDialog = LessonStatusDialog
