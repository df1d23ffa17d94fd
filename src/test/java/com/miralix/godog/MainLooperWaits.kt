package com.miralix.godog

import android.os.Looper
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf

/** Runs [block] off the main thread while the main looper (LiveData, listeners) keeps going. */
@OptIn(DelicateCoroutinesApi::class)
fun <T> await(block: suspend () -> T): T {
    val result = GlobalScope.async(Dispatchers.Default) { block() }
    while (!result.isCompleted) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(2)
    }
    return runBlocking { result.await() }
}

/** Idles the main looper until [done] holds, failing after 10 s. */
fun until(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(5)
    }
}
