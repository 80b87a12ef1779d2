/*
 * Shows a splash ad over MainActivity and finishes itself once the ad is dismissed, fails or times
 * out. onCreate sizes the container and either shows a ready ad or starts a load, and the
 * ATSplashExListener callbacks drive the rest. The dismiss, error and timeout callbacks all go
 * through jumpToMain, which uses the resumed flag so that a call made while paused is put off to
 * the next onResume.
 */
package com.zalrevan.dzpq

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.widget.FrameLayout
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATNetworkConfirmInfo
import com.anythink.core.api.AdError
import com.anythink.splashad.api.ATSplashAd
import com.anythink.splashad.api.ATSplashExListener
import com.anythink.splashad.api.IATSplashEyeAd
import java.util.Calendar

class SplashAdActivity : Activity(), ATSplashExListener {
    private var splashAd: ATSplashAd? = null
    private var adContainer: FrameLayout? = null
    /**
     * Makes jumpToMain run its finish steps at most once.
     */
    private var jumpedToMain = false
    /**
     * True between onResume and onPause; jumpToMain also sets it while paused to mark a pending
     * exit that the next onResume carries out.
     */
    private var resumed = false
    /**
     * Cleared when onAdLoaded shows an ad or jumpToMain finishes, so later loads are not shown.
     */
    private var awaitingAd = true

    /**
     * Example: the ad fails while the user is away, so resumed is false; this call only sets
     * resumed to true, and the next onResume sees true and calls back here to finish.
     */
    fun jumpToMain() {
        if (!resumed) {
            resumed = true
            return
        }
        if (jumpedToMain) return

        Log.i(logTag, "jumpToMainActivity")
        awaitingAd = false
        jumpedToMain = true
        // Stamping lastLoadAt keeps MainActivity's resume, which follows this finish, from
        // starting another splash within 10 s.
        AdTimeTracker.lastLoadAt = Calendar.getInstance().time
        this.finish()
        this.overridePendingTransition(0, 0)
        return
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        adContainer = findViewById(R.id.splash_ad_container)
        val layoutParams = adContainer!!.layoutParams
        val configuration = resources.configuration
        // Landscape gets 90% of the width and full height; portrait and any other orientation get
        // full width and 85% of the height, so 1080x2400 pixels gives a 1080x2040 container.
        if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
            layoutParams.width = (resources.displayMetrics.widthPixels * 0.9).toInt()
            layoutParams.height = resources.displayMetrics.heightPixels
        } else if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
            layoutParams.width = resources.displayMetrics.widthPixels
            layoutParams.height = (resources.displayMetrics.heightPixels * 0.85).toInt()
        } else {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
            layoutParams.width = resources.displayMetrics.widthPixels
            layoutParams.height = (resources.displayMetrics.heightPixels * 0.85).toInt()
        }

        splashAd = ATSplashAd(
            this,
            "YOUR_SPLASH_PLACEMENT_ID",
            null,
            this,
            2500
        )
        // Hands the computed container size to the SDK under key_width and key_height.
        val localExtra: MutableMap<String, Any> = HashMap()
        localExtra["key_width"] = layoutParams.width
        localExtra["key_height"] = layoutParams.height
        splashAd!!.setLocalExtra(localExtra)

        // A ready ad is shown at once without clearing awaitingAd; otherwise onAdLoaded shows the
        // loaded ad.
        if (splashAd!!.isAdReady()) {
            Log.i(logTag, "SplashAd is ready to show.")
            splashAd!!.show(this, adContainer)
        } else {
            Log.i(logTag, "SplashAd isn't ready to show, start to request.")
            splashAd!!.loadAd()
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        if (splashAd != null) {
            splashAd!!.onDestory()
        }
    }


    override fun onAdLoaded(isTimeout: Boolean) {
        Log.i(logTag, "onAdLoaded--------- " + awaitingAd + " $")
        // Shows only while still waiting and when isTimeout is false. A load after jumpToMain is
        // ignored.
        if (!awaitingAd || isTimeout) {
            return
        }
        awaitingAd = false
        splashAd!!.show(this, adContainer)
    }

    override fun onNoAdError(adError: AdError) {
        Log.i(logTag, "onNoAdError---------:" + adError.getFullErrorInfo())
        jumpToMain()
    }

    override fun onAdShow(adInfo: ATAdInfo) {
        Log.i(logTag, "onAdShow:\n$adInfo")
        // Stamped so MainActivity's resume starts no splash for 10 minutes.
        AdTimeTracker.lastShowAd = Calendar.getInstance().time
    }

    override fun onAdClick(adInfo: ATAdInfo) {
        Log.i(logTag, "onAdClick:\n$adInfo")
    }

    override fun onAdDismiss(adInfo: ATAdInfo, splashEyeAd: IATSplashEyeAd?) {
        Log.i(logTag, "onAdDismiss:\n" + adInfo)
        // Request a new splash ad.
        splashAd!!.loadAd()

        jumpToMain()
    }

    override fun onAdLoadTimeout() {
        Log.i(logTag, "onAdLoadTimeout")
        jumpToMain()
    }

    override fun onPause() {
        super.onPause()
        resumed = false
    }

    /**
     * resumed is still true here only if jumpToMain marked a pending exit while paused; the first
     * resume after onCreate sees false and just sets it.
     */
    override fun onResume() {
        super.onResume()
        if (resumed) {
            jumpToMain()
        }
        resumed = true
    }

    override fun onDeeplinkCallback(adInfo: ATAdInfo, isSuccess: Boolean) {
        Log.i(logTag, "onDeeplinkCallback:" + adInfo + "--status:" + isSuccess)
    }

    override fun onDownloadConfirm(context: Context?, adInfo: ATAdInfo?, networkConfirmInfo: ATNetworkConfirmInfo?) {
    }

    companion object {
        private val logTag: String = SplashAdActivity::class.java.simpleName
    }
}
