package com.miralix.godog

import android.app.AlarmManager
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.miralix.godog.activity.ForceUpdateActivity
import com.miralix.godog.activity.IntroductionActivity
import com.miralix.godog.activity.LaunchActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.RemoteConfig
import java.io.File
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId

/** The start: App.onCreate and LaunchActivity's routing. */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    private val app: Application = ApplicationProvider.getApplicationContext()

    private fun launchedScreen(): Class<*> {
        Robolectric.buildActivity(LaunchActivity::class.java).setup()
        return Class.forName(shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun aNewInstallStartsTheIntroduction() {
        assertEquals(IntroductionActivity::class.java, launchedScreen())
    }

    @Test
    fun aRemoteMinimumAboveThisVersionForcesTheUpdate() {
        // The server's value, as the Remote Config stand-in fetches it; the next test's start fetches its own.
        File(app.filesDir, "remote_config.json").writeText("""{"minimumSupportedAppVersionAndroid":"150"}""")
        assertTrue(RemoteConfig.instance.fetchAndActivate().result)
        assertEquals(ForceUpdateActivity::class.java, launchedScreen())
    }

    @Test
    fun theAppSchedulesTheDidNotOpenRemindersAtSevenInTwoAndFourDays() {
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms
        val times = alarms.map { LocalDateTime.ofInstant(java.time.Instant.ofEpochMilli(it.triggerAtTime), ZoneId.systemDefault()) }
        val today = LocalDate.now()
        assertEquals(listOf(today.plusDays(2), today.plusDays(4)), times.map { it.toLocalDate() }.sorted())
        times.forEach { assertEquals(19 to 0, it.hour to it.minute) }
    }
}
