/*
 * Runs a ChainedSuspendAction built from the arguments on the Default dispatcher, suspending until
 * it completes.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun inputProcessing(
    inputOut: SessionConfig,
    activity: BaseActivity,
    context: WidgetType,
    screenName: ScreenName
) {
    withContext(Dispatchers.Default) { ChainedSuspendAction(inputOut, activity, context, screenName)() }
}
