// Stand-in for Millennial Media's MMInterstitial: a fetch with an apid has an ad at once; display uses it up.
package com.millennialmedia.android;

import android.content.Context;

public class MMInterstitial implements MMAd {
	private String apid;
	private boolean adAvailable;

	public MMInterstitial(Context context) {}

	public void setApid(String apid) { this.apid = apid; }

	public void fetch(Object request, RequestListener listener) {
		if (apid == null || apid.isEmpty()) {
			listener.requestFailed(this, new MMException());
		} else {
			adAvailable = true;
			listener.requestCompleted(this);
		}
	}

	public boolean isAdAvailable() { return adAvailable; }

	public void display() { adAvailable = false; }
}
