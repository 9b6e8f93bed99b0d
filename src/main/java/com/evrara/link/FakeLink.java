/*
 * openLink ignores every url and does nothing.
 */
package com.evrara.link;

import com.evrara.utils.LinkInterface;

public class FakeLink implements LinkInterface {

	@Override
	public void openLink(String url) {
	}

}
