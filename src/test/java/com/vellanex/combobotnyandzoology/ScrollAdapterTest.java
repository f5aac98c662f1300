/*
 * Tests the list adapter that builds the activity's scroll rows. It covers which layout id a row
 * gets for each item count, how labels and ring colours follow progress preferences, and where a
 * click goes depending on network state, subscription and module. It also checks the static
 * ring-drawing helper. Each scenario sets items or preferences first and then calls start() again,
 * so the rows are rebuilt from the new state.
 */
package com.vellanex.combobotnyandzoology;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

public class ScrollAdapterTest extends AppTestBase {
	/**
	 * Ring colour of a finished item; every other item gets GREY.
	 */
	static final int GREEN = Color.parseColor("#008000");
	static final int GREY = Color.parseColor("#787374");

	/** The launcher's scroll row at position, as its list adapter makes it. */
	MyView row(int position) {
		ListView list = activity.findViewById(R.id.listView);
		// A null convertView makes the adapter build a new row on every call instead of reusing
		// one.
		return (MyView) list.getAdapter().getView(position, null, list);
	}

	/** Colour at the top of the icon's ring (32 px icon: centre 20, radius 16). */
	static int ring(MyView row) {
		// Index 1 of getCompoundDrawables is the top drawable. At (20, 4) the point lies 16 px
		// above the centre, on the ring itself.
		return ((BitmapDrawable) row.getCompoundDrawables()[1]).getBitmap().getPixel(20, 4);
	}

	String click(int position) {
		row(position).performClick();
		return startedAction();
	}

	@Test
	public void rowLayoutFollowsTheItemCount() {
		// Read by count - 1: one and two items both use the myv2 layout, three use myv3 and four
		// use myv.
		int[] ids = { R.id.myv2, R.id.myv2, R.id.myv3, R.id.myv };
		String[] labels = { "Video", "Video,Quiz", "Video,Quiz,Tutorial", "Video,Quiz,Tutorial,FlashCard" };
		for (int count = 1; count <= 4; count++) {
			items(labels[count - 1], labels[count - 1].toLowerCase());
			start();
			// a row past the item count keeps the id of its layout; the others get their position
			assertEquals(ids[count - 1], row(count).getId());
			assertEquals(count - 1, row(count - 1).getId());
		}
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void labelsAndRingsFollowTheProgressKeys() {
		// The suffixes _1_1_ and _1_3_ match rows 0 and 2, which is why the expected rings go
		// GREEN, GREY, GREEN, GREY.
		prefs.edit().putBoolean("InnerCircleKnowtoStandardsDoneOrNot__1_1_", true)
				.putBoolean("InnerCircleVideoDoneOrNot__1_3_", true).commit();
		start();
		String[] labels = { "Video", "Quiz", "Tutorial", "FlashCard" };
		int[] rings = { GREEN, GREY, GREEN, GREY };
		for (int i = 0; i < 4; i++) {
			assertEquals(labels[i], row(i).getText().toString());
			assertEquals(rings[i], ring(row(i)));
		}
		// a phone module of one item reads the same key
		items("Quiz", "quiz");
		start();
		assertEquals(GREEN, ring(row(0)));
	}

	@Test
	@Config(qualifiers = "sw600dp-w1280dp-h800dp")
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void tabletWithOneItemShowsTheVideoLabelAndNeedsVideoAndQuizDone() {
		items("Quiz", "quiz");
		// Tablet keys use a single underscore. With only the video key set, the ring stays GREY
		// until the quiz key is also set.
		prefs.edit().putBoolean("InnerCircleVideoDoneOrNot_1_1_", true).commit();
		start();
		assertEquals(gas.getString(R.string.strVideo), row(0).getText().toString());
		// On this tablet a single item still leaves row 1 with the myv id, whereas a phone row
		// past one item keeps myv2.
		assertEquals(R.id.myv, row(1).getId());
		assertEquals(GREY, ring(row(0)));
		prefs.edit().putBoolean("InnerCircleQuizDoneOrNot_1_1_", true).commit();
		start();
		assertEquals(GREEN, ring(row(0)));
	}

	@Test
	public void offlineClickShowsTheNetworkError() {
		offline();
		start();
		// A null result means the click started no activity; only the toast appears.
		assertNull(click(1));
		assertEquals(gas.getString(R.string.network_error), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void firstItemOfModuleZeroOpensWithoutSubscription() {
		items("Tutorial,Quiz", "tutorial,quiz");
		start();
		assertEquals(PKG + "tutorialActivity_slab", click(0));
		assertEquals("tutorial", Global.type);
		// Clicking position 0 records tag id 1.
		assertEquals(1, gas.getClickInnerCircleTagId());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void subscribedRoutesByImageNameThenByLabel() {
		gas.getSharedPreferences("subscription", 0).edit().putBoolean("goslaes_subcription", true).commit();
		// Labels and image names differ on purpose. Position 1 (Watch, video) opens video, and
		// position 5 (Know, knowstatnder) opens the tutorial screen with type knowstanderd.
		items("Intro,Watch,Quiz,Tutorial,FlashCard,Know", "quiz,video,quiz,tutorial,flashcard,knowstatnder");
		String[] opened = { null, "videoViewActivity_slab", "newQuiz_slab", "tutorialActivity_slab",
				"flashcard_slab", "tutorialActivity_slab" };
		String[] types = { null, "", "", "tutorial", "", "knowstanderd" };
		for (int i = 1; i < 6; i++) {
			// Cleared on each pass so a type left by the previous click can't satisfy the empty
			// expectations.
			Global.type = "";
			start();
			assertEquals(PKG + opened[i], click(i));
			assertEquals(types[i], Global.type);
			assertTrue(activity.isFinishing());
		}
	}

	@Test
	public void notSubscribedOpensThePurchaseScreenAndRecordsTheCaller() {
		// Module 1 takes away the free first item of module zero, so an unsubscribed click goes to
		// purchase.
		gas.setTagIdModule(1);
		start();
		assertEquals(MasterInAppClass.class.getName(), click(0));
		assertEquals("HalfCircleOuterActivity", gas.getFromWhereSubscriptionCall());
		assertTrue(activity.isFinishing());
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void roundedBitmapIsEightPixelsLargerWithARingOfTheGivenColour() {
		Bitmap icon = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
		icon.eraseColor(Color.BLUE);
		// A 40 x 30 icon grows by 8 in each direction to 48 x 38. Its centre (24, 19) keeps the
		// icon colour, (24, 4) lies on the red ring, and the corner (1, 1) falls outside the
		// circle and stays transparent.
		Bitmap out = ScrollAdapter.getRoundedCornerBitmap(icon, Color.RED);
		assertEquals(48, out.getWidth());
		assertEquals(38, out.getHeight());
		assertEquals(Color.RED, out.getPixel(24, 4));
		assertEquals(Color.BLUE, out.getPixel(24, 19));
		assertEquals(Color.TRANSPARENT, out.getPixel(1, 1));
	}
}
