// Stand-in for TopOn's NativeAd, from an ad network that no registry serves: a loaded placeholder
// ad that gives a solid panel reading "Ad" and reports each impression handed to it.
package com.anythink.nativead.api;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import com.anythink.core.api.ATAdInfo;

public class NativeAd {
    /** Called by the view that shows the ad, once for each impression. */
    public interface ImpressionEventListener {
        void onImpression();
    }

    private final ATAdInfo adInfo;
    private ATNativeEventListener eventListener;

    public NativeAd(ATAdInfo adInfo) {
        this.adInfo = adInfo;
    }

    public void setNativeEventListener(ATNativeEventListener eventListener) {
        this.eventListener = eventListener;
    }

    public View createAdView(Context context) {
        TextView panel = new TextView(context);
        panel.setText("Ad");
        panel.setTextColor(Color.BLACK);
        panel.setBackgroundColor(Color.rgb(255, 213, 79));
        panel.setGravity(Gravity.CENTER);
        return panel;
    }

    public void recordImpression() {
        if (eventListener != null) {
            eventListener.onAdImpressed(adInfo);
        }
    }

    public void destory() {
        eventListener = null;
    }
}
