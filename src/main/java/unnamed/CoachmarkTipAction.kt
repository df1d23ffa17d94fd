/*
 * Handles a press on a coachmark tip's button. It sends an analytics event chosen by the tip's
 * type, then either finishes the spotlight session on the last step or advances its stepper by
 * one.
 */
package unnamed

class CoachmarkTipAction(
    private val owner: TipSequence,
    private val tipModel: TipModel,
    private val targetIndex: Int,
    private val spotlight: SpotlightHolder,
) : Function0<Unit> {

    override fun invoke() {
        val tip = tipModel.tipBlock
        if (tip is TipContent) {
            AnalyticsTracker.instance.trackEvent(
                AnalyticsEvent.coachmarksWhistleGotItPressed, ScreenEventLambda(0))
        } else if (tip is WalkingTipView) {
            AnalyticsTracker.instance.trackEvent(
                AnalyticsEvent.coachmarksWalkingLetsStartPressed, ScreenEventLambda(1))
        } else {
            // LessonTipView and any other tip send no analytics event.
            val on = tip is LessonTipView
        }
        if (targetIndex == owner.steps.lastIndex) {
            (spotlight.value as SpotlightSession?)?.let {
                // The finished flag keeps stepper.finish from being called twice if the last step
                // is pressed again.
                if (!it.finished) {
                    it.finished = true
                    it.stepper.finish()
                }
                Unit
            }
        } else {
            (spotlight.value as SpotlightSession?)?.let {
                val stepper = it.stepper
                // Example: at currentIndex 1, the stepper moves to 2.
                stepper.moveTo(stepper.currentIndex + 1)
                Unit
            }
        }
    }
}
