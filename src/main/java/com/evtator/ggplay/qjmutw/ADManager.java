/*
 * Sends attribution and ad-network events for game milestones. Account registration, level-ups and
 * purchases go to AppsFlyer, and OnCreate starts the AdWords conversion report, PartyTrack,
 * AppsFlyer and Chartboost on the UI thread. Every method is static, no state is kept beyond the
 * log tag, and OnCreate is where the AppsFlyer key is set.
 */
package com.evtator.ggplay.qjmutw;

import android.app.Activity;
import android.util.Log;

import com.appsflyer.AppsFlyerLib;
import com.chartboost.sdk.Chartboost;
import com.google.ads.conversiontracking.AdWordsConversionReporter;

import it.partytrack.sdk.Track;

public class ADManager {
	static String AF = "AF";

	/**
	 * Posts to the UI thread and sends the "registration" event with an empty value.
	 */
	public static void CreateRole(final Activity act)
	{
		act.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Log.d(AF,"CreateRole");
				AppsFlyerLib.sendTrackingWithEvent(act.getApplicationContext(), "registration", "");
			}
		});
	}
	//升级
	public static void AFLev(final Activity act,String lev)
	{
		// The level string itself becomes the event name, and no value is attached.
		AppsFlyerLib.sendTrackingWithEvent(act.getApplicationContext(), lev, "");
	}

	//支付
	public static void AFPay(final Activity act , String Pay_coins)
	{
		// Pay_coins is parsed and divided by 3: "30" gives 10.0 and the value string "10.0". A
		// non-numeric string throws NumberFormatException back to the caller.
		float v = Float.parseFloat(Pay_coins);
		String value = ""+(v / 3f);
		AppsFlyerLib.setCurrencyCode("USD");
		AppsFlyerLib.sendTrackingWithEvent(act.getApplicationContext(), "purchase", value);
	}

	public static void OnCreate(final Activity activity) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				///////////////////////////  --- Google ads ---  //////////////////////////////////
				AdWordsConversionReporter.reportWithConversionId(activity.getApplicationContext(),
				"YOUR_ADWORDS_CONVERSION_ID", "YOUR_ADWORDS_CONVERSION_LABEL", "1.00", true);

				///////////////////////////  --- PartyTrack ---  ///////////////////////////////
				Track.start(activity.getApplicationContext(), 4401, "YOUR_PARTYTRACK_APP_KEY");

				/////////////////////////// --- Appsflyer ads ---	   ///////////////////////////////
				AppsFlyerLib.setAppsFlyerKey("YOUR_APPSFLYER_DEV_KEY");
				AppsFlyerLib.sendTracking(activity.getApplicationContext());

				///////////////////////////  --- Chartboost ads ---  ///////////////////////////////

				 Chartboost.startWithAppId(activity, "YOUR_CHARTBOOST_APP_ID",
				 "YOUR_CHARTBOOST_APP_SIGNATURE");
				 // Chartboost.onCreate comes after startWithAppId within the same UI-thread task.
				 Chartboost.onCreate(activity);
			}
		});
	}
}
