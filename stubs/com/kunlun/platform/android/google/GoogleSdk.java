// Stand-in for the Kunlun platform SDK's games service: every call succeeds and shows nothing.
package com.kunlun.platform.android.google;

import android.app.Activity;
import android.util.Log;

public class GoogleSdk {
    private static final String TAG = "GoogleSdk";

    public interface Callback { void onComplete(int code, String msg); }

    public static void unlockAchievements(Activity activity, String achievementId, Callback callback) {
        Log.i(TAG, "unlock achievement " + achievementId);
        callback.onComplete(0, "unlocked " + achievementId);
    }

    public static void incrementAchievements(Activity activity, String achievementId, int steps, Callback callback) {
        Log.i(TAG, "increment achievement " + achievementId + " by " + steps);
        callback.onComplete(0, "incremented " + achievementId);
    }

    public static void showAchievements(Activity activity) {
        Log.i(TAG, "show achievements");
    }

    public static void submitScore(Activity activity, String leaderboardId, int score, Callback callback) {
        Log.i(TAG, "submit score " + score + " to " + leaderboardId);
        callback.onComplete(0, "submitted " + score);
    }

    public static void showLeaderboards(Activity activity, String leaderboardId) {
        Log.i(TAG, "show leaderboard " + leaderboardId);
    }
}
