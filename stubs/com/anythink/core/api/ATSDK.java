// Stand-in for TopOn's ATSDK, an ad SDK that no registry serves. It reaches no server: the EU
// check answers from the country of the context's locale, the GDPR level and the ads that are
// ready live in its own SharedPreferences, and the consent page is only logged and recorded.
package com.anythink.core.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import java.util.Arrays;
import java.util.List;

public class ATSDK {
    public static final int UNKNOWN = 2;

    /** Settings that a test may change: every ad request fails with no fill. */
    public static boolean noFill = false;
    /** Settings that a test may change: how long an ad takes to load, in milliseconds. */
    public static long loadDelayMillis = 500;

    private static final List<String> EU_AND_EEA_COUNTRIES = Arrays.asList(
            "AT", "BE", "BG", "HR", "CY", "CZ", "DK", "EE", "FI", "FR", "DE", "GR", "HU", "IE",
            "IT", "LV", "LT", "LU", "MT", "NL", "PL", "PT", "RO", "SK", "SI", "ES", "SE", "IS",
            "LI", "NO");
    private static String appId;
    private static String appKey;

    public static void init(Context context, String appId, String appKey) {
        ATSDK.appId = appId;
        ATSDK.appKey = appKey;
    }

    public static String getAppId() {
        return appId;
    }

    public static String getAppKey() {
        return appKey;
    }

    public static void checkIsEuTraffic(Context context, NetTrafficeCallback callback) {
        String country = context.getResources().getConfiguration().getLocales().get(0).getCountry();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (country.isEmpty()) {
                callback.onErrorCallback("the locale names no country");
            } else {
                callback.onResultCallback(EU_AND_EEA_COUNTRIES.contains(country));
            }
        });
    }

    public static int getGDPRDataLevel(Context context) {
        return prefs(context).getInt("gdpr_level", UNKNOWN);
    }

    public static void setGDPRUploadDataLevel(Context context, int level) {
        prefs(context).edit().putInt("gdpr_level", level).apply();
    }

    public static void showGdprAuth(Context context) {
        Log.i("ATSDK", "showGdprAuth: the consent page is asked for");
        prefs(context).edit().putBoolean("gdpr_auth_shown", true).apply();
    }

    public static boolean isGdprAuthShown(Context context) {
        return prefs(context).getBoolean("gdpr_auth_shown", false);
    }

    /** The error that an ad request meets now, or null when it can be filled. */
    public static AdError requestError() {
        if (appId == null) {
            return new AdError("not_initialised", "ATSDK.init has not run");
        }
        return noFill ? new AdError("no_fill", "no ad to fill the request") : null;
    }

    public static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("anythink_stand_in", Context.MODE_PRIVATE);
    }
}
