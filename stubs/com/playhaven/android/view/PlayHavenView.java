// Stand-in for PlayHaven's PlayHavenView: here only its DismissType.
package com.playhaven.android.view;

public class PlayHavenView {
	public enum DismissType { SelfClose }
}
