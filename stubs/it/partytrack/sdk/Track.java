// Stand-in for the PartyTrack tracking SDK: it logs its start and the payments it would send.
package it.partytrack.sdk;

import android.content.Context;
import android.util.Log;

public class Track {
    public static void start(Context context, int appId, String appKey) {
        Log.i("PartyTrack", "start " + appId + " " + appKey);
    }

    public static void payment(String itemName, float price, String currency, int count) {
        Log.i("PartyTrack", "payment " + itemName + " " + price + " " + currency + " x" + count);
    }
}
