/*
 * Wraps each emitted value in an IndexedValue carrying this emitter's fixed index, sends it to the
 * shared channel, then calls Closeables.yieldToOthers.
 */
package unnamed

class IndexedEmitter(private val collector: ValueChannel, private val index: Int) :
    CoroutineScopeLike {

    override suspend fun emit(value: Any?) {
        collector.send(IndexedValue(index, value))
        Closeables.yieldToOthers()
    }
}
