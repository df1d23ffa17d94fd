package unnamed

/** The intro-shown event's parameters: the 1-based number of the page in the introduction pager. */
fun IntroScreenShownParams(position: Int): AnalyticsLogger.() -> Unit = {
    putInt(EventParam.lessonStepNumber, position + 1)
}
