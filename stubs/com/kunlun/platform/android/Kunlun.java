// Stand-in for the Kunlun platform SDK's entry class: its listener types, the user center and logout.
package com.kunlun.platform.android;

import android.app.Activity;
import android.util.Log;

public class Kunlun {
    public interface initCallback { void onComplete(int code, Object msg); }
    public interface LoginListener { void onComplete(int code, String msg, KunlunEntity entity); }
    public interface LogoutListener { void onLogout(Object info); }
    public interface PurchaseListener { void onComplete(int code, String msg); }
    public interface PurchaseDialogListener { void onComplete(int code, String msg); }
    public interface DialogListener { void onComplete(int code, String msg); }
    public interface ExitCallback { void onComplete(); void onNodialog(); }

    public static void showUserCenter(Activity activity, DialogListener listener) {
        Log.i("Kunlun", "user center shown for session " + KunlunProxy.getInstance().session);
    }

    public static void logout(Activity activity) {
        KunlunProxy proxy = KunlunProxy.getInstance();
        Log.i("Kunlun", "logout of session " + proxy.session);
        proxy.session = null;
        if (proxy.logoutListener != null) proxy.logoutListener.onLogout("logout");
    }
}
