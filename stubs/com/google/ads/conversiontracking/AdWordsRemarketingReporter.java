// Stand-in for AdWords remarketing: it logs the parameters it would report.
package com.google.ads.conversiontracking;

import android.content.Context;
import android.util.Log;

import java.util.Map;
import java.util.TreeMap;

public class AdWordsRemarketingReporter {
    public static void reportWithConversionId(Context context, String conversionId, Map<String, Object> params) {
        Log.i("AdWords", "remarketing " + conversionId + " " + new TreeMap<String, Object>(params));
    }
}
