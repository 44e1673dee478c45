/*
 * Runs a task on the UI thread of Corona's current activity.
 */
package br.com.draderex.tpnlibrary;

import com.ansca.corona.CoronaEnvironment;

public class TPNTaskDispatcher {
	public static void runOnUiThread(Runnable runnable) {
		CoronaEnvironment.getCoronaActivity().runOnUiThread(runnable);
	}
}
