package unnamed

/**
 * Builds the producer block that forwards every value of [source] into the receiving scope.
 */
fun forwardAll(source: ValueSource): suspend SendScope.() -> Unit = {
    source.collect(ForwardingCollector(this, 10))
}
