package unnamed

suspend fun CollectableSource.flowCollectorCoroutine2(collector: ValueCollector) {
    // A fresh flag for each call, so every collection starts with it unset.
    val started = FlagHolder(0)

    // Never returns: the source is collected until cancelled.
    collect(StartOnceCollector(started, collector))
}
