// Stand-in for TopOn's ATNativeNetworkListener, from an ad SDK that no registry serves: how a
// native ad request ends.
package com.anythink.nativead.api;

import com.anythink.core.api.AdError;

public interface ATNativeNetworkListener {
    void onNativeAdLoaded();

    void onNativeAdLoadFail(AdError adError);
}
