/*
 * Interstitial operations InterstitialWrapper casts its network to and exposes to Lua.
 */
package br.com.draderex.tpnlibrary;

import com.naef.jnlua.LuaState;

public interface TPNInterstitialNetwork {
	void cacheInterstitial(LuaState L);

	void showInterstitial(LuaState L);

	boolean hasInterstitialReady(LuaState L);
}
