package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * first and second are cast according to kind; a mismatched pairing throws ClassCastException when
 * run.
 */
class SuspendChainFunction(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?
) : SuspendBlock {

    override suspend fun run(block: FlowCollector<Any?>) {
        when (kind) {
            // Collects the upstream and hands a caught error to the handler
            0 -> {
                // The handler runs only when collection ended with an error.
                val error = FlowErrors.collectCatching(first as SuspendBlock, block)
                if (error != null) {
                    (second as ErrorHandler).handle(block, error)
                }
            }
            // Combines several upstreams into the collector
            1 -> FlowCombining.collectCombined(
                block,
                CombineTransform(null, second as Function6Marker),
                ArrayFactories.nullArray,
                first as Array<SuspendBlock>
            )
            // Collects the upstream through a wrapping collector
            else -> (first as SuspendBlock).run(ForwardingCollector(4, block, second as DataStoreRepository))
        }
    }
}
