// Stand-in for AdColony's AdColonyV4VCAd: the rewarded video is watched through at once.
package com.jirbo.adcolony;

public class AdColonyV4VCAd extends AdColonyAd {
	public AdColonyV4VCAd(String zoneId) {}

	public void show() {
		for (AdColonyV4VCListener listener : AdColony.v4vcListeners)
			listener.onAdColonyV4VCReward(new AdColonyV4VCReward(true));
	}
}
