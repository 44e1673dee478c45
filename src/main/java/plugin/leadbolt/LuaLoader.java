package plugin.leadbolt;

import com.naef.jnlua.JavaFunction;
import com.naef.jnlua.LuaState;
import com.naef.jnlua.NamedJavaFunction;

/** Corona calls this for require "plugin.leadbolt", with the module's name as argument 1. */
public class LuaLoader implements JavaFunction {
	@Override
	public int invoke(LuaState L) {
		// The global takes the name that require passes; register leaves its table as the one
		// result.
		L.register(L.toString(1), new NamedJavaFunction[] { new startSession() });
		return 1;
	}
}
