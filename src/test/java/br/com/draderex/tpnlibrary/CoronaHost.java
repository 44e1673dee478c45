package br.com.draderex.tpnlibrary;

import com.ansca.corona.CoronaActivity;
import com.ansca.corona.CoronaLua;
import com.naef.jnlua.LuaState;

import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Does Corona's part for the tests and the example: the game's activity, require of both plug-ins, and Lua's calls. */
class CoronaHost {
	/**
	 * setup() creates, starts and resumes the activity, so the runtime and CoronaEnvironment's
	 * activity exist before L is read below.
	 */
	final ActivityController<CoronaActivity> controller = Robolectric.buildActivity(CoronaActivity.class).setup();
	final CoronaActivity activity = controller.get();
	final LuaState L = activity.getRuntime().getLuaState();

	CoronaHost() {
		// events is static, so events from an earlier host are cleared here.
		CoronaLua.events.clear();
		// Argument 1 is the module name, as Corona passes it to the loader.
		call(new LuaLoader(), "br.com.draderex.tpnlibrary");
		call(new plugin.leadbolt.LuaLoader(), "plugin.leadbolt");
	}

	Object function(String module, String name) {
		L.getGlobal(module);
		L.getField(-1, name);
		// The table holds the Java function object itself, which call below pushes again.
		Object function = L.toJavaObject(-1);
		L.pop(2);
		return function;
	}

	/** Calls the function with the arguments, as Lua does, and returns its first result. */
	Object call(Object function, Object... arguments) {
		L.pushJavaObject(function);
		for (Object argument : arguments)
			L.pushJavaObject(argument);
		// One result is kept; a function returning 0 gives null.
		L.call(arguments.length, 1);
		Object result = L.toJavaObject(-1);
		L.pop(1);
		return result;
	}

	Object call(String module, String name, Object... arguments) {
		return call(function(module, name), arguments);
	}

	/** The runtime events that Lua got since the last look, each as [name, type, success, placement]. */
	String events() {
		String events = "";
		for (Map<?, ?> event : CoronaLua.events)
			events += event.values();
		CoronaLua.events.clear();
		return events;
	}

	void exit() {
		// Pausing, stopping and destroying tells the runtime listeners onSuspended and then
		// onExiting.
		controller.pause().stop().destroy();
	}
}
