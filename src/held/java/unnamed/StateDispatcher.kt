/*
 * Acts on a state command: IN_PROGRESS collects the block into the sink, ERROR resets it for the
 * NONE sentinel or else emits the value.
 */
package unnamed

suspend fun dispatch(repository: SuspendBlock, callback: StateSink, value: Any?, state: StateCommand) {
    when (state) {
        StateCommand.IN_PROGRESS -> repository.collect(callback)
        StateCommand.ERROR -> {
            if (value === Sentinels.NONE) callback.reset()
            else callback.emit(value)
        }
        else -> {}
    }
}
