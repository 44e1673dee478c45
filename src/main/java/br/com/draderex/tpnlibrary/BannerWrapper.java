/*
 * Exposes a banner network's show, hide and auto-refresh calls to Lua under its module and reports
 * banner loads back as bannerLoaded events.
 */
package br.com.draderex.tpnlibrary;

import com.naef.jnlua.NamedJavaFunction;

import java.util.List;

public class BannerWrapper extends NetworkWrapper {
	public BannerWrapper(TPNAdNetwork network) {
		super(network);
	}

	@Override
	protected List<NamedJavaFunction> getFunctions() {
		// Throws ClassCastException when the network does not implement TPNBannerNetwork.
		final TPNBannerNetwork banner = (TPNBannerNetwork) network;
		return List.of(function("showBanner", L -> { banner.showBanner(L); return 0; }),
				function("hideBanner", L -> { banner.hideBanner(); return 0; }),
				function("setAutorefresh", L -> { banner.setAutorefresh(L.checkBoolean(1)); return 0; }));
	}

	public void notifyBannerLoaded(boolean success) {
		network.sendEvent("bannerLoaded", success, null);
	}
}
