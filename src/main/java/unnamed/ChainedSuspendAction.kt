/*
 * Suspends while it passes its three stored values to repository.execute and returns when that
 * call returns.
 */
package unnamed

class ChainedSuspendAction(
    private val repository: SessionConfig,
    private val config: BaseActivity,
    private val params: WidgetType,
    private val dispatcher: ScreenName
) {

    suspend operator fun invoke() {
        repository.execute(config, params, dispatcher)
    }
}
