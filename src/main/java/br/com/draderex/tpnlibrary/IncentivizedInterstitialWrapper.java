/*
 * Adds cache, show and readiness calls for rewarded interstitials to the network's Lua module, and
 * reports a closed rewarded ad as an incentivizedInterstitialClosed event with its success.
 */
package br.com.draderex.tpnlibrary;

import com.naef.jnlua.NamedJavaFunction;

import java.util.List;

public class IncentivizedInterstitialWrapper extends NetworkWrapper {
	public IncentivizedInterstitialWrapper(TPNAdNetwork network) {
		super(network);
	}

	@Override
	protected List<NamedJavaFunction> getFunctions() {
		final TPNIncentivizedInterstitialNetwork incentivized = (TPNIncentivizedInterstitialNetwork) network;
		return List.of(function("cacheIncentivizedInterstitial", L -> { incentivized.cacheIncentivizedInterstitial(L); return 0; }),
				function("showIncentivizedInterstitial", L -> { incentivized.showIncentivizedInterstitial(L); return 0; }),
				function("hasIncentivizedInterstitialReady", L -> { L.pushBoolean(incentivized.hasIncentivizedInterstitialReady(L)); return 1; }));
	}

	public void notifyIncentivizedInterstitialClosed(boolean success) {
		network.sendEvent("incentivizedInterstitialClosed", success, null);
	}
}
