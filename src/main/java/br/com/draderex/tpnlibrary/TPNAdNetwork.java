package br.com.draderex.tpnlibrary;

import com.ansca.corona.CoronaEnvironment;
import com.ansca.corona.CoronaLua;
import com.naef.jnlua.JavaFunction;
import com.naef.jnlua.LuaState;
import com.naef.jnlua.NamedJavaFunction;

import java.util.ArrayList;
import java.util.List;

/**
 * An ad network: the Lua module getModuleName(), with init and its wrappers' functions, and events of that name.
 */
public abstract class TPNAdNetwork implements JavaFunction {
	/**
	 * Only addWrappers fills this; invoke reads it in order.
	 */
	protected List<NetworkWrapper> wrappers = new ArrayList<NetworkWrapper>();

	protected abstract void init(LuaState L);

	protected abstract void addWrappers();

	public abstract String getModuleName();

	/** Registers the module as a Lua global, and leaves it on the stack. */
	@Override
	public int invoke(LuaState L) {
		// Must run before the loop below, or the module gets only init.
		addWrappers();
		List<NamedJavaFunction> functions = new ArrayList<NamedJavaFunction>();
		// init is first, so a wrapper function named init would replace it.
		functions.add(NetworkWrapper.function("init", l -> { init(l); return 0; }));
		for (NetworkWrapper wrapper : wrappers)
			functions.addAll(wrapper.getFunctions());
		L.register(getModuleName(), functions.toArray(new NamedJavaFunction[0]));
		// register leaves the module table on top of the stack; returning 1 hands it to the
		// caller.
		return 1;
	}

	protected void notifyVideoStarted() {
		sendEvent("videoStarted", null, null);
	}

	protected void notifyVideoEnded() {
		sendEvent("videoEnded", null, null);
	}

	/** Sends Lua the event { name, type, success, placement }; null ones are left out. */
	void sendEvent(final String type, final Boolean success, final String placement) {
		// The Lua state is used only inside the task that the dispatcher runs with the runtime,
		// never directly from the calling thread.
		CoronaEnvironment.getCoronaActivity().getRuntimeTaskDispatcher().send(runtime -> {
			LuaState L = runtime.getLuaState();
			// newEvent pushes the table, so -2 is the table under each value pushed after it.
			CoronaLua.newEvent(L, getModuleName());
			L.pushString(type);
			L.setField(-2, "type");
			if (success != null) {
				L.pushBoolean(success);
				L.setField(-2, "success");
			}
			if (placement != null) {
				L.pushString(placement);
				L.setField(-2, "placement");
			}
			// With a null success and placement, Lua gets only name and type, e.g. [TPNAdcolony,
			// videoStarted].
			CoronaLua.dispatchRuntimeEvent(L, 0);
		});
	}
}
