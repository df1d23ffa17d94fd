package unnamed

// Holds no value for any key.
object NoOpElement : ValueCache() {
    /**
     * Ignores the key, so every lookup yields null.
     */
    override fun createValue(key: ExtrasKey): Any? = null
}
