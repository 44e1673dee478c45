// Stand-in for AppTracker, Leadbolt's ad service: it records the session and the module listener.
package com.apptracker.android.track;

import android.content.Context;

import com.apptracker.android.listener.AppModuleListener;

public class AppTracker {
	private static String appId;
	private static AppModuleListener moduleListener;

	public static void startSession(Context context, String appId) { AppTracker.appId = appId; }

	public static void setModuleListener(AppModuleListener listener) { moduleListener = listener; }

	public static String getAppId() { return appId; }

	public static AppModuleListener getModuleListener() { return moduleListener; }
}
