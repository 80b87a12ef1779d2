/*
 * Sets up the ad SDKs at process start and decides, each time MainActivity resumes, whether to
 * cover it with SplashAdActivity. The AnyThink SDK is asked for EU status to prompt GDPR consent
 * and is then initialized, and Google Mobile Ads gets its test devices. The resume check combines
 * lastEnterBackground, the AdTimeTracker stamps and values the Flutter side writes to shared
 * preferences, and the first rule that matches ends it without a splash.
 */
package com.zalrevan.dzpq

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.anythink.core.api.ATSDK
import com.anythink.core.api.NetTrafficeCallback
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import io.flutter.app.FlutterApplication
import java.util.Calendar
import java.util.Date

class MyApplication : FlutterApplication() {
    /**
     * Set by pause and stop of any activity, including SplashAdActivity, so MainActivity resuming
     * right after a splash sees a stamp under 10 s old and starts no new one.
     */
    var lastEnterBackground: Date? = null
    override fun onCreate() {
        super.onCreate()

        ATSDK.checkIsEuTraffic(
            this,
            object : NetTrafficeCallback {
                override fun onResultCallback(isEu: Boolean) {
                    // Prompts only for EU traffic whose consent level is still unknown, so a user
                    // who already answered is not asked again.
                    if (isEu && ATSDK.getGDPRDataLevel(applicationContext) == ATSDK.UNKNOWN) {
                        ATSDK.showGdprAuth(applicationContext)
                    }
                }

                override fun onErrorCallback(errorMsg: String) {
                    Log.i("Demoapplication", "onErrorCallback:$errorMsg")
                }
            }
        )

        ATSDK.init(
            applicationContext, "YOUR_TOPON_APP_ID",
            "YOUR_TOPON_APP_KEY",
        )

        val configuration = RequestConfiguration.Builder()
            .setTestDeviceIds(listOf(
                "E972DDB043662F4C885EAD5E88B3551E",
                "09DA24F176E86AB7857AB1DEF07AB7AC"
            ))
            .build()

        MobileAds.setRequestConfiguration(configuration)

        registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                Log.i("I/SplashAd-MyApplication", "onActivityCreated")
            }

            override fun onActivityStarted(activity: Activity) {
                Log.i("I/SplashAd-MyApplication", "onActivityStarted")
            }

            override fun onActivityResumed(activity: Activity) {
                // Called when any activity is resumed.
                Log.i("I/SplashAd-MyApplication", "\n" + activity)
                // localClassName drops the app package, so here only MainActivity passes; a resume
                // of SplashAdActivity itself returns at once.
                if (
                    activity.localClassName != "MainActivity"
                ) {
                    return
                }
                // Flutter's shared_preferences plugin keeps its values in this file with a
                // "flutter." prefix on each key, so these reads see what the Dart side wrote; a
                // missing askContact counts as false and stops here.
                val sharedPreferences =
                    getSharedPreferences("FlutterSharedPreferences", Context.MODE_PRIVATE)
                if (sharedPreferences.getBoolean("flutter.askContact", false) == false) {
                    return
                }

                val lastTapBuyButton = sharedPreferences.getLong("flutter.lastTapBuyButton", 0)

                // A missing stamp reads as 0, giving a huge diff that passes; a tap 4 minutes ago
                // gives diff 240000, under the 600000 ms window, and skips.
                val diff: Long = System.currentTimeMillis() - lastTapBuyButton
                if (diff < 10 * 60 * 1000) {
                    Log.i("I/SplashAd-MyApplication", "skip load splash by lastTapBuyButton " +
                            "${diff}")
                    return
                }

                if (sharedPreferences.getBoolean("flutter.is_vip_key", false)){
                    Log.i("I/SplashAd-MyApplication", "skip load splash by vip")
                    return
                }

                // Each remaining gate compares a stamp with now minus a window: 10 s after the
                // last splash start, 10 s after any activity paused, and 10 minutes after an ad
                // was shown.
                if (AdTimeTracker.lastLoadAt != null && AdTimeTracker.lastLoadAt!!.after(Date(System.currentTimeMillis() -
                        10 * 1000))
                    ){
                    Log.i("I/SplashAd-MyApplication", "skip load splash by lastLoadAt " +
                            "${AdTimeTracker.lastLoadAt}")
                    return
                }

                if (lastEnterBackground != null && lastEnterBackground!!.after(Date(System.currentTimeMillis() -
                            10 * 1000))
                ){
                    Log.i("I/SplashAd-MyApplication", "skip load splash by lastEnterBackground " +
                            "${lastEnterBackground}")
                    return
                }

                if (AdTimeTracker.lastShowAd != null && AdTimeTracker.lastShowAd!!.after(Date(System.currentTimeMillis() -
                            10 * 60 * 1000))
                ){
                    Log.i("I/SplashAd-MyApplication", "skip load splash by lastShowAd " +
                            "${AdTimeTracker.lastShowAd}")
                    return
                }
                // Stamped before starting the splash so further resumes in the next 10 s are
                // skipped by the check above.
                AdTimeTracker.lastLoadAt = Calendar.getInstance().time
                val intent = Intent(activity, SplashAdActivity::class.java)
                activity.startActivity(intent)
                // Zero animations make the splash appear over MainActivity without a transition.
                activity.overridePendingTransition(0, 0)
            }

            override fun onActivityPaused(activity: Activity) {
                lastEnterBackground = Calendar.getInstance().time
            }

            override fun onActivityStopped(activity: Activity) {
                lastEnterBackground = Calendar.getInstance().time
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            }

            override fun onActivityDestroyed(activity: Activity) {
            }
        })
    }
}
