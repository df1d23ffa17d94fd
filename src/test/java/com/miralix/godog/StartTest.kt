/*
 * Tests the app's start under Robolectric: where LaunchActivity sends a fresh install, and which
 * reminder alarms the application start scheduled. launchedScreen builds LaunchActivity and reads
 * the activity it started from the application's shadow.
 */
package com.miralix.godog

import android.app.AlarmManager
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.miralix.godog.activity.IntroductionActivity
import com.miralix.godog.activity.LaunchActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId

/** The start: App.onCreate and LaunchActivity's routing. */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    private val app: Application = ApplicationProvider.getApplicationContext()

    private fun launchedScreen(): Class<*> {
        Robolectric.buildActivity(LaunchActivity::class.java).setup()
        // The recorded component name is turned back into a class. The !! fails if the started
        // intent names no component.
        return Class.forName(shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun aNewInstallStartsTheIntroduction() {
        assertEquals(IntroductionActivity::class.java, launchedScreen())
    }

    @Test
    fun theAppSchedulesTheDidNotOpenRemindersAtSevenInTwoAndFourDays() {
        // No test step schedules these; they are the alarms set while the application started.
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms
        val times = alarms.map { LocalDateTime.ofInstant(java.time.Instant.ofEpochMilli(it.triggerAtTime), ZoneId.systemDefault()) }
        val today = LocalDate.now()
        // Sorting makes the check independent of the order the alarms were scheduled in.
        assertEquals(listOf(today.plusDays(2), today.plusDays(4)), times.map { it.toLocalDate() }.sorted())
        // Both alarms fire at 19:00 in the device's time zone.
        times.forEach { assertEquals(19 to 0, it.hour to it.minute) }
    }
}
