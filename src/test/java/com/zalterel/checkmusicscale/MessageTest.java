/*
 * Exercises Message's dialogs on a plain Robolectric Activity. showAlert is shown with and without
 * a click listener, and showQuestion with custom labels routes its buttons to the overridable
 * acceptQuestion and cancelQuestion. click() presses a button on the latest alert and idles the
 * main looper so the dismissal and callbacks have run before asserting. calls records the
 * callbacks in the order they fire.
 */
package com.zalterel.checkmusicscale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MessageTest {

	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
	private final List<String> calls = new ArrayList<>();

	/**
	 * Returns the pressed dialog so its title, message and showing state can be checked
	 * afterwards.
	 */
	private AlertDialog click(int button) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return dialog;
	}

	@Test
	public void alertsCloseOnAcceptOrRunTheListener() {
		Message.showAlert(activity, "plain");
		AlertDialog dialog = click(AlertDialog.BUTTON_POSITIVE);
		// The title is set by Message itself, not passed in by the caller.
		assertEquals("Check Music Scale", shadowOf(dialog).getTitle().toString());
		assertEquals("plain", shadowOf(dialog).getMessage().toString());
		// Without a listener the positive button only dismisses the alert.
		assertFalse(dialog.isShowing());

		Message.showAlert(activity, "with listener", (d, which) -> calls.add("listener " + which));
		click(AlertDialog.BUTTON_POSITIVE);
		// The listener receives the pressed button's constant as which.
		assertEquals(List.of("listener " + AlertDialog.BUTTON_POSITIVE), calls);
	}

	@Test
	public void questionWithOwnLabelsCallsAcceptAndCancel() {
		// An anonymous subclass overrides both hooks to record which one each button calls.
		Message message = new Message() {
			@Override
			public void acceptQuestion() {
				calls.add("accept");
			}

			@Override
			public void cancelQuestion() {
				calls.add("cancel");
			}
		};
		message.showQuestion(activity, "Sure?", "Yes", "No");
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Yes", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
		assertEquals("No", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
		click(AlertDialog.BUTTON_POSITIVE);

		// A second question is shown for the cancel path, because the accept press dismissed the
		// first.
		message.showQuestion(activity, "Sure?", "Yes", "No");
		click(AlertDialog.BUTTON_NEGATIVE);
		assertEquals(List.of("accept", "cancel"), calls);
	}
}
