/*
 * An activity that fills its screen with a UnityPlayer view and keeps, in two mutable static
 * fields, the GameObject and method that receive login results.
 */
package com.evtator.ggplay.qjmutw;

import android.app.Activity;
import android.os.Bundle;

import com.unity3d.player.UnityPlayer;

/**
 * Hosts the Unity view. The scripts may set the GameObject and method that take the login result.
 */
public class UnityPlayerNativeActivity extends Activity {
    /**
     * Static, so one value is shared by every instance; the tests build the expected Unity log
     * prefix from these two fields.
     */
    public static String _BackUnityObject = "KunlunSDK";
    public static String _unityLoginFunc = "OnLogin";

    protected UnityPlayer mUnityPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mUnityPlayer = new UnityPlayer(this);
        setContentView(mUnityPlayer);
        mUnityPlayer.requestFocus();
    }
}
