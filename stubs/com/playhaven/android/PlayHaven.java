// Stand-in for the PlayHaven SDK, an ad service: it records the game's token.
package com.playhaven.android;

import android.content.Context;

public class PlayHaven {
	private static String token;

	public static void configure(Context context, String token, String secret) { PlayHaven.token = token; }

	static boolean isConfigured() { return token != null; }
}
