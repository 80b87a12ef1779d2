// Stand-in for TopOn's ATNative, an ad network that no registry serves: a native (feed) ad request
// that answers on the main looper after ATSDK.loadDelayMillis with a placeholder ad, or with an
// AdError before ATSDK.init or when set to no fill.
package com.anythink.nativead.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;

public class ATNative {
    private final String placementId;
    private final ATNativeNetworkListener listener;
    private NativeAd nativeAd;

    public ATNative(Context context, String placementId, ATNativeNetworkListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void makeAdRequest() {
        AdError error = ATSDK.requestError();
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (error != null) {
                listener.onNativeAdLoadFail(error);
                return;
            }
            nativeAd = new NativeAd(new ATAdInfo(placementId));
            listener.onNativeAdLoaded();
        }, ATSDK.loadDelayMillis);
    }

    /** The loaded ad, handed over once; null when none has loaded since. */
    public NativeAd getNativeAd() {
        NativeAd ad = nativeAd;
        nativeAd = null;
        return ad;
    }
}
