/*
 * Robolectric tests for KunlunPlugin, the entry points the Unity scripts call. Each test launches
 * UnityPlayerActivity, clears the KunlunSNS started flag, calls plugin methods and then checks
 * three things: what the SDK stubs logged by tag, the toasts shown, and the last login result sent
 * to Unity. KunlunProxy.failNextLogin and payNext set a one-shot outcome before a call. The login
 * result is parsed from the newest "Unity" log line, so these tests depend on the stubs' exact log
 * formats.
 */
package com.evtator.ggplay.qjmutw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;

import com.kunlun.platform.android.KunlunProxy;
import com.kunlun.sns.core.KunlunSNS;
import com.unity3d.player.UnityPlayer;

import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class KunlunPluginTest {
    /**
     * Holds all five keys that submitRoleInfo and setRoleInfo read, every value a string, lv and
     * vip included.
     */
    static final String ROLE = "{\"roleId\":\"r1\",\"roleName\":\"Hero\",\"lv\":\"12\",\"rolePower\":\"3400\",\"vip\":\"2\"}";
    Activity activity;

    @Before
    public void launch() {
        activity = Robolectric.setupActivity(UnityPlayerActivity.class);
        // KunlunSNS.getInstance is a static object that outlives each test, so its started flag is
        // cleared here. Otherwise a test that never calls Init would find the SDK already started.
        KunlunSNS.getInstance.reset();
    }

    /** What the stand-ins logged under a tag, a line each. */
    static String log(String tag) {
        StringBuilder lines = new StringBuilder();
        // Each message is followed by a newline; a tag with no lines gives "", which tests compare
        // against to prove nothing was logged.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) lines.append(item.msg).append('\n');
        return lines.toString();
    }

    /** The last login result that Unity received. */
    static JSONObject sentToUnity() throws Exception {
        List<ShadowLog.LogItem> unity = ShadowLog.getLogsForTag("Unity");
        // With no Unity line at all, get(-1) throws IndexOutOfBoundsException, failing the test.
        String last = unity.get(unity.size() - 1).msg;
        assertTrue(last.startsWith(UnityPlayerNativeActivity._BackUnityObject + "." + UnityPlayerNativeActivity._unityLoginFunc + " "));
        // The JSON starts after the first space, which holds only while the object and method
        // names contain no spaces.
        return new JSONObject(last.substring(last.indexOf(' ') + 1));
    }

    @Test
    public void launchShowsTheUnityView() {
        assertTrue(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0) instanceof UnityPlayer);
    }

    @Test
    public void initStartsTheSocialSdkOnce() {
        KunlunPlugin.Init(activity);
        KunlunPlugin.Init(activity);
        // KunlunProxy.init runs on every Init call, but the social SDK starts only the first time.
        assertEquals("init\ninit\n", log("KunlunProxy"));
        assertEquals("initSDK\n", log("KunlunSNS"));
    }

    @Test
    public void loginSendsTheSessionAndAdIdToUnity() throws Exception {
        KunlunPlugin.Init(activity);
        JSONObject sent;
        // Login is repeated until deviceID is non-empty or 5 seconds pass; after a timeout the
        // empty id fails the length check below.
        long end = System.currentTimeMillis() + 5000;
        do {  // the ad id comes from Init's own thread
            KunlunPlugin.Login(activity);
            sent = sentToUnity();
        } while (sent.getString("deviceID").isEmpty() && System.currentTimeMillis() < end);
        // Each Login in the loop makes a new session, and contains accepts any of them, including
        // the last one, which was sent.
        assertTrue(log("KunlunProxy").contains("doLogin session " + sent.getString("sid") + "\n"));
        // 36 is the length of the UUID string that the AdvertisingIdClient stub hands out.
        assertEquals(36, sent.getString("deviceID").length());
        assertEquals("Android", sent.getString("deviceOS"));
    }

    @Test
    public void failedLoginToastsAndSendsUnityNothing() {
        KunlunProxy.failNextLogin("wrong password");
        KunlunPlugin.Login(activity);
        assertEquals("wrong password", ShadowToast.getTextOfLatestToast());
        // The failure message goes to a toast, and an empty Unity log proves no login result was
        // sent.
        assertEquals("", log("Unity"));
    }

    @Test
    public void reLoginSendsUnityANewSid() throws Exception {
        KunlunPlugin.Login(activity);
        String first = sentToUnity().getString("sid");
        KunlunPlugin.ReLogin(activity);
        String second = sentToUnity().getString("sid");
        // Every login makes a new UUID session in KunlunProxy, so the two sids differ, and the
        // second must be the one logged for reLogin.
        assertNotEquals(first, second);
        assertTrue(log("KunlunProxy").contains("reLogin session " + second));
    }

    @Test
    public void serverIdIsHeldByThePlatform() {
        KunlunPlugin.setKunlunServerId(activity, "7");
        KunlunPlugin.submitRoleInfo(activity, ROLE);
        // The id set through the plugin shows up in a later submitRoleInfo, because KunlunProxy
        // keeps it in a field.
        assertTrue(log("KunlunProxy").contains("submitRoleInfo server 7 "));
    }

    @Test
    public void paidPurchaseReportsAThirdOfTheCoinsInUsd() {
        KunlunProxy.payNext(3);
        KunlunPlugin.Pay(activity, "{\"goodId\":\"g1\",\"ExchangeRate\":100,\"orderId\":\"o1\"}");
        // The plugin passes amount 0 and the JSON's ExchangeRate. KunlunProxy then reports
        // pay_coins 3 × 100 = 300, and each tracker gets 300 / 3 = 100.0 USD.
        assertTrue(log("KunlunProxy").contains("purchase g1 amount 0 rate 100 order o1"));
        assertEquals("event purchase value 100.0 currency USD\n", log("AppsFlyer"));
        assertEquals("payment Klcoins 100.0 USD x1\n", log("PartyTrack"));
        assertEquals("remarketing YOUR_ADWORDS_CONVERSION_ID {action_type=purchase, value=100.0}\n", log("AdWords"));
    }

    @Test
    public void unpaidOrIncompletePurchaseReportsNothing() {
        KunlunProxy.payNext(0);
        // No orderId means no purchase call at all. The next Pay does call purchase, but since
        // payNext(0) was set, the purchase stays unpaid and no tracker logs anything.
        KunlunPlugin.Pay(activity, "{\"goodId\":\"g1\",\"ExchangeRate\":100}");
        assertFalse(log("KunlunProxy").contains("purchase"));
        KunlunPlugin.Pay(activity, "{\"goodId\":\"g1\",\"ExchangeRate\":100,\"orderId\":\"o1\"}");
        assertTrue(log("KunlunProxy").contains("purchase g1"));
        assertEquals("", log("AppsFlyer") + log("PartyTrack") + log("AdWords"));
    }

    @Test
    public void submitRoleInfoPassesLvAndVipOnAndNeedsEveryKey() {
        KunlunPlugin.submitRoleInfo(activity, "{\"roleId\":\"r1\",\"roleName\":\"Hero\",\"lv\":\"12\",\"rolePower\":\"3400\"}");
        // With vip missing, the whole submission is skipped and KunlunProxy logs nothing.
        assertEquals("", log("KunlunProxy"));
        KunlunPlugin.submitRoleInfo(activity, ROLE);
        // Keys come out sorted by KunlunProxy's TreeSet; lv is sent as roleLevel and vip as
        // vipLevel.
        assertTrue(log("KunlunProxy").contains(" roleId=r1 roleLevel=12 roleName=Hero rolePower=3400 vipLevel=2\n"));
    }

    @Test
    public void showUserCenterShowsIt() {
        KunlunPlugin.ShowUserCenter(activity);
        assertTrue(log("Kunlun").startsWith("user center shown"));
    }

    @Test
    public void logoutEndsTheSessionAndToasts() {
        KunlunPlugin.Login(activity);
        KunlunPlugin.logout(activity);
        assertTrue(log("Kunlun").startsWith("logout of session "));
        // Logging out clears the session, so the later user center line shows session null; the
        // toast text is the plugin's logged-out message.
        assertEquals("用户已退出登录", ShadowToast.getTextOfLatestToast());
        KunlunPlugin.ShowUserCenter(activity);
        assertTrue(log("Kunlun").endsWith("user center shown for session null\n"));
    }

    @Test
    public void quitFinishesTheActivity() {
        KunlunPlugin.quit(activity);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void achievementsAndScoresReachTheGamesService() {
        KunlunPlugin.unlockAchievements(activity, "a1");
        KunlunPlugin.incrementAchievements(activity, 3, "a2");
        KunlunPlugin.showAchievements(activity);
        KunlunPlugin.submitScore(activity, "board1", 500);
        // submitScore also shows that leaderboard, which is why "show leaderboard board1" follows
        // the submit line.
        assertEquals("unlock achievement a1\nincrement achievement a2 by 3\nshow achievements\n"
                + "submit score 500 to board1\nshow leaderboard board1\n", log("GoogleSdk"));
        KunlunPlugin.showLeaderboards(activity, "board2");
        assertTrue(log("GoogleSdk").endsWith("show leaderboard board2\n"));
    }

    @Test
    public void setRoleInfoUpdatesTheSocialSdkAndShowsTheWindow() {
        KunlunPlugin.Init(activity);
        KunlunPlugin.setRoleInfo(activity, ROLE);
        // The EnumMap prints its keys in enum order, and the show-window request comes after the
        // role update.
        assertEquals("initSDK\nrequest update role info {ROLE_ID=r1, ROLE_NAME=Hero, ROLE_LEVEL=12, ROLE_POWER=3400, "
                + "ROLE_VIP_LEVEL=2}\nrequest show floating window at LEFT_CENTER\n", log("KunlunSNS"));
    }

    @Test
    public void socialWindowShowsAndHidesOnceStarted() {
        KunlunPlugin.showFaceBook(activity);
        KunlunPlugin.HideFaceBook();
        // Before Init, KunlunSNS refuses requests, and the plugin's failure callback logs under
        // the tag GAT.
        assertTrue(log("GAT").contains("悬浮窗显示失败回调"));
        KunlunPlugin.Init(activity);
        KunlunPlugin.showFaceBook(activity);
        KunlunPlugin.HideFaceBook();
        assertTrue(log("KunlunSNS").endsWith("request show floating window at LEFT_CENTER\nrequest hide floating window\n"));
    }
}
