/*
 * Adds cache, show and readiness calls for interstitials to the network's Lua module, and reports
 * loads, with an optional placement, and closes back to Lua as events.
 */
package br.com.draderex.tpnlibrary;

import com.naef.jnlua.NamedJavaFunction;

import java.util.List;

public class InterstitialWrapper extends NetworkWrapper {
	public InterstitialWrapper(TPNAdNetwork network) {
		super(network);
	}

	@Override
	protected List<NamedJavaFunction> getFunctions() {
		final TPNInterstitialNetwork interstitial = (TPNInterstitialNetwork) network;
		return List.of(function("cacheInterstitial", L -> { interstitial.cacheInterstitial(L); return 0; }),
				function("showInterstitial", L -> { interstitial.showInterstitial(L); return 0; }),
				function("hasInterstitialReady", L -> { L.pushBoolean(interstitial.hasInterstitialReady(L)); return 1; }));
	}

	public void notifyInterstitialLoaded(boolean success) {
		// A null placement leaves the placement field out of the event.
		notifyInterstitialLoaded(success, null);
	}

	public void notifyInterstitialLoaded(boolean success, String placement) {
		network.sendEvent("interstitialLoaded", success, placement);
	}

	public void notifyInterstitialClosed() {
		// Neither success nor placement is set, so Lua gets only name and type.
		network.sendEvent("interstitialClosed", null, null);
	}
}
