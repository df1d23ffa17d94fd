package unnamed

import kotlinx.coroutines.withContext

suspend fun inputProcessing(
    inputOut: SessionConfig,
    activity: LocalizedContext,
    context: WidgetType,
    screenName: ScreenName
) {
    // Runs the chained action on the background dispatcher, suspending until it completes.
    withContext(AppDispatchers.background, ChainedSuspendAction(inputOut, activity, context, screenName))
}
