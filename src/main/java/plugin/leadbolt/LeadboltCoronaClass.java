/*
 * Holds the shared log tag and the AppTracker module listener that Leadbolt's startSession
 * registers; tests read its logs by this tag.
 */
package plugin.leadbolt;

import android.util.Log;

import com.apptracker.android.listener.AppModuleListener;

public class LeadboltCoronaClass {
	public static final String logTag = "Leadbolt";

	/** Logs what AppTracker tells of its modules. */
	public static final AppModuleListener leadboltEventHandler = new AppModuleListener() {
		public void onModuleLoaded(String placement) {
			Log.i(logTag, "MODULE LOADED: " + placement);
		}
	};
}
