/*
 * Checks the plug-ins against the stubbed Corona runtime and ad SDKs: require gives Lua each
 * module with its functions in order, and each network's Lua calls reach its SDK and come back as
 * runtime events. Events are compared as concatenated value lists, so field order (name, type,
 * success, placement) and event order both matter.
 */
package br.com.draderex.tpnlibrary;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.apptracker.android.track.AppTracker;
import com.jirbo.adcolony.AdColony;
import com.playhaven.android.view.FullScreen;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import plugin.leadbolt.LeadboltCoronaClass;

@RunWith(RobolectricTestRunner.class)
public class PluginsTest {
	private final CoronaHost host = new CoronaHost();

	@Test
	public void requireGivesLuaTheModulesWithTheirFunctions() {
		String functions = "";
		for (String module : new String[] { "TPNAdcolony", "TPNMMedia", "TPNPlayhaven", "plugin.leadbolt" }) {
			host.L.getGlobal(module);
			functions += ((Map<?, ?>) host.L.toJavaObject(-1)).keySet();
		}
		// The order is registration order: init, then each wrapper's functions, wrapper by
		// wrapper; TPNMMedia lists its banner functions before its interstitial ones.
		assertEquals("[init, cacheInterstitial, showInterstitial, hasInterstitialReady, cacheIncentivizedInterstitial, "
				+ "showIncentivizedInterstitial, hasIncentivizedInterstitialReady][init, showBanner, hideBanner, setAutorefresh, "
				+ "cacheInterstitial, showInterstitial, hasInterstitialReady][init, cacheInterstitial, showInterstitial, "
				+ "hasInterstitialReady][startSession]", functions);
	}

	@Test
	public void adColonyIsConfiguredAndPausesAndResumesWithTheGame() {
		host.call("TPNAdcolony", "init", "google", "app", "zoneA", "zoneB");
		assertEquals("app", AdColony.getAppId());
		// Pausing the activity must reach AdColony.pause through the runtime listeners the
		// activity tells.
		host.controller.pause();
		assertTrue(AdColony.isPaused());
		host.controller.resume();
		assertFalse(AdColony.isPaused());
	}

	@Test
	public void adColonyInterstitialIsLoadedAndShown() {
		host.call("TPNAdcolony", "init", "google", "app", "zoneA", "zoneB");
		// Runs the availability callbacks that configure posted; the test expects two
		// interstitialLoaded events for the two configured zones.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("[TPNAdcolony, interstitialLoaded, true][TPNAdcolony, interstitialLoaded, true]", host.events());
		assertEquals(true, host.call("TPNAdcolony", "hasInterstitialReady"));
		host.call("TPNAdcolony", "showInterstitial");
		// The stub video plays through inside show and the stub dispatcher runs events at once, so
		// no idle is needed here.
		assertEquals("[TPNAdcolony, videoStarted][TPNAdcolony, videoEnded][TPNAdcolony, interstitialClosed]", host.events());
	}

	@Test
	public void adColonyRewardedVideoRewards() {
		host.call("TPNAdcolony", "init", "google", "app", "zoneA", "zoneB");
		assertEquals(true, host.call("TPNAdcolony", "hasIncentivizedInterstitialReady"));
		host.call("TPNAdcolony", "showIncentivizedInterstitial");
		// Only the rewarded event appears: the looper was never idled, so the posted availability
		// callbacks never ran.
		assertEquals("[TPNAdcolony, incentivizedInterstitialClosed, true]", host.events());
	}

	private View banner() {
		return ((ViewGroup) host.activity.getOverlayView().getChildAt(0)).getChildAt(0);
	}

