// Stand-in for Corona's CoronaLua: Lua's side of the dispatched events is the list events.
package com.ansca.corona;

import com.naef.jnlua.LuaState;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CoronaLua {
	public static final List<Map<?, ?>> events = new ArrayList<Map<?, ?>>();

	public static void newEvent(LuaState L, String name) {
		L.newTable();
		L.pushString(name);
		L.setField(-2, "name");
	}

	/** Dispatches the event on top, and pops it. */
	public static void dispatchRuntimeEvent(LuaState L, int index) {
		events.add((Map<?, ?>) L.toJavaObject(-1));
		L.pop(1);
	}
}
