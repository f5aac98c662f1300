/*
 * Builds one grid cell and one scroll row per inner-circle item, marks items done from stored
 * progress keys, then rebuilds the global search list.
 */
package com.vellanex.combobotnyandzoology;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.GridView;
import android.widget.ListView;

import com.securepreferences.SecurePreferences;

import java.util.ArrayList;

/**
 * The launcher: shows the current module's inner-circle items as a grid and as a scroll list, and
 * builds the module-level search list.
 */
public class HalfCircleOuterActivity extends Activity {
	// The adapters finish this screen through it after they open the next one.
	public static Activity activity;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = this;
		setContentView(R.layout.half_circle_outer);
		GlobalApplicationClass gas = (GlobalApplicationClass) getApplicationContext();
		// Any code reading these keys must open the same file name; the test base does.
		SharedPreferences sharedPreferences = new SecurePreferences(this, "sharedPreferences_"
				+ getPackageName());
		String userKey = sharedPreferences.getString("user_key", "");

		ArrayList<GridBean> items = new ArrayList<GridBean>();
		ArrayList<MyBean> scrollViews = new ArrayList<MyBean>();
		// For position 1 in module 0 with empty appid and user key, the quiz progress key is
		// InnerCircleQuizDoneOrNot__1_2_, since both indexes are shifted to one-based.
		for (int position = 0; position < gas.getInnerlengthOfTextArrayforOuterHalfCircle(); position++) {
			GridBean item = new GridBean();
			item.setImageId(BitmapFactory.decodeResource(getResources(), getResources()
					.getIdentifier(gas.getImagename().get(position), "drawable", getPackageName())));
			item.setImageText(gas.getInnerTextArrayforOuterHalfCircle().get(position));
			// Done when any of the keys that ScrollAdapter rings green is set.
			for (String done : new String[] { "Video", "Quiz", "Tutorial", "KnowtoStandards", "Flashcard" })
				if (sharedPreferences.getBoolean("InnerCircle" + done + "DoneOrNot_" + Global.appid + "_"
						+ (gas.getTagIdModule() + 1) + "_" + (position + 1) + "_" + userKey, false))
					item.setGreenflag(1);
			items.add(item);
			// One empty MyBean per item keeps the scroll list exactly as long as the grid.
			scrollViews.add(new MyBean());
		}
		((GridView) findViewById(R.id.gridView)).setAdapter(new CustomGridAdapter(this,
				R.layout.grid_cell, items));
		((ListView) findViewById(R.id.listView)).setAdapter(new ScrollAdapter(scrollViews, this));

		// Cleared first so no entries from an earlier pass remain; the search test adds a stray
		// entry before start and expects it gone.
		Global.GlobalSearchList.clear();
		new GlobalSearchData(this).getDataForGlobalSearch();
	}
}
