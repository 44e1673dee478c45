// Stand-in for PlayHaven's OpenRequest, which opens a session with the ad service.
package com.playhaven.android.req;

import android.content.Context;

public class OpenRequest {
	/**
	 * Does nothing in this stub, unlike PlayHaven, whose request opens a session with the ad
	 * service.
	 */
	public void send(Context context) {}
}
