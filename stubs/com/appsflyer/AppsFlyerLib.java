// Stand-in for the AppsFlyer tracking SDK: it logs the launches and events it would send.
package com.appsflyer;

import android.content.Context;
import android.util.Log;

public class AppsFlyerLib {
    private static final String TAG = "AppsFlyer";
    private static String devKey;
    private static String currency;

    public static void setAppsFlyerKey(String key) {
        devKey = key;
    }

    public static void setCurrencyCode(String code) {
        currency = code;
    }

    public static void sendTracking(Context context) {
        Log.i(TAG, "launch with key " + devKey);
    }

    public static void sendTrackingWithEvent(Context context, String event, String value) {
        Log.i(TAG, "event " + event + " value " + value + " currency " + currency);
    }
}
