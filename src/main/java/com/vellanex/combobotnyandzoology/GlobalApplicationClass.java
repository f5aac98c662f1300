/*
 * Keeps per-process screen state on the Application object, which any screen reaches by casting
 * getApplicationContext. onCreate loads the inner-circle labels and image names before any
 * activity runs, and the launcher reads both lists by the same position.
 */
package com.vellanex.combobotnyandzoology;

import android.app.Application;
import android.util.DisplayMetrics;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The application object: the state that the screens hand to each other. The inner-circle items
 * start as the defaults in res/values/arrays.xml until another screen sets them.
 */
public class GlobalApplicationClass extends Application {
	private String networkStatus = "";
	private String subjectkey = "";
	/**
	 * Zero-based module index: HalfCircleOuterActivity adds 1 when it builds a progress key.
	 */
	private int tagIdModule;
	private int clickSubInnerCircleTagId;
	/**
	 * The grid tests expect 3 here after a click on position 2, so the stored id is one-based.
	 */
	private int clickInnerCircleTagId;
	private int totalModule;
	private int statemanage;
	private String fromWhereSubscriptionCall;
	private ArrayList<String> imagename;
	private ArrayList<String> innerTextArrayforOuterHalfCircle;

	@Override
	public void onCreate() {
		super.onCreate();
		// Arrays.asList gives a fixed-size list over the array; copying it into an ArrayList lets
		// callers add or remove items later.
		innerTextArrayforOuterHalfCircle = new ArrayList<String>(Arrays.asList(getResources()
				.getStringArray(R.array.inner_circle_labels)));
		imagename = new ArrayList<String>(Arrays.asList(getResources().getStringArray(
				R.array.inner_circle_images)));
	}

	/**
	 * True on devices whose smallest width is 600dp or more.
	 */
	public boolean isTablet() {
		// A 600x1024dp tablet has smallest width 600 and counts; a 360x640dp phone has 360 and
		// does not.
		return getResources().getConfiguration().smallestScreenWidthDp >= 600;
	}

	/**
	 * The display's diagonal in inches.
	 */
	public double getScreenInches() {
		DisplayMetrics dm = getResources().getDisplayMetrics();
		double x = dm.widthPixels / dm.xdpi;
		double y = dm.heightPixels / dm.ydpi;
		// Pythagoras on the two sides: a 1080x1920 screen at 480 dpi gives 2.25 and 4 inches, and
		// sqrt(5.0625 + 16) is about 4.59.
		return Math.sqrt(x * x + y * y);
	}

	public int getInnerlengthOfTextArrayforOuterHalfCircle() {
		// Sets the launcher's item count; imagename must be at least this long.
		return innerTextArrayforOuterHalfCircle.size();
	}

	public String getNetworkStatus() {
		return networkStatus;
	}

	public void setNetworkStatus(String networkStatus) {
		this.networkStatus = networkStatus;
	}

	public String getSubjectkey() {
		return subjectkey;
	}

	public void setSubjectkey(String subjectkey) {
		this.subjectkey = subjectkey;
	}

	public int getTagIdModule() {
		return tagIdModule;
	}

	public void setTagIdModule(int tagIdModule) {
		this.tagIdModule = tagIdModule;
	}

	public int getClickSubInnerCircleTagId() {
		return clickSubInnerCircleTagId;
	}

	public void setClickSubInnerCircleTagId(int clickSubInnerCircleTagId) {
		this.clickSubInnerCircleTagId = clickSubInnerCircleTagId;
	}

	public int getClickInnerCircleTagId() {
		return clickInnerCircleTagId;
	}

	public void setClickInnerCircleTagId(int clickInnerCircleTagId) {
		this.clickInnerCircleTagId = clickInnerCircleTagId;
	}

	public int getTotalModule() {
		return totalModule;
	}

	public void setTotalModule(int totalModule) {
		this.totalModule = totalModule;
	}

	public int getStatemanage() {
		return statemanage;
	}

	public void setStatemanage(int statemanage) {
		this.statemanage = statemanage;
	}

	public String getFromWhereSubscriptionCall() {
		return fromWhereSubscriptionCall;
	}

	public void setFromWhereSubscriptionCall(String fromWhereSubscriptionCall) {
		this.fromWhereSubscriptionCall = fromWhereSubscriptionCall;
	}

	public ArrayList<String> getImagename() {
		return imagename;
	}

	public void setImagename(ArrayList<String> imagename) {
		// Stores the given list itself, not a copy, so later changes by the caller show through
		// the getter.
		this.imagename = imagename;
	}

	public ArrayList<String> getInnerTextArrayforOuterHalfCircle() {
		return innerTextArrayforOuterHalfCircle;
	}

	public void setInnerTextArrayforOuterHalfCircle(ArrayList<String> innerTextArrayforOuterHalfCircle) {
		this.innerTextArrayforOuterHalfCircle = innerTextArrayforOuterHalfCircle;
	}
}
