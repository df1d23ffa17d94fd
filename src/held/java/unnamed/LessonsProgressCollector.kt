package unnamed

import com.miralix.godog.view.LessonsProgressView

class LessonsProgressCollector(
    private val progressView: LessonsProgressView,
    private val progressSource: LessonsProgressState,
) : suspend (ScopeHandle) -> Unit {
    override suspend fun invoke(scope: ScopeHandle) {
        // Suspends until the flow completes or the scope is cancelled. Each emission goes to
        // KindCollector.
        FlowSupport.toFlow(DogDataManager.lessonsProgressSource)
            .collect(KindCollector(2, progressView, progressSource))
    }
}
