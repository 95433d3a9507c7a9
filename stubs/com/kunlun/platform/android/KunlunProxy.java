// Stand-in for the Kunlun platform SDK's sign-in and billing. Init and login succeed, each login
// with a new session token; a purchase stays unpaid unless a test's own call pays the next one.
package com.kunlun.platform.android;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import java.util.TreeSet;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class KunlunProxy {
    private static final String TAG = "KunlunProxy";
    private static final KunlunProxy instance = new KunlunProxy();
    private static String loginFailure;
    private static int paidAmount;

    String session;
    Kunlun.LogoutListener logoutListener;
    private Kunlun.PurchaseListener purchaseListener;
    private String serverId;

    public static KunlunProxy getInstance() {
        return instance;
    }

    /** For tests: the next login or reLogin fails with this message. */
    public static void failNextLogin(String msg) {
        loginFailure = msg;
    }

    /** For tests: the player pays this amount at the next purchase. */
    public static void payNext(int amount) {
        paidAmount = amount;
    }

    public void init(Activity activity, Kunlun.initCallback callback) {
        Log.i(TAG, "init");
        callback.onComplete(0, "init ok");
    }

    public void setLogoutListener(Kunlun.LogoutListener listener) {
        logoutListener = listener;
    }

    public void doLogin(Activity activity, Kunlun.LoginListener listener) {
        login("doLogin", listener);
    }

    public void reLogin(Activity activity, Kunlun.LoginListener listener) {
        login("reLogin", listener);
    }

    private void login(String how, Kunlun.LoginListener listener) {
        String failure = loginFailure;
        loginFailure = null;
        if (failure != null) {
            Log.i(TAG, how + " failed: " + failure);
            listener.onComplete(-1, failure, null);
            return;
        }
        session = UUID.randomUUID().toString();
        Log.i(TAG, how + " session " + session);
        listener.onComplete(0, "login ok", new KunlunEntity(session));
    }

    public void setKunlunServerId(String id) {
        serverId = id;
        Log.i(TAG, "server id " + id);
    }

    public void setPurchaseSuccessListener(Kunlun.PurchaseListener listener) {
        purchaseListener = listener;
    }

    public void purchase(Activity activity, String goodId, int amount, int exchangeRate, String orderId,
                         Kunlun.PurchaseDialogListener dialogListener) {
        Log.i(TAG, "purchase " + goodId + " amount " + amount + " rate " + exchangeRate
                + " order " + orderId + " server " + serverId);
        int paid = paidAmount;
        paidAmount = 0;
        if (paid <= 0) {
            dialogListener.onComplete(-1, "{\"code\":\"-1\",\"msg\":\"unpaid\",\"data\":null}");
            return;
        }
        dialogListener.onComplete(0, "{\"code\":\"0\",\"msg\":\"closed\",\"data\":null}");
        try {
            JSONObject data = new JSONObject().put("pay_amount", String.valueOf(paid))
                    .put("pay_coins", String.valueOf(paid * exchangeRate))
                    .put("kunlun_order_id", UUID.randomUUID().toString());
            String msg = new JSONObject().put("code", "0").put("msg", "paid").put("data", data).toString();
            Log.i(TAG, "paid " + msg);
            purchaseListener.onComplete(0, msg);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public void submitRoleInfo(Activity activity, Bundle roleInfo) {
        StringBuilder fields = new StringBuilder();
        for (String key : new TreeSet<String>(roleInfo.keySet())) {
            fields.append(' ').append(key).append('=').append(roleInfo.getString(key));
        }
        Log.i(TAG, "submitRoleInfo server " + serverId + fields);
    }

    public void exit(Activity activity, Kunlun.ExitCallback callback) {
        Log.i(TAG, "exit with no dialog");
        callback.onNodialog();
    }
}
