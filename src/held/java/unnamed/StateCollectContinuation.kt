/*
 * Collects a view model's state flow into a wrapped collector. The current state is posted as an
 * event first unless it is a placeholder, even when the collector is a failed one that then
 * rethrows its error. Otherwise collection runs through an IndexedCollector with index 19, a
 * counter starting at 0 and an initial-value transform.
 */
package unnamed

class StateCollectContinuation(
    val viewModel: StateViewModel,
) {

    suspend fun collect(collector: ValueCollector) {
        val initialValue = viewModel.state.value
        if (initialValue !is PlaceholderState) {
            viewModel.events.post(StateEvent(initialValue))
        }
        val transform = InitialValueTransform(initialValue, null)
        // A failed collector rethrows its stored error instead of collecting.
        if (collector is FailedCollector) {
            throw collector.error
        }
        val adapter = IndexedCollector(collector, 19)
        val counter = CounterRef(0)
        viewModel.state.collectInto(ComposedCollector(counter, adapter, transform))
    }
}