	@Test
	public void mmediaBannerIsSizedPlacedAndHiddenUnlessItsOverlayIsOpen() {
		host.call("TPNMMedia", "init", "banner", "interstitial");
		// Each row holds showBanner's third argument, the size name, then the expected width and
		// height.
		Object[][] shows = { { true, "largeBanner", 320, 50 }, { false, "largeBanner", 728, 90 }, { false, "banner", 480, 60 } };
		for (Object[] show : shows) {
			host.call("TPNMMedia", "showBanner", 10, 20, show[0], show[1]);
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) banner().getLayoutParams();
			// A child count of 1 after each of the three shows means a repeated show replaces the
			// banner rather than adding another.
			assertArrayEquals(new Object[] { 10, 20, show[2], show[3], 1 }, new Object[] { params.leftMargin,
					params.topMargin, params.width, params.height, host.activity.getOverlayView().getChildCount() });
		}
		assertEquals("[TPNMMedia, bannerLoaded, true]".repeat(3), host.events());
		host.call("TPNMMedia", "hideBanner");
		assertEquals(0, host.activity.getOverlayView().getChildCount());

		host.call("TPNMMedia", "showBanner", 0, 0, true, "");
		// The stub click reports onSingleTap and MMAdOverlayLaunched, so the ad's overlay counts
		// as open and hideBanner leaves the banner in place.
		banner().performClick();
		host.call("TPNMMedia", "hideBanner");
		assertEquals(1, host.activity.getOverlayView().getChildCount());
	}

	@Test
	public void mmediaInterstitialIsCachedAndShownOnce() {
		host.call("TPNMMedia", "init", "banner", "interstitial");
		host.call("TPNMMedia", "cacheInterstitial");
		assertEquals("[TPNMMedia, interstitialLoaded, true]", host.events());
		assertEquals(true, host.call("TPNMMedia", "hasInterstitialReady"));
		host.call("TPNMMedia", "showInterstitial");
		// The stub display uses up the fetched ad, so readiness is false after one show.
		assertEquals(false, host.call("TPNMMedia", "hasInterstitialReady"));
		host.call("TPNMMedia", "showInterstitial");
		assertEquals("[TPNMMedia, interstitialClosed]", host.events());

		// Re-init with an empty interstitial apid makes the stub fetch fail, which is reported as
		// interstitialLoaded with success false.
		host.call("TPNMMedia", "init", "banner", "");
		host.call("TPNMMedia", "cacheInterstitial");
		assertEquals("[TPNMMedia, interstitialLoaded, false]", host.events());
	}

	@Test
	public void playHavenInterstitialIsCachedByTagAndShownInFullScreen() {
		host.call("TPNPlayhaven", "init", "token", "secret");
		host.call("TPNPlayhaven", "cacheInterstitial", "tag");
		assertEquals("[TPNPlayhaven, interstitialLoaded, true, tag]", host.events());
		assertEquals(true, host.call("TPNPlayhaven", "hasInterstitialReady", "tag"));
		assertEquals(false, host.call("TPNPlayhaven", "hasInterstitialReady", "other"));
		host.call("TPNPlayhaven", "showInterstitial", "tag");
		// Showing a ready tag starts PlayHaven's FullScreen activity with the tag in the
		// placementTag extra.
		Intent intent = shadowOf(host.activity).getNextStartedActivity();
		assertEquals(FullScreen.class.getName(), intent.getComponent().getClassName());
		assertEquals("tag", intent.getStringExtra("placementTag"));

		// Showing a tag that was never cached gives interstitialClosed right away.
		host.call("TPNPlayhaven", "showInterstitial", "other");
		assertEquals("[TPNPlayhaven, interstitialClosed]", host.events());

		host.call("TPNPlayhaven", "cacheInterstitial", "tag");
		// Exiting destroys the activity, telling listeners onExiting; afterwards the cached tag is
		// no longer ready.
		host.exit();
		assertEquals(false, host.call("TPNPlayhaven", "hasInterstitialReady", "tag"));
	}

	@Test
	public void leadboltStartSessionStartsAppTrackerOnlyWithAStringId() {
		// A number id is refused, leaving AppTracker without a session.
		host.call("plugin.leadbolt", "startSession", 42);
		assertNull(AppTracker.getAppId());
		assertTrue(ShadowLog.getLogsForTag(LeadboltCoronaClass.logTag).get(1).msg.endsWith("expected, got number"));
		host.call("plugin.leadbolt", "startSession", "some id");
		assertEquals("some id", AppTracker.getAppId());
		assertSame(LeadboltCoronaClass.leadboltEventHandler, AppTracker.getModuleListener());
	}
}
