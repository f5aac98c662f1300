/*
 * Checks that starting the activity fills both its grid and its list with the same four default
 * labels, in the same order.
 */
package com.vellanex.combobotnyandzoology;

import static org.junit.Assert.assertEquals;

import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;

public class HalfCircleOuterActivityTest extends AppTestBase {

	@Test
	public void startShowsTheDefaultItemsInTheGridAndTheList() {
		start();
		GridView grid = activity.findViewById(R.id.gridView);
		ListView list = activity.findViewById(R.id.listView);
		String[] labels = { "Video", "Quiz", "Tutorial", "FlashCard" };
		// Grid cells are layouts whose label sits in a child TextView under grid_textId, while
		// list rows are TextViews themselves, so the two lookups below differ.
		assertEquals(4, grid.getChildCount());
		assertEquals(4, list.getChildCount());
		for (int i = 0; i < 4; i++) {
			assertEquals(labels[i], ((TextView) grid.getChildAt(i).findViewById(R.id.grid_textId)).getText().toString());
			assertEquals(labels[i], ((TextView) list.getChildAt(i)).getText().toString());
		}
	}
}
