// Stand-in for JNLua's LuaState (native): a stack of Java values; a table is a Map, nil is null.
package com.naef.jnlua;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class LuaState {
	private final List<Object> stack = new ArrayList<Object>();
	private final Map<Object, Object> globals = new LinkedHashMap<Object, Object>();
	private int base; // where index 1 of the running function stands

	private Object get(int index) {
		int i = index > 0 ? base + index - 1 : stack.size() + index;
		return i >= 0 && i < stack.size() ? stack.get(i) : null;
	}

	@SuppressWarnings("unchecked")
	private Map<Object, Object> table(int index) { return (Map<Object, Object>) get(index); }

	private Object check(int index, Class<?> type, String typeName) {
		if (!type.isInstance(get(index)))
			throw new IllegalArgumentException("bad argument #" + index + " (" + typeName + " expected)");
		return get(index);
	}

	public void pushJavaObject(Object value) {
		// Lua keeps its own copy of a string
		stack.add(value instanceof String ? new String((String) value) : value);
	}

	public void pushString(String value) { pushJavaObject(value); }

	public void pushBoolean(boolean value) { pushJavaObject(value); }

	public void newTable() { stack.add(new LinkedHashMap<Object, Object>()); }

	public void pop(int count) { stack.subList(stack.size() - count, stack.size()).clear(); }

	public Object toJavaObject(int index) { return get(index); }

	public boolean isString(int index) { return get(index) instanceof String; }

	/**
	 * A number gives null here, unlike JNLua, whose toString converts numbers to strings as Lua
	 * does.
	 */
	public String toString(int index) { return isString(index) ? (String) get(index) : null; }

	public String typeName(int index) {
		Object value = get(index);
		return value == null ? "nil" : value instanceof Boolean ? "boolean" : value instanceof Number ? "number"
				: value instanceof String ? "string" : value instanceof Map ? "table" : "function";
	}

	/**
	 * Accepts only a string here, unlike JNLua, which also accepts a number and converts it.
	 */
	public String checkString(int index) { return (String) check(index, String.class, "string"); }

	public int checkInteger(int index) { return ((Number) check(index, Number.class, "number")).intValue(); }

	public boolean checkBoolean(int index) { return (Boolean) check(index, Boolean.class, "boolean"); }

	public void setField(int index, String key) {
		table(index).put(key, get(-1));
		pop(1);
	}

	public void getField(int index, String key) { pushJavaObject(table(index).get(key)); }

	public void getGlobal(String name) { pushJavaObject(globals.get(name)); }

	/** The global name becomes a table of the functions, left on the stack. */
	public void register(String name, NamedJavaFunction[] functions) {
		newTable();
		for (NamedJavaFunction function : functions)
			table(-1).put(function.getName(), function);
		globals.put(name, get(-1));
	}

	/** Calls the function under the nargs arguments; nresults of its results take their place. */
	public void call(int nargs, int nresults) {
		int function = stack.size() - nargs - 1, caller = base, count;
		base = function + 1;
		try {
			count = ((JavaFunction) stack.get(function)).invoke(this);
		} finally {
			base = caller;
		}
		List<Object> results = new ArrayList<Object>(stack.subList(stack.size() - count, stack.size()));
		stack.subList(function, stack.size()).clear();
		for (int i = 0; i < nresults; i++)
			stack.add(i < count ? results.get(i) : null);
	}
}
