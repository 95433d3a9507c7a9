/*
 * Robolectric tests for ADManager. Each test launches UnityPlayerActivity, makes one ADManager
 * call and compares what the ad SDK stubs logged, read through KunlunPluginTest.log or straight
 * from ShadowLog.
 */
package com.evtator.ggplay.qjmutw;

import static com.evtator.ggplay.qjmutw.KunlunPluginTest.log;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.app.Activity;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ADManagerTest {
    Activity activity;

    @Before
    public void launch() {
        activity = Robolectric.setupActivity(UnityPlayerActivity.class);
    }

    @Test
    public void createRoleTracksRegistration() {
        ADManager.CreateRole(activity);
        // Only the text before " currency" is compared, so the currency code plays no part. The
        // trailing "value " proves the value was the empty string, since null would print "null".
        assertEquals("event registration value ", log("AppsFlyer").split(" currency")[0]);
    }

    @Test
    public void levelUpTracksAnEventNamedByTheLevel() {
        ADManager.AFLev(activity, "10");
        // The level string itself becomes the event name, for example "10", and the value is again
        // empty.
        assertEquals("event 10 value ", log("AppsFlyer").split(" currency")[0]);
    }

    @Test
    public void afPayTracksAThirdOfTheCoinsInUsdAndNeedsANumber() {
        ADManager.AFPay(activity, "300");
        // 300 coins become 300 / 3 = 100.0 with currency USD. The "lots" call shows the argument
        // is parsed with no guard, so NumberFormatException reaches the caller.
        assertEquals("event purchase value 100.0 currency USD\n", log("AppsFlyer"));
        assertThrows(NumberFormatException.class, () -> ADManager.AFPay(activity, "lots"));
    }

    @Test
    public void onCreateStartsTheAdSdksInOrder() {
        ADManager.OnCreate(activity);
        StringBuilder sdks = new StringBuilder();
        // The whole log is filtered to four tags in the order the lines were written, so the
        // assertion checks the start order as well as the messages.
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (Arrays.asList("AdWords", "PartyTrack", "AppsFlyer", "Chartboost").contains(item.tag)) sdks.append(item.tag).append(": ").append(item.msg).append('\n');
        }
        assertEquals("AdWords: conversion YOUR_ADWORDS_CONVERSION_ID YOUR_ADWORDS_CONVERSION_LABEL 1.00 repeatable true\n"
                + "PartyTrack: start 4401 YOUR_PARTYTRACK_APP_KEY\n"
                + "AppsFlyer: launch with key YOUR_APPSFLYER_DEV_KEY\n"
                + "Chartboost: start YOUR_CHARTBOOST_APP_ID YOUR_CHARTBOOST_APP_SIGNATURE\n"
                + "Chartboost: onCreate\n", sdks.toString());
    }
}
