/*
 * Forwards link requests from the shared game code to the Android activity, which opens them in a
 * browser.
 */
package com.galvatro;

import com.evrara.utils.LinkInterface;

public class Link implements LinkInterface {

	private final SnakeWorldFree context;

	Link(SnakeWorldFree context) {
		this.context = context;
	}

	@Override
	public void openLink(String address) {
		this.context.openLink(address);
	}

}
