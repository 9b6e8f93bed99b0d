/*
 * Checks startup and the menu. The logo scene (0) gives way to the menu (1) after 2 s. The
 * activity's own banner opens the store. The page buttons show levels with scores seeded into the
 * database. A press dragged off a level button does not start anything later.
 */
package com.evrara;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.evrara.utils.Button;
import com.evrara.utils.ButtonPage;
import com.evrara.utils.Numbers;
import com.galvatro.R;

public class MenuTest extends GameTestCase {

	@Test
	public void startShowsLogoThenMenuAndOwnBannerOpensTheStore() throws Exception {
		start();
		assertEquals(0, scene());
		// 2 s meets LogoScene's duration exactly.
		step(2f);
		assertEquals(1, scene());

		ViewGroup layout = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		// The ad view is reached through the content view's first child and that child's first
		// child. Its loadAd always reports a failure here, so the image found inside is the
		// activity's own banner.
		ViewGroup adView = (ViewGroup) ((ViewGroup) layout.getChildAt(0)).getChildAt(0);
		ImageView banner = (ImageView) adView.getChildAt(0);
		assertEquals(R.drawable.banner_angelslash, shadowOf(banner.getDrawable()).getCreatedFromResId());
		banner.performClick();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertTrue(intent.getDataString().startsWith("https://play.google.com/store/apps/details?id="));
	}

	@Test
	public void pageButtonShowsItsLevelsAndTheirStoredScores() throws Exception {
		// Key/value pairs: level 4 → 120, level 5 → 7, level 6 → 3050.
		startInMenu(4, 120, 5, 7, 6, 3050);
		tap(get(screen(), "buttonGoPage2"));

		Button[] levels = get(screen(), "buttonPlayLevels");
		for (int i = 0; i < 9; i++) {
			// Page 2 holds levels 4 to 6, array indices 3 to 5. startLevel picks its page by
			// (level + 2) / 3, e.g. (4 + 2) / 3 = 2.
			assertEquals("level " + (i + 1), i >= 3 && i < 6, levels[i].isVisible());
		}
		// A page button that is not selected reports BUTTON_STATE_LOCKED.
		assertEquals(ButtonPage.BUTTON_STATE_LOCKED, ((ButtonPage) get(screen(), "buttonGoPage1")).getState());
		assertEquals(ButtonPage.BUTTON_STATE_SELECTED, ((ButtonPage) get(screen(), "buttonGoPage2")).getState());
		assertArrayEquals(new int[] { 1, 2, 0 }, ((Numbers) get(screen(), "score1")).getAlgs());
		assertArrayEquals(new int[] { 7 }, ((Numbers) get(screen(), "score2")).getAlgs());
		// Digits of 3050 in order, with zeros kept.
		assertArrayEquals(new int[] { 3, 0, 5, 0 }, ((Numbers) get(screen(), "score3")).getAlgs());
	}

	@Test
	public void aPressDraggedOffALevelButtonLeavesItUnarmedForLaterTouches() throws Exception {
		startInMenu();
		Button[] levels = get(screen(), "buttonPlayLevels");
		float x = levels[0].getX() + levels[0].getWidth() / 2, y = levels[0].getY() + levels[0].getHeight() / 2;
		// Pressed on level 1's centre and released at (1, 1), off the button, so nothing starts.
		swipe(x, y, 1, 1);
		assertEquals(1, scene());
		tap(get(screen(), "buttonGoPage2"));
		tap(x, y);
		assertEquals(2, scene());
		// The same spot now belongs to level 4. The plain tap starts level 4, not level 1, so the
		// earlier press left nothing armed.
		assertEquals(4, app.levels.getCurrentLevelID());
	}
}
