// Stand-in for AppTracker's AppModuleListener.
package com.apptracker.android.listener;

public interface AppModuleListener {
	void onModuleLoaded(String placement);
}
