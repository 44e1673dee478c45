/*
 * Banner operations BannerWrapper casts its network to and exposes to Lua.
 */
package br.com.draderex.tpnlibrary;

import com.naef.jnlua.LuaState;

public interface TPNBannerNetwork {
	void showBanner(LuaState L);

	void hideBanner();

	void setAutorefresh(boolean autoRefresh);
}
