// Stand-in for JNLua's JavaFunction: a Java function that Lua calls.
package com.naef.jnlua;

public interface JavaFunction {
	int invoke(LuaState L);
}
