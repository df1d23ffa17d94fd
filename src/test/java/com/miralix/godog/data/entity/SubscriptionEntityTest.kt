/*
 * Checks that a subscription's isActive follows its expiration date, in epoch seconds as a Double,
 * unless it was got for free.
 */
package com.miralix.godog.data.entity

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.time.Instant

class SubscriptionEntityTest {

    /**
     * An epoch-second time relative to now, e.g. -60 for one minute ago.
     */
    private fun secondsFromNow(seconds: Long) = (Instant.now().epochSecond + seconds).toDouble()

    @Test
    fun anExpiredSubscriptionNoLongerCounts() {
        assertFalse(SubscriptionEntity(id = "s", expirationDate = secondsFromNow(-60)).isActive)
        assertTrue(SubscriptionEntity(id = "s", expirationDate = secondsFromNow(3600)).isActive)
    }

    @Test
    fun aFreeSubscriptionIsActiveWhateverItsExpiry() {
        // An expiry of 0.0 lies long past, so only gotForFree keeps it active.
        assertTrue(SubscriptionEntity(id = "s", expirationDate = 0.0, gotForFree = true).isActive)
    }
}
