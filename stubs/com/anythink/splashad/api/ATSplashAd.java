// Stand-in for TopOn's ATSplashAd, an ad network that no registry serves. A request loads a
// placeholder ad after ATSDK.loadDelayMillis, which stays ready for its placement id until it is
// shown: a solid panel reading "Ad" with a "Skip" button, sized from key_width and key_height.
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

/**
 * Calls back on the main looper and reaches no server, where TopOn's SDK fetches ads over the
 * network. The ready flag is kept in ATSDK's shared preferences under the placement id, so it
 * outlives this object and any instance with that id can show the ad. A load slower than
 * fetchAdTimeout (500 ms against 300) fires onAdLoadTimeout first, then onAdLoaded(true). Every
 * callback passes through call, which drops it once onDestory clears the listener.
 */
public class ATSplashAd {
    private final Context context;
    private final String placementId;
    private final int fetchAdTimeout;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ATSplashExListener listener;
    private Map<String, Object> localExtra = new HashMap<>();

    public ATSplashAd(Context context, String placementId, Object defaultAdSourceConfig,
                      ATSplashExListener listener, int fetchAdTimeout) {
        this.context = context;
        this.placementId = placementId;
        this.listener = listener;
        this.fetchAdTimeout = fetchAdTimeout;
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
        this.localExtra = localExtra;
    }

    public boolean isAdReady() {
        return ATSDK.prefs(context).getBoolean(readyKey(), false);
    }

    public void loadAd() {
        AdError error = ATSDK.requestError();
        if (error != null) {
            handler.post(() -> call(l -> l.onNoAdError(error)));
            return;
        }
        long delay = ATSDK.loadDelayMillis;
        boolean timedOut = delay > fetchAdTimeout;
        if (timedOut) {
            handler.postDelayed(() -> call(ATSplashExListener::onAdLoadTimeout), fetchAdTimeout);
        }
        handler.postDelayed(() -> {
            ATSDK.prefs(context).edit().putBoolean(readyKey(), true).apply();
            call(l -> l.onAdLoaded(timedOut));
        }, delay);
    }

    public void show(Activity activity, ViewGroup container) {
        if (!isAdReady()) {
            return;
        }
        ATSDK.prefs(context).edit().remove(readyKey()).apply();
        ATAdInfo adInfo = new ATAdInfo(placementId);
        TextView panel = new TextView(activity);
        panel.setText("Ad");
        panel.setTextColor(Color.WHITE);
        panel.setBackgroundColor(Color.rgb(21, 101, 192));
        panel.setGravity(Gravity.CENTER);
        panel.setOnClickListener(v -> call(l -> l.onAdClick(adInfo)));
        Button skip = new Button(activity);
        skip.setText("Skip");
        skip.setOnClickListener(v -> call(l -> l.onAdDismiss(adInfo, null)));
        FrameLayout ad = new FrameLayout(activity);
        ad.addView(panel, new FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT));
        ad.addView(skip, new FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT, Gravity.TOP | Gravity.END));
        container.addView(ad, new ViewGroup.LayoutParams(size("key_width"), size("key_height")));
        call(l -> l.onAdShow(adInfo));
    }

    /** Drops the callbacks still to come; an ad on its way is still kept ready. */
    public void onDestory() {
        listener = null;
    }

    private int size(String key) {
        Object value = localExtra.get(key);
        return value instanceof Integer ? (Integer) value : MATCH_PARENT;
    }

    private String readyKey() {
        return "splash_ready_" + placementId;
    }

    private void call(Consumer<ATSplashExListener> callback) {
        if (listener != null) {
            callback.accept(listener);
        }
    }
}
