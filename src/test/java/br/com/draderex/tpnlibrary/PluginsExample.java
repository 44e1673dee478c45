/*
 * Calls each plug-in function through CoronaHost in a likely game order and prints each call's
 * arguments, first result and the events it raised. After each call the main looper is idled, so
 * work posted to it, such as AdColony's availability callbacks, runs before the events are
 * collected. It asserts nothing.
 */
package br.com.draderex.tpnlibrary;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Does Corona's part and prints what Lua gets back; not a test. */
@RunWith(RobolectricTestRunner.class)
public class PluginsExample {
	private final CoronaHost host = new CoronaHost();

	private void lua(String module, String function, Object... arguments) {
		Object result = host.call(module, function, arguments);
		// Without idling, callbacks posted to the main looper would not run yet, and their events
		// would print under a later call instead.
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println(module + "." + function + Arrays.toString(arguments) + " -> " + result + " " + host.events());
	}

	@Test
	public void run() {
		lua("TPNAdcolony", "init", "google", "app id", "interstitial zone", "rewarded zone");
		// Pausing and resuming the activity sends onSuspended and onResumed to the runtime
		// listeners.
		host.controller.pause().resume();
		lua("TPNAdcolony", "cacheInterstitial");
		lua("TPNAdcolony", "hasInterstitialReady");
		lua("TPNAdcolony", "showInterstitial");
		lua("TPNAdcolony", "cacheIncentivizedInterstitial");
		lua("TPNAdcolony", "hasIncentivizedInterstitialReady");
		lua("TPNAdcolony", "showIncentivizedInterstitial");
		lua("TPNMMedia", "init", "banner apid", "interstitial apid");
		lua("TPNMMedia", "showBanner", 0, 0, false, "largeBanner");
		lua("TPNMMedia", "setAutorefresh", true);
		lua("TPNMMedia", "hideBanner");
		lua("TPNMMedia", "cacheInterstitial");
		lua("TPNMMedia", "hasInterstitialReady");
		lua("TPNMMedia", "showInterstitial");
		lua("TPNMMedia", "showInterstitial");
		lua("TPNPlayhaven", "init", "token", "secret");
		lua("TPNPlayhaven", "cacheInterstitial", "level_end");
		lua("TPNPlayhaven", "hasInterstitialReady", "level_end");
		lua("TPNPlayhaven", "showInterstitial", "level_end");
		lua("TPNPlayhaven", "showInterstitial", "level_end");
		lua("plugin.leadbolt", "startSession", "app fireworks id");
		host.exit();
	}
}
