// Stand-in for Millennial Media's MMAdView, a banner: a request with an apid completes at once,
// and a tap opens the ad's overlay.
package com.millennialmedia.android;

import android.content.Context;
import android.view.View;

public class MMAdView extends View implements MMAd {
	private String apid;
	private RequestListener listener;

	public MMAdView(Context context) { super(context); }

	public void setApid(String apid) { this.apid = apid; }

	public void setWidth(int width) {}

	public void setHeight(int height) {}

	public void setListener(RequestListener listener) { this.listener = listener; }

	public void getAd() {
		if (apid == null || apid.isEmpty())
			listener.requestFailed(this, new MMException());
		else
			listener.requestCompleted(this);
	}

	@Override
	public boolean performClick() {
		listener.onSingleTap(this);
		listener.MMAdOverlayLaunched(this);
		return super.performClick();
	}
}
