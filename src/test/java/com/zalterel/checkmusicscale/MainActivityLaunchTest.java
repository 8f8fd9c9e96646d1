/*
 * Launches MainActivity through Robolectric's full setup and checks its first screen in one test.
 * The text field is empty, the twelve keys are hidden until a scale is drawn, the gen and play
 * buttons exist, and the options menu is created.
 */
package com.zalterel.checkmusicscale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;

@RunWith(RobolectricTestRunner.class)
public class MainActivityLaunchTest {

	@Test
	public void launchShowsEmptyTextHiddenKeysButtonsAndMenu() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

		assertEquals("", ((EditText) activity.findViewById(R.id.plain_text)).getText().toString());
		int[] keys = {R.id.pkey1, R.id.pkey2, R.id.pkey3, R.id.pkey4, R.id.pkey5, R.id.pkey6,
				R.id.pkey7, R.id.pkey8, R.id.pkey9, R.id.pkey10, R.id.pkey11, R.id.pkey12};
		for (int key : keys) {
			// The check is for INVISIBLE exactly, so a key set to GONE would also fail here.
			assertEquals(View.INVISIBLE, activity.findViewById(key).getVisibility());
		}
		assertNotNull(activity.findViewById(R.id.gen));
		assertNotNull(activity.findViewById(R.id.play));
		// The menu is only shown when onCreateOptionsMenu returns true; RoboMenu gives it a menu
		// to fill without a real window.
		assertTrue(activity.onCreateOptionsMenu(new RoboMenu(activity)));
	}
}
