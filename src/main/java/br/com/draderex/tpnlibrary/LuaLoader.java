package br.com.draderex.tpnlibrary;

import com.naef.jnlua.JavaFunction;
import com.naef.jnlua.LuaState;

/** Corona calls this for require "br.com.draderex.tpnlibrary": each network registers its module. */
public class LuaLoader implements JavaFunction {
	@Override
	public int invoke(LuaState L) {
		// Each network sets its own global; require gets no value, since this returns 0.
		new TPNAdcolony().invoke(L);
		new TPNMMedia().invoke(L);
		new TPNPlayHaven().invoke(L);
		return 0;
	}
}
