/*
 * Supplies the Android view for a Flutter platform view of the feed-ad type. Every create call
 * builds a fresh TopOnFeedAdView, whose constructor requests an ad right away and receives the
 * answer itself, as the ATNativeNetworkListener. getView hands back the FrameLayout from the
 * start, so the host holds it before any ad arrives. A loaded ad is added to that layout later,
 * and dispose destroys it.
 */
package com.zalrevan.dzpq

import android.content.Context
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import com.anythink.core.api.AdError
import com.anythink.nativead.api.ATNative
import com.anythink.nativead.api.ATNativeNetworkListener
import com.anythink.nativead.api.NativeAd
import io.flutter.plugin.platform.PlatformView
import io.flutter.plugin.platform.PlatformViewFactory

class TopOnFeedAdViewFactory : PlatformViewFactory() {
    override fun create(context: Context, viewId: Int, args: Any?): PlatformView {
        // viewId and args are ignored, so every view requests its own ad.
        return TopOnFeedAdView(context)
    }
}

/**
 * Requests one feed ad and, once it has loaded, shows it inside an ATNativeAdView that hands each
 * impression to the ad. A failed load leaves the view empty.
 */
private class TopOnFeedAdView(context: Context) : PlatformView, ATNativeNetworkListener {
    private val container = FrameLayout(context)
    private val atNative = ATNative(context, "YOUR_FEED_PLACEMENT_ID", this)
    private var nativeAd: NativeAd? = null

    init {
        atNative.makeAdRequest()
    }

    override fun getView(): View = container

    override fun onNativeAdLoaded() {
        // The ad is kept in nativeAd so that dispose can destroy it. If ATNative hands over none,
        // the callback adds nothing.
        val ad = atNative.nativeAd ?: return
        nativeAd = ad
        ad.setNativeEventListener { adInfo -> Log.i(logTag, "onAdImpressed:\n$adInfo") }
        val adView = ATNativeAdView(container.context)
        // Each impression that the wrapping view reports is passed on to ad.recordImpression.
        adView.mImpressionEventListener = NativeAd.ImpressionEventListener { ad.recordImpression() }
        adView.mAdView = ad.createAdView(container.context)
        adView.addView(adView.mAdView)
        container.addView(adView)
    }

    override fun onNativeAdLoadFail(adError: AdError) {
        Log.i(logTag, "onNativeAdLoadFail:" + adError.getFullErrorInfo())
    }

    override fun dispose() {
        nativeAd?.destory()
    }

    companion object {
        private val logTag: String = TopOnFeedAdView::class.java.simpleName
    }
}
