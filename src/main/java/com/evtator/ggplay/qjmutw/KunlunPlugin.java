/*
 * Connects a Unity game to the Kunlun platform SDK for startup, login, account switching, server
 * selection, purchases, role reporting, the user center and exit. It also routes Google
 * achievement and leaderboard calls and a Facebook floating window through here. Each method is
 * static and takes the host Activity where the SDK needs one, and most post their work to the UI
 * thread. Two statics tie the calls together: Init fills advertisingId on a background thread for
 * Login to send to Unity, and Login stores loginListener for ReLogin to reuse. A successful
 * purchase also feeds ADManager, PartyTrack and AdWords remarketing with the same coin-derived
 * value.
 */
package com.evtator.ggplay.qjmutw;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.google.ads.conversiontracking.AdWordsRemarketingReporter;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.kunlun.platform.android.Kunlun;
import com.kunlun.platform.android.KunlunEntity;
import com.kunlun.platform.android.KunlunProxy;
import com.kunlun.platform.android.KunlunToastUtil;
import com.kunlun.platform.android.KunlunUtil;
import com.kunlun.platform.android.google.GoogleSdk;
import com.kunlun.sns.channel.facebookCenter.sdkcommand_model.hide.FacebookCenterHideRequestBean;
import com.kunlun.sns.channel.facebookCenter.sdkcommand_model.hide.FacebookCenterHideRespondBean;
import com.kunlun.sns.channel.facebookCenter.sdkcommand_model.show.FacebookCenterPositionEnum;
import com.kunlun.sns.channel.facebookCenter.sdkcommand_model.show.FacebookCenterShowRequestBean;
import com.kunlun.sns.channel.facebookCenter.sdkcommand_model.show.FacebookCenterShowRespondBean;
import com.kunlun.sns.channel.facebookCenter.sdkcommand_model.updateRoleInfo.FacebookCenterUpdateRoleInfoRequestBean;
import com.kunlun.sns.channel.facebookCenter.sdkcommand_model.updateRoleInfo.FacebookCenterUpdateRoleInfoRespondBean;
import com.kunlun.sns.core.KunlunSNS;
import com.kunlun.sns.core.channel.KunlunSNSRoleInfoEnum;
import com.kunlun.sns.net_engine.my_network_engine.IRespondBeanAsyncResponseListener;
import com.kunlun.sns.net_engine.my_network_engine.net_error_handle.KunlunSNSErrorBean;
import com.unity3d.player.UnityPlayer;

