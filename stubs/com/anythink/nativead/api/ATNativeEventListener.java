// Stand-in for TopOn's ATNativeEventListener, from an ad SDK that no registry serves: what a shown
// native ad tells the app.
package com.anythink.nativead.api;

import com.anythink.core.api.ATAdInfo;

public interface ATNativeEventListener {
    void onAdImpressed(ATAdInfo adInfo);
}
