package br.com.draderex.tpnlibrary;

import com.naef.jnlua.JavaFunction;
import com.naef.jnlua.LuaState;
import com.naef.jnlua.NamedJavaFunction;

import java.util.List;

/**
 * Gives Lua the calls of a network's interface, by their names, and sends back what the network reports.
 */
public abstract class NetworkWrapper {
	protected final TPNAdNetwork network;

	protected NetworkWrapper(TPNAdNetwork network) {
		this.network = network;
	}

	/**
	 * Names must differ from init and from the network's other wrappers, because a repeated name
	 * replaces the earlier entry in the module table.
	 */
	protected abstract List<NamedJavaFunction> getFunctions();

	/**
	 * Wraps a lambda as the named function that register needs.
	 */
	static NamedJavaFunction function(final String name, final JavaFunction body) {
		return new NamedJavaFunction() {
			public String getName() {
				return name;
			}

			public int invoke(LuaState L) {
				return body.invoke(L);
			}
		};
	}
}
