/*
 * Tests when resuming MainActivity starts SplashAdActivity. allChecksPass sets every input to a
 * value that lets the splash start, and each entry in stops breaks exactly one input. The inputs
 * are Flutter's shared preferences (keys with the "flutter." prefix that Flutter's
 * shared_preferences plugin adds), AdTimeTracker's load and show stamps and the application's
 * lastEnterBackground.
 */
package com.zalrevan.dzpq

import android.content.Context
import android.content.SharedPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class SplashGateTest {
    private val app = RuntimeEnvironment.getApplication() as MyApplication
    private val flutterPrefs: SharedPreferences =
        app.getSharedPreferences("FlutterSharedPreferences", Context.MODE_PRIVATE)

    @Before
    fun allChecksPass() {
        flutterPrefs.edit().clear().putBoolean("flutter.askContact", true).apply()
        AdTimeTracker.lastLoadAt = null
        app.lastEnterBackground = null
        AdTimeTracker.lastShowAd = null
    }

    private fun splashStartedOnMainResume(): Boolean {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // nextStartedActivity removes the intent it returns, so each call sees only what was
        // started since the previous call.
        return shadowOf(app).nextStartedActivity?.component?.className == SplashAdActivity::class.java.name
    }

    @Test
    fun resumeOfMainActivityStartsSplashAndStampsLoad() {
        assertTrue(splashStartedOnMainResume())
        assertNotNull(AdTimeTracker.lastLoadAt)
    }

    @Test
    fun resumeOfAnotherActivityStartsNothing() {
        Robolectric.buildActivity(SplashAdActivity::class.java).setup()
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun eachFailingCheckStopsTheSplash() {
        val now = System.currentTimeMillis()
        // Each entry makes one input recent or set: a buy tap 4 minutes ago, a load or a
        // background entry 5 seconds ago, a show 4 minutes ago. The test expects every one of them
        // to block the splash.
        val stops = listOf<() -> Unit>(
            { flutterPrefs.edit().remove("flutter.askContact").apply() },
            { flutterPrefs.edit().putLong("flutter.lastTapBuyButton", now - 4 * 60 * 1000).apply() },
            { flutterPrefs.edit().putBoolean("flutter.is_vip_key", true).apply() },
            { AdTimeTracker.lastLoadAt = Date(now - 5 * 1000) },
            { app.lastEnterBackground = Date(now - 5 * 1000) },
            { AdTimeTracker.lastShowAd = Date(now - 4 * 60 * 1000) },
        )
        val started = stops.map { stop ->
            stop()
            val result = splashStartedOnMainResume()
            // @Before runs only once per test, so the inputs are reset by hand before the next
            // stop is applied.
            allChecksPass()
            result
        }
        assertEquals(listOf(false, false, false, false, false, false), started)
    }
}
