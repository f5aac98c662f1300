/*
 * Checks what a click on a launcher grid cell does: which screen opens and by which action, when a
 * login dialog or purchase screen appears instead, and what state is left behind.
 */
package com.vellanex.combobotnyandzoology;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.widget.GridView;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class CustomGridAdapterTest extends AppTestBase {

	/** Starts the launcher, clicks a grid cell and returns the action (or class) it opened. */
	String clickGrid(int position) {
		// Each call builds a fresh launcher, so state set between clicks is read anew and activity
		// points at the latest one.
		GridView grid = start().findViewById(R.id.gridView);
		grid.getChildAt(position).performClick();
		return startedAction();
	}

	void assertLoginDialog(String opened) {
		// A blocked click opens nothing, shows the dialog and leaves the launcher running;
		// dismissing closes it before the next click.
		assertNull(opened);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		dialog.dismiss();
		assertFalse(activity.isFinishing());
	}

	@Test
	public void tickShowsOnlyForAnItemWhoseProgressKeyIsSet() {
		// With appid and user key empty, module 0 and position 1 give this key, so only the second
		// cell should show a tick.
		prefs.edit().putBoolean("InnerCircleQuizDoneOrNot__1_2_", true).commit();
		GridView grid = start().findViewById(R.id.gridView);
		for (int i = 0; i < 4; i++)
			assertEquals(i == 1 ? View.VISIBLE : View.INVISIBLE,
					grid.getChildAt(i).findViewById(R.id.green_tick_image).getVisibility());
	}

	@Test
	public void serverSideOffOpensBySlabActionAndStoresTheOneBasedId() {
		// With server side off the click opens even while offline; position 2 is the tutorial,
		// stored as one-based id 3, and a phone gets the _slab action.
		Global.serversideornot = false;
		offline();
		assertEquals(PKG + "tutorialActivity_slab", clickGrid(2));
		assertEquals("tutorial", Global.type);
		assertEquals(3, gas.getClickInnerCircleTagId());
		assertTrue(activity.isFinishing());
	}

	@Test
	@Config(qualifiers = "sw600dp-w1280dp-h800dp")
	public void tabletOpensThePlainAction() {
		// A tablet qualifier drops the _slab suffix from the action.
		Global.serversideornot = false;
		assertEquals(PKG + "videoViewActivity", clickGrid(0));
	}

	@Test
	public void offlineShowsTheNetworkErrorAndOpensNothing() {
		// With the default server side on and no network, a toast replaces the navigation and the
		// clicked id stays 0.
		offline();
		assertNull(clickGrid(0));
		assertEquals(gas.getString(R.string.network_error), ShadowToast.getTextOfLatestToast());
		assertEquals(0, gas.getClickInnerCircleTagId());
		assertFalse(activity.isFinishing());
	}

	@Test
	public void guestOpensOnlyInsideItsRange() {
		prefs.edit().putBoolean("GuestLogin", true).commit();
		// Guest with two apps in module 0: sub id 2 opens the quiz and 3 asks to log in, and
		// module 1 asks even at sub id 0.
		apps(2);
		gas.setClickSubInnerCircleTagId(2);
		assertEquals(PKG + "newQuiz_slab", clickGrid(1));
		assertTrue(activity.isFinishing());
		gas.setClickSubInnerCircleTagId(3);
		assertLoginDialog(clickGrid(1));
		gas.setTagIdModule(1);
		gas.setClickSubInnerCircleTagId(0);
		assertLoginDialog(clickGrid(1));

		// With one app the test expects sub id 1 to open and 0 to ask for login.
		Global.winobj = new WinBean();
		apps(1);
		gas.setClickSubInnerCircleTagId(1);
		assertEquals(PKG + "flashcard_slab", clickGrid(3));
		gas.setClickSubInnerCircleTagId(0);
		assertLoginDialog(clickGrid(3));
	}

	@Test
	public void loginDialogCancelOnlyClosesAndSignInSignsOut() {
		prefs.edit().putBoolean("GuestLogin", true).putString("user_key", "u1")
				.putBoolean("GooglePlusLogin", true).commit();
		gas.setClickSubInnerCircleTagId(2);
		clickGrid(0);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Cancel only closes the dialog: no screen opens and the guest flag stays.
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		assertNull(startedAction());
		assertFalse(dialog.isShowing());
		assertTrue(prefs.getBoolean("GuestLogin", false));
		assertFalse(activity.isFinishing());

		clickGrid(0);
		// Sign in clears the guest flag, the user key and the other login flag, sets statemanage
		// and Global.flag to 1, and opens the sign-in screen.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		assertEquals(PKG + "createAccountAndSignInActivity_slab", startedAction());
		assertFalse(prefs.getBoolean("GuestLogin", true));
		assertEquals("", prefs.getString("user_key", null));
		assertFalse(prefs.getBoolean("GooglePlusLogin", true));
		assertEquals(1, gas.getStatemanage());
		assertEquals(1, Global.flag);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void signedInPastTheFreeRangeNeedsThePurchaseOrTheMainSubject() {
		apps(2);
		gas.setSubjectkey("S");
		gas.setTagIdModule(1);
		gas.setClickSubInnerCircleTagId(2);
		assertEquals(PKG + "videoViewActivity_slab", clickGrid(0));

		gas.setClickSubInnerCircleTagId(3);
		clickGrid(0);
		// At sub id 3 the purchase screen opens by action for result with request code 1, and the
		// launcher stays.
		IntentForResult store = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(PKG + "MasterInAppClass", store.intent.getAction());
		assertEquals(1, store.requestCode);
		assertFalse(activity.isFinishing());
		// A market value of Kindle makes the test expect the purchase screen by class name, still
		// with request code 1.
		Global.market = "Kindle";
		clickGrid(0);
		store = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(InAppActivity.class.getName(), store.intent.getComponent().getClassName());
		assertEquals(1, store.requestCode);

		// Either the main-subject flag or a finished purchase lets the click through, and the test
		// expects InappS to be true afterwards.
		Global.mainsubject = true;
		assertEquals(PKG + "newQuiz_slab", clickGrid(1));
		Global.mainsubject = false;
		prefs.edit().putBoolean("InappDoneornot", true).commit();
		assertEquals(PKG + "flashcard_slab", clickGrid(3));
		assertTrue(prefs.getBoolean("InappS", false));
	}

	@Test
	public void fromModuleTwoAndWithOneAppOnlyThePurchaseOpens() {
		apps(2);
		gas.setSubjectkey("S");
		gas.setTagIdModule(2);
		// Module 2 with two apps needs the purchase even at sub id 0.
		clickGrid(0);
		assertEquals(PKG + "MasterInAppClass", shadowOf(activity).getNextStartedActivityForResult().intent.getAction());

		// winobj is emptied here, so no apps are counted while module 2 stays; sub id 2 opens, 3
		// needs the purchase, and setting InappS opens it.
		Global.winobj = new WinBean();
		gas.setClickSubInnerCircleTagId(2);
		assertEquals(PKG + "videoViewActivity_slab", clickGrid(0));
		gas.setClickSubInnerCircleTagId(3);
		clickGrid(0);
		assertEquals(PKG + "MasterInAppClass", shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
		prefs.edit().putBoolean("InappS", true).commit();
		assertEquals(PKG + "videoViewActivity_slab", clickGrid(0));
	}
}
