/*
 * Checks under Robolectric what the application sets up at start: the TopOn ids, the Google test
 * device ids and whether the GDPR consent page is asked for. Each consent test picks a locale
 * qualifier, because the ATSDK on the test path answers the EU check from the locale's country.
 * consentAsked drains the main looper first, since that answer is posted there.
 */
package com.zalrevan.dzpq

import android.os.Looper
import com.anythink.core.api.ATSDK
import com.google.android.gms.ads.MobileAds
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun consentAsked(): Boolean {
        shadowOf(Looper.getMainLooper()).idle()
        return ATSDK.isGdprAuthShown(app)
    }

    @Test
    fun startInitialisesTopOnAndMobileAds() {
        assertTrue(app is MyApplication)
        assertEquals("YOUR_TOPON_APP_ID", ATSDK.getAppId())
        assertEquals("YOUR_TOPON_APP_KEY", ATSDK.getAppKey())
        assertEquals(
            listOf("E972DDB043662F4C885EAD5E88B3551E", "09DA24F176E86AB7857AB1DEF07AB7AC"),
            MobileAds.getRequestConfiguration().testDeviceIds
        )
    }

    @Test
    @Config(qualifiers = "de-rDE")
    fun euTrafficWithUnknownLevelAsksConsent() {
        assertTrue(consentAsked())
    }

    @Test
    @Config(qualifiers = "de-rDE")
    fun euTrafficWithStoredLevelDoesNotAsk() {
        // The test expects a stored level, here 0 rather than UNKNOWN (2), to keep the page from
        // being asked.
        ATSDK.setGDPRUploadDataLevel(app, 0)
        assertFalse(consentAsked())
    }

    @Test
    @Config(qualifiers = "en-rUS")
    fun otherTrafficDoesNotAsk() {
        assertFalse(consentAsked())
    }

    @Test
    @Config(qualifiers = "en")
    fun failedCheckIsOnlyLogged() {
        assertFalse(consentAsked())
        assertTrue(ShadowLog.getLogsForTag("Demoapplication").any { it.msg.startsWith("onErrorCallback:") })
    }
}
