// Stand-in for PlayHaven's Placement: its content loads at once once PlayHaven is configured.
package com.playhaven.android;

import android.content.Context;

public class Placement {
	private final String placementTag;
	private PlacementListener listener;
	private boolean displayable;

	public Placement(String placementTag) { this.placementTag = placementTag; }

	public void setListener(PlacementListener listener) { this.listener = listener; }

	/**
	 * Calls back before returning, unlike PlayHaven, which loads content asynchronously.
	 */
	public void preload(Context context) {
		if (!PlayHaven.isConfigured()) {
			listener.contentFailed(this, new PlayHavenException());
			return;
		}
		displayable = true;
		listener.contentLoaded(this);
	}

	public boolean isDisplayable() { return displayable; }

	public String getPlacementTag() { return placementTag; }
}
