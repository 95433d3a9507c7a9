// Stand-in for the Chartboost ad SDK: it logs its start.
package com.chartboost.sdk;

import android.app.Activity;
import android.util.Log;

public class Chartboost {
    public static void startWithAppId(Activity activity, String appId, String signature) {
        Log.i("Chartboost", "start " + appId + " " + signature);
    }

    public static void onCreate(Activity activity) {
        Log.i("Chartboost", "onCreate");
    }
}
