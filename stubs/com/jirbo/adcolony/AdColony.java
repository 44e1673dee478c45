// Stand-in for the AdColony SDK, an ad service: configured zones are active and tell that they are available.
package com.jirbo.adcolony;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AdColony {
	private static String appId;
	private static List<String> zones = List.of();
	private static final List<AdColonyAdAvailabilityListener> availabilityListeners = new ArrayList<AdColonyAdAvailabilityListener>();
	static final List<AdColonyV4VCListener> v4vcListeners = new ArrayList<AdColonyV4VCListener>();
	private static boolean paused;

	/** Starts anew with the zones, which tell the availability listeners once the main looper runs. */
	public static void configure(Activity activity, String options, String appId, String... zoneIds) {
		AdColony.appId = appId;
		zones = Arrays.asList(zoneIds);
		availabilityListeners.clear();
		v4vcListeners.clear();
		new Handler(Looper.getMainLooper()).post(() -> {
			for (AdColonyAdAvailabilityListener listener : availabilityListeners)
				for (String zone : zones)
					listener.onAdColonyAdAvailabilityChange(true, zone);
		});
	}

	public static void addAdAvailabilityListener(AdColonyAdAvailabilityListener listener) { availabilityListeners.add(listener); }

	public static void addV4VCListener(AdColonyV4VCListener listener) { v4vcListeners.add(listener); }

	public static String statusForZone(String zoneId) { return zones.contains(zoneId) ? "active" : "invalid"; }

	public static void pause() { paused = true; }

	public static void resume(Activity activity) { paused = false; }

	public static boolean isPaused() { return paused; }

	public static String getAppId() { return appId; }
}
