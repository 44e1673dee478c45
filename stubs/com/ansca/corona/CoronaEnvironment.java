// Stand-in for Corona's CoronaEnvironment: the activity and the runtime listeners.
package com.ansca.corona;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class CoronaEnvironment {
	static CoronaActivity activity;
	private static final List<CoronaRuntimeListener> listeners = new ArrayList<CoronaRuntimeListener>();

	public static CoronaActivity getCoronaActivity() { return activity; }

	public static Context getApplicationContext() { return activity.getApplicationContext(); }

	public static void addRuntimeListener(CoronaRuntimeListener listener) { listeners.add(listener); }

	public static void removeRuntimeListener(CoronaRuntimeListener listener) { listeners.remove(listener); }

	/** A copy: a listener may remove itself. */
	static List<CoronaRuntimeListener> listeners() { return new ArrayList<CoronaRuntimeListener>(listeners); }
}
