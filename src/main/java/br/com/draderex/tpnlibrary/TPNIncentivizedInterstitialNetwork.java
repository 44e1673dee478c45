/*
 * Rewarded-ad operations that IncentivizedInterstitialWrapper casts its network to and calls from
 * Lua.
 */
package br.com.draderex.tpnlibrary;

import com.naef.jnlua.LuaState;

public interface TPNIncentivizedInterstitialNetwork {
	void cacheIncentivizedInterstitial(LuaState L);

	void showIncentivizedInterstitial(LuaState L);

	boolean hasIncentivizedInterstitialReady(LuaState L);
}
