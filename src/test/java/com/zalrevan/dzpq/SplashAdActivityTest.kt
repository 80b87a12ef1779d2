/*
 * Tests the splash ad screen against an ATSplashAd steered by ATSDK statics: loadDelayMillis sets
 * when the ad loads, and noFill makes every request fail. idleFor advances the main looper's
 * clock, so posted and delayed callbacks run in time order. The @After step puts both statics back
 * to false and 500, so one test's settings never reach the next.
 */
package com.zalrevan.dzpq

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.anythink.core.api.ATSDK
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SplashAdActivityTest {
    @After
    fun restoreStandInSettings() {
        ATSDK.noFill = false
        ATSDK.loadDelayMillis = 500
    }

    private fun start(): ActivityController<SplashAdActivity> =
        Robolectric.buildActivity(SplashAdActivity::class.java).setup()

    private fun idleFor(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    private fun container(activity: SplashAdActivity) = activity.findViewById<ViewGroup>(R.id.splash_ad_container)!!

    private fun viewWithText(root: View, text: String): View =
        ArrayList<View>().also { root.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.single()

    @Test
    fun portraitAdLoadsShowsAndLeavesOnSkipWithNextAdRequested() {
        val activity = start().get()
        val container = container(activity)
        assertEquals(320, container.layoutParams.width)
        // In portrait the container is 320 wide and 470 * 0.85 = 399.5 high, truncated to 399. The
        // shown ad must match both numbers.
        assertEquals((470 * 0.85).toInt(), container.layoutParams.height)
        assertEquals(0, container.childCount)

        // Cleared so that the assertNotNull below proves that this show, and no earlier one, set
        // the stamp.
        AdTimeTracker.lastShowAd = null
        idleFor(500)
        assertNotNull(AdTimeTracker.lastShowAd)
        val ad = container.getChildAt(0)
        assertEquals(320, ad.layoutParams.width)
        assertEquals((470 * 0.85).toInt(), ad.layoutParams.height)
        viewWithText(ad, "Skip").performClick()
        assertTrue(activity.isFinishing)

        // The test expects leaving to request the next ad. After another 500 ms that ad is ready,
        // and it stays ready in ATSDK's shared preferences, so a new splash activity shows it at
        // once.
        idleFor(500)
        val next = container(start().get())
        assertEquals(1, next.childCount)
    }

    @Test
    @Config(qualifiers = "land")
    fun landscapeUsesNinetyPercentOfTheWidth() {
        val container = container(start().get())
        // In landscape the width is 470 * 0.9 = 423, truncated from 423.0, and the height is 320.
        assertEquals((470 * 0.9).toInt(), container.layoutParams.width)
        assertEquals(320, container.layoutParams.height)
    }

    @Test
    fun noFillLeaves() {
        ATSDK.noFill = true
        assertTrue(start().get().isFinishing)
    }

    @Test
    fun timeoutLeavesAndTheLateAdIsNotShown() {
        ATSDK.loadDelayMillis = 4000
        val activity = start().get()
        assertFalse(activity.isFinishing)
        // The load takes 4000 ms, yet by 2500 ms the screen must already have left on timeout. The
        // next 1500 ms delivers the late load, which must add no view.
        idleFor(2500)
        assertTrue(activity.isFinishing)
        idleFor(1500)
        assertEquals(0, container(activity).childCount)
    }

    @Test
    fun callbackWhilePausedLeavesOnResumeOnce() {
        ATSDK.loadDelayMillis = 4000
        val controller = start().pause()
        idleFor(2500)
        assertFalse(controller.get().isFinishing)
        controller.resume()
        assertTrue(controller.get().isFinishing)
        // A second timeout call must not lead to MainActivity again, so the log line must appear
        // exactly once.
        controller.get().onAdLoadTimeout()
        assertEquals(1, ShadowLog.getLogsForTag("SplashAdActivity").count { it.msg == "jumpToMainActivity" })
    }
}
