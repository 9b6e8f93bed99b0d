// Stand-in for the ad service's banner size, in dp.
package com.google.ads;

public class AdSize {

	public static final AdSize BANNER = new AdSize(50);

	private final int height;

	public AdSize(int height) {
		this.height = height;
	}

	public int getHeight() {
		return height;
	}
}
