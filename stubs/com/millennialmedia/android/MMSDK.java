// Stand-in for Millennial Media's MMSDK.
package com.millennialmedia.android;

import android.view.View;

public class MMSDK {
	private static final int DEFAULT_AD_ID = View.generateViewId();

	public static int getDefaultAdId() { return DEFAULT_AD_ID; }
}
