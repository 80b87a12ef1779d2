/*
 * Drives TopOnFeedAdView through the Flutter platform views controller, as the Dart side would. It
 * creates view 1 of the registered type and puts it into MainActivity's content. runToEndOfTasks
 * lets the delayed ad request answer before any assertion runs. impressions counts the
 * onAdImpressed lines that the view logs under its class name.
 */
package com.zalrevan.dzpq

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.anythink.core.api.ATSDK
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class FeedAdViewTest {
    private val type = "<top-on-feed-ad-view-type>"
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val controller = activity.flutterEngine.platformViewsController

    @After
    fun restoreStandInSettings() {
        // noFill is a static on ATSDK, so it is reset after each test to keep a no-fill test from
        // reaching the next one.
        ATSDK.noFill = false
    }

    private fun showFeedView(): ViewGroup {
        val view = controller.createView(1, type, null) as ViewGroup
        activity.addContentView(view, ViewGroup.LayoutParams(300, 200))
        shadowOf(Looper.getMainLooper()).runToEndOfTasks()
        return view
    }

    private fun impressions() = ShadowLog.getLogsForTag("TopOnFeedAdView").count { it.msg.startsWith("onAdImpressed") }

    @Test
    fun mainActivityRegistersTheFactory() {
        assertTrue(controller.registry.getFactory(type) is TopOnFeedAdViewFactory)
    }

    @Test
    fun loadedAdShowsInsideATNativeAdViewAndReportsImpressionsWhileVisible() {
        // The factory's container holds one ATNativeAdView, and that view holds the ad's own view
        // as its first child.
        val adView = showFeedView().getChildAt(0) as ATNativeAdView
        assertEquals(adView.mAdView, adView.getChildAt(0))
        val onAttach = impressions()
        assertTrue(onAttach > 0)

        adView.visibility = View.GONE
        assertEquals(onAttach, impressions())
        adView.visibility = View.VISIBLE
        assertEquals(onAttach + 1, impressions())

        // Disposing destroys the ad, which drops its event listener, so later visibility changes
        // must log no further impressions.
        controller.disposeView(1)
        adView.visibility = View.GONE
        adView.visibility = View.VISIBLE
        assertEquals(onAttach + 1, impressions())
    }

    @Test
    fun failedLoadLeavesTheViewEmpty() {
        ATSDK.noFill = true
        assertEquals(0, showFeedView().childCount)
        assertTrue(ShadowLog.getLogsForTag("TopOnFeedAdView").any { it.msg.startsWith("onNativeAdLoadFail") })
    }
}
