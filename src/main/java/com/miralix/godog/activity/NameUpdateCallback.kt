package com.miralix.godog.activity

// Ignores the result of a walking name update.
object NameUpdateCallback: Function1<String, kotlin.Unit> {
    /**
     * Every String passed in, empty or not, is dropped unused.
     */
    override fun invoke(value: String) {}
}
