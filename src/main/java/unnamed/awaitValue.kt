package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.asFlow
import kotlinx.coroutines.flow.first

/** Suspends until the source holds a value (a set value or the next emission). */
suspend fun <T> LiveData<T>.awaitValue(): T = asFlow().first { it != null }

/** The same wait, for callers that pass the source as an argument. */
@JvmName("awaitValueOf")
suspend fun <T> awaitValue(source: LiveData<T>): T = source.awaitValue()
