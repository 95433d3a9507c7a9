// Stand-in for the Unity engine: the player view that the activity shows, and the message bridge to
// the game's scripts, which only logs what it would deliver.
package com.unity3d.player;

import android.app.Activity;
import android.util.Log;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout {
    public UnityPlayer(Activity activity) {
        super(activity);
    }

    /**
     * Only logs; Unity's native method delivers to the engine.
     */
    public static void UnitySendMessage(String gameObject, String method, String message) {
        Log.i("Unity", gameObject + "." + method + " " + message);
    }
}