import it.partytrack.sdk.Track;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class KunlunPlugin {
    /**
     * Log tag for most messages here; a few lines log under "Debug" or "KLP" instead.
     */
    static String TAG = "GAT";
    /**
     * Set only inside Login's UI-thread task and read by ReLogin, so it stays null until Login has
     * run.
     */
    private static Kunlun.LoginListener loginListener;
    /**
     * Starts as the empty string and is overwritten only when the background lookup in Init
     * succeeds. A login that completes before the lookup, or any run where the lookup fails,
     * reports "" as deviceID.
     */
    private static String advertisingId = "";
    static String itemName;

    private static String serverId;


    //初始化沙盒
    public static void Init(final Activity act) {
        // Platform SDK setup runs on the UI thread. The social SDK is initialized only from inside
        // the platform SDK's completion callback, so it never starts before the platform SDK
        // reports its result.
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {//初始化
                KunlunProxy.getInstance()
                        .init(act, new Kunlun.initCallback() {
                            @Override
                            public void onComplete(int reCode, Object reMsg) {
                                // A code of 0 means the platform SDK initialized. Any other code
                                // is only logged, and the social SDK is then left uninitialized.
                                if (reCode == 0) {
                                    Log.d(TAG, "昆仑平台SDK初始化成功");
                                    // The hasInited check keeps a repeated Init call from
                                    // initializing the social SDK a second time.
                                    if (!KunlunSNS.getInstance.hasInited()) {
                                        KunlunSNS.getInstance.initSDK(act, new IRespondBeanAsyncResponseListener<String>() {
                                            @Override
                                            public void onSuccess(String respondBean) {
                                                Log.d(TAG, "昆仑社交SDK初始化成功");

                                            }

                                            @Override
                                            public void onFailure(KunlunSNSErrorBean errorBean) {
                                                Log.e("Debug", "昆仑社交SDK初始化失败,原因----->\ncode: " + errorBean.getCode() + "\nmsg:" + errorBean.getMsg());
                                            }
                                        });
                                    }
                                } else {
                                    Log.d(TAG, "昆仑平台SDK初始化失败");
                                }

                            }
                        });
            }
        });
        // The advertising ID lookup runs on its own thread because
        // AdvertisingIdClient.getAdvertisingIdInfo blocks and refuses to run on the main thread.
        // It runs in parallel with the UI-thread init above, with no ordering between the two.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(act);
                    advertisingId = adInfo.getId();

                } catch (Exception e) {
                    // Any failure here, such as Play services being unavailable, is only logged,
                    // and advertisingId keeps its previous value.
                    Log.d("KLP", "异常信息:" + Log.getStackTraceString(e));
                }
            }
        }).start();
    }

    /**
     * 登陆沙盒
     */
    public static void Login(final Activity act) {
        // Registers the logout listener and starts the login flow together on the UI thread. The
        // logout listener only shows a toast and sends nothing to Unity.
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // 登出回调
                KunlunProxy.getInstance().setLogoutListener(new Kunlun.LogoutListener() {
                    @Override
                    public void onLogout(Object info) {
                        KunlunToastUtil.showMessage(act, "用户已退出登录");
                    }
                });
                // 登录回调
                KunlunProxy.getInstance().doLogin(act, loginListener = new Kunlun.LoginListener() {
                    @Override
                    public void onComplete(int retCode, String retMsg, KunlunEntity kunlunEntity) {
                        Log.e(TAG, retCode + "   " + retMsg);
                        // On success the entity's token is packed with the advertising ID. For
                        // example, the result is
                        // {"sid":"<token>","deviceID":"","deviceOS":"Android"} when the ID lookup
                        // has not finished yet.
                        if (retCode == 0) {
                            String klsso = kunlunEntity.getKLSSO();
                            JSONObject js = new JSONObject();
                            try {
                                js.put("sid", klsso);
                                js.put("deviceID", advertisingId);
                                js.put("deviceOS", "Android");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // Unity receives the JSON string through the game object and method
                            // whose names are held in UnityPlayerNativeActivity's static fields.
                            UnityPlayer.UnitySendMessage(UnityPlayerNativeActivity._BackUnityObject, UnityPlayerNativeActivity._unityLoginFunc, js.toString());
                        } else {
                            // A failed login only shows retMsg as a toast. Unity gets no message,
                            // so the game side receives no reply for that attempt.
                            KunlunToastUtil.showMessage(act, retMsg);
                        }
                    }
                });
            }
        });
    }

    /***
     * 切换账号
     */
    public static void ReLogin(Activity act) {
        // Reuses the listener saved by Login, so a successful account switch reaches Unity the
        // same way a first login does. Unlike Login, this call runs on the caller's thread.
        KunlunProxy.getInstance().reLogin(act, loginListener);

    }

    /**
     * 设置游戏服务器ID
     */
    public static void setKunlunServerId(final Activity act, final String id) {
        // The id is applied on the UI thread. The three log lines bracket when the posted task
        // runs and when the SDK call returns.
        Log.d(TAG, " ID1 ==  " + id);
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, " ID1 ==  " + id);
                KunlunProxy.getInstance().setKunlunServerId(id);
                Log.d(TAG, " ID2 ==  " + id);
            }
        });
    }


    /**
     * 支付沙盒
     */
    public static void Pay(final Activity act, String json) {
        // A fresh success listener is installed on every Pay call, before the purchase dialog
        // below is opened, so it is already set when that purchase completes.
        KunlunProxy.getInstance()
                .setPurchaseSuccessListener(new Kunlun.PurchaseListener() {

                    /**
                     * 购买成功回调函数
                     * @param retCode("0"表示成功，非"0"均表示失败或异常)
                     * @param retMsg(详细内容是json格式，格式示例如下：{"code":"0","msg":"支付成功","data":{"pay_amount":"0.01","pay_coins":"1","kunlun_order_id":"12345"}}   字段说明："pay_coins"表示支付完成后发放的游戏币数量，"pay_amount"是游戏的支付金额，"kunlun_order_id"是昆仑的订单号)
                     *
                     */
                    @Override
                    public void onComplete(int retCode, String retMsg) {
                        // Only retCode 0 is handled. RetMsg is a JSON string whose "data" object
                        // holds the paid amount and the coins granted.
                        if (retCode == 0) {
                            try {
                                // A missing "data" object or pay field throws before AFPay runs,
                                // so none of the three reports below is sent.
                                JSONObject jsonObject = KunlunUtil.parseJson(retMsg);
                                JSONObject data = jsonObject.getJSONObject("data");
                                String pay_amount = data.getString("pay_amount");
                                String pay_coins = data.getString("pay_coins");

                                // All three reports use pay_coins divided by 3. For pay_coins
                                // "30", AFPay sends the string "10.0", Track.payment receives
                                // 10.0f in USD, and the remarketing value is 10.0f.
                                ADManager.AFPay(act , pay_coins);
                                Log.d(TAG, "pay_coins == "+pay_coins);
                                Track.payment("Klcoins", Float.parseFloat(pay_coins) / 3f, "USD", 1);

                                // The remarketing call takes its action type and value through
                                // this map rather than as separate arguments.
                                Map<String, Object> params = new HashMap<String, Object>();
                                params.put("action_type", "purchase");
                                params.put("value", Float.parseFloat(pay_coins) / 3f);
                                AdWordsRemarketingReporter.reportWithConversionId(act,"YOUR_ADWORDS_CONVERSION_ID", params);
                            } catch (JSONException e) {
                            }
                        }
                    }
                });

        // The json argument must carry goodId and orderId as strings and ExchangeRate as an int;
        // org.json's getInt also accepts a numeric string such as "100". If any field is missing
        // or unconvertible, the exception is printed and no purchase dialog opens, though the
        // success listener above has already been set.
        try {
            JSONObject js = new JSONObject(json);
            String goodId = js.getString("goodId");
            Log.d(TAG, goodId);
            Log.d(TAG, "" + js.getInt("ExchangeRate"));
            Log.d(TAG, js.getString("orderId"));
            // The dialog listener ignores its result, so closing the dialog sends nothing back to
            // the game. Only the success listener above reacts to a completed purchase.
            KunlunProxy.getInstance().purchase(act, goodId, 0, js.getInt("ExchangeRate"), js.getString("orderId"), new Kunlun.PurchaseDialogListener() {

                /**
                 * 商品购买对话框的回调函数
                 * @param retCode("0"表示对话框关闭，非"0"均表示对话框关闭失败)
                 * @param retMsg(详细内容是json格式，示例如下：{"code":"-1","msg":"操作取消","data":null})
                 *
                 */
                @Override
                public void onComplete(int retCode, String retMsg) {
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    /**
     * Copies five required JSON fields into the Bundle under the SDK's key names, renaming "lv" to
     * "roleLevel" and "vip" to "vipLevel". A missing field aborts before submitRoleInfo is called.
     * Runs on the caller's thread.
     */
    public static void submitRoleInfo(Activity activity, String json){
        try {
            JSONObject js = new JSONObject(json);
            Bundle gameRoleInfo = new Bundle();
            gameRoleInfo.putString("roleId", js.getString("roleId"));
            gameRoleInfo.putString("roleName", js.getString("roleName"));
            gameRoleInfo.putString("roleLevel", js.getString("lv"));
            gameRoleInfo.putString("rolePower", js.getString("rolePower"));
            gameRoleInfo.putString("vipLevel", js.getString("vip"));
            KunlunProxy.getInstance().submitRoleInfo(activity, gameRoleInfo);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 个人中心显示
     */
    public static void ShowUserCenter(final Activity act) {
        // The user center's completion result is ignored.
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Kunlun.showUserCenter(act, new Kunlun.DialogListener() {
                    @Override
                    public void onComplete(int i, String s) {

                    }
                });

            }
        });
    }

    /**
     * Goes through the static Kunlun entry point rather than KunlunProxy, on the caller's thread.
     */
    public static void logout(final Activity act) {
        Kunlun.logout(act);
    }


    public static void quit(final Activity act) {
        // Both exit callbacks finish the activity, so the outcome is the same whether or not the
        // SDK shows a confirmation dialog.
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //退出游戏时调用，此方法会弹出对话框，若开发者在右上角点击退出游戏时SDK未提供退出对话框处理逻辑，则需要开发者自行处理退出
                KunlunProxy.getInstance().exit(act, new Kunlun.ExitCallback() {

                    //当退出对话框选择退出后的动作逻辑
                    @Override
                    public void onComplete() {
                        act.finish();
                    }

                    //无退出对话框弹出时的退出逻辑
                    @Override
                    public void onNodialog() {
                        act.finish();
                    }


                });

            }
        });
    }

    /**
     * 解锁成就
     */
    public static void unlockAchievements(final Activity act, final String _achievementId) {
        // The result is only logged. "200" marks unlock outcomes in the log, while "201" below
        // marks increments.
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GoogleSdk.unlockAchievements(act, _achievementId, new GoogleSdk.Callback() {
                    @Override
                    public void onComplete(int retCode, String retMsg) {
                        KunlunUtil.logd("kunlun.googlesdk.unlockAchievements", "retCode:" + retCode + "|retMsg:" + retMsg);
                        if (retCode == 0) {
                            Log.d(TAG, "200  succeed");

                        } else {
                            //发生异常
                            Log.d(TAG, "200  Fail");
                        }
                    }
                });
            }
        });

    }

    /**
     * 提升成就完成度
     */
    public static void incrementAchievements(final Activity act, final int _achievementSteps, final String _achievementId) {
        // The parameters take steps before the id, but GoogleSdk.incrementAchievements receives
        // the id first and then the steps. Keep that mapping when changing either side.
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GoogleSdk.incrementAchievements(act, _achievementId, _achievementSteps, new GoogleSdk.Callback() {
                    @Override
                    public void onComplete(int retCode, String retMsg) {
                        KunlunUtil.logd("kunlun.googlesdk.incrementAchievements", "retCode:" + retCode + "|retMsg:" + retMsg);
                        Log.d(TAG, "retCode:" + retCode + "|retMsg:" + retMsg);
                        if (retCode == 0) {
                            Log.d(TAG, "201  succeed");

                        } else {
                            //发生异常
                            Log.d(TAG, "201 Fail");
                        }
                    }
                });
            }
        });
    }


    /**
     * 显示已经解锁的成就界面
     */
    public static void showAchievements(final Activity act) {
        // No callback is registered, so nothing reports back to the game.
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GoogleSdk.showAchievements(act);
            }
        });
    }

    /**
     * 提交分数
     */
    public static void submitScore(final Activity act, final String leaderboardId, final int score) {
        // A successful submit opens the same leaderboard; showLeaderboards posts a second
        // UI-thread task rather than running inline. Failures are only logged.
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GoogleSdk.submitScore(act, leaderboardId, score, new GoogleSdk.Callback() {
                    @Override
                    public void onComplete(int retCode, String retMsg) {
                        KunlunUtil.logd("kunlun.googlesdk.submitScore", "retCode:" + retCode + "|retMsg:" + retMsg);
                        if (retCode == 0) {
                            showLeaderboards(act, leaderboardId);
                        }
                    }
                });
            }
        });
    }

    /**
     * 显示排行榜界面
     */
    public static void showLeaderboards(final Activity act, final String leaderBoardId) {
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GoogleSdk.showLeaderboards(act, leaderBoardId);
            }
        });
    }


    /**
     * Reads the same JSON keys as submitRoleInfo but sends them to the social SDK as an enum-keyed
     * map, on the caller's thread. Each successful update opens the Facebook floating window
     * through showFaceBook. A failed request or a missing field leaves the window unshown.
     */
    public static void setRoleInfo(final Activity act, String json) {

        try {
            JSONObject js = new JSONObject(json);

            Map<KunlunSNSRoleInfoEnum, String> roleInfos = new HashMap<KunlunSNSRoleInfoEnum, String>();

            roleInfos.put(KunlunSNSRoleInfoEnum.ROLE_ID, js.getString("roleId"));
            roleInfos.put(KunlunSNSRoleInfoEnum.ROLE_LEVEL, js.getString("lv"));
            roleInfos.put(KunlunSNSRoleInfoEnum.ROLE_NAME, js.getString("roleName"));


            roleInfos.put(KunlunSNSRoleInfoEnum.ROLE_POWER, js.getString("rolePower"));
            roleInfos.put(KunlunSNSRoleInfoEnum.ROLE_VIP_LEVEL, js.getString("vip"));
            FacebookCenterUpdateRoleInfoRequestBean updateRoleInfoRequestBean = new FacebookCenterUpdateRoleInfoRequestBean(roleInfos);

            KunlunSNS.getInstance.requestCommand(updateRoleInfoRequestBean, new IRespondBeanAsyncResponseListener<FacebookCenterUpdateRoleInfoRespondBean>() {
                @Override
                public void onSuccess(FacebookCenterUpdateRoleInfoRespondBean respondBean) {
                    showFaceBook(act);
                }

                @Override
                public void onFailure(KunlunSNSErrorBean errorBean) {
                }
            });

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * The window is anchored at LEFT_CENTER, and both outcomes are only logged.
     */
    public static void showFaceBook(final Activity act){
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                FacebookCenterShowRequestBean requestBean = new FacebookCenterShowRequestBean(act, FacebookCenterPositionEnum.LEFT_CENTER);
                KunlunSNS.getInstance.requestCommand(requestBean, new IRespondBeanAsyncResponseListener<FacebookCenterShowRespondBean>() {
                    @Override
                    public void onSuccess(FacebookCenterShowRespondBean respondBean) {
                        Log.d(TAG, "悬浮窗显示成功回调");
                    }

                    @Override
                    public void onFailure(KunlunSNSErrorBean errorBean) {
                        Log.d(TAG, "悬浮窗显示失败回调 " + errorBean.getMsg());
                    }
                });
            }
        });
    }

    /**
     * Runs on the caller's thread, unlike showFaceBook, and ignores both outcomes.
     */
    public static void HideFaceBook(){
        FacebookCenterHideRequestBean requestBean = new FacebookCenterHideRequestBean();
        KunlunSNS.getInstance.requestCommand(requestBean, new IRespondBeanAsyncResponseListener<FacebookCenterHideRespondBean>() {
            @Override
            public void onSuccess(FacebookCenterHideRespondBean respondBean) {
            }

            @Override
            public void onFailure(KunlunSNSErrorBean errorBean) {
            }
        });
    }
}
