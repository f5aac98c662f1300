/*
 * Restores every Global field and opens the launcher's preferences file before each Robolectric
 * test, then offers helpers to shape state, start the launcher and read what it opened. Tests
 * arrange state first, then start, then inspect.
 */
package com.vellanex.combobotnyandzoology;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.securepreferences.SecurePreferences;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.Arrays;

/** Shared set-up: the app's state as the larger program's screens would leave it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
	// Prefix of the actions that open the larger program's screens.
	static final String PKG = "com.vellanex.combobotnyandzoology.";
	GlobalApplicationClass gas;
	SharedPreferences prefs;
	HalfCircleOuterActivity activity;

	@Before
	public void resetState() {
		// Static fields outlive a single test in the same JVM, so each is reassigned to its
		// declared start value.
		Global.serversideornot = true;
		Global.winobj = new WinBean();
		Global.type = "";
		Global.flag = 0;
		Global.mainsubject = false;
		Global.market = "";
		Global.searchflag = 0;
		Global.GlobalSearchList = new ArrayList<SearchBean>();
		Global.appid = "";
		Global.rootarray = new ArrayList<RootBean>();
		Global.rootid = 0;
		Global.channelid = 0;
		gas = (GlobalApplicationClass) RuntimeEnvironment.getApplication();
		// Same file name as the launcher's, so values written here are the ones it reads.
		prefs = new SecurePreferences(gas, "sharedPreferences_" + gas.getPackageName());
	}

	HalfCircleOuterActivity start() {
		// setup runs the activity through create, start and resume and makes it visible, so the
		// grid has child views to click.
		activity = Robolectric.buildActivity(HalfCircleOuterActivity.class).setup().get();
		return activity;
	}

	/** The intent the started screen asked for, or null. */
	Intent started() {
		// Runs tasks posted to the main looper first, so a start requested from a click is
		// recorded.
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(activity).getNextStartedActivity();
	}

	String startedAction() {
		Intent intent = started();
		// Intents sent by class name carry no action, so the class name is returned then.
		return intent == null ? null : intent.getAction() == null ? intent.getComponent().getClassName() : intent.getAction();
	}

	void items(String labels, String images) {
		gas.setInnerTextArrayforOuterHalfCircle(new ArrayList<String>(Arrays.asList(labels.split(","))));
		gas.setImagename(new ArrayList<String>(Arrays.asList(images.split(","))));
	}

	void apps(int count) {
		// Each AppBean added is empty; the grid tests use only the count.
		for (int i = 0; i < count; i++)
			Global.winobj.appobj.add(new AppBean());
	}

	void offline() {
		ConnectivityManager cm = (ConnectivityManager) gas.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A disconnected Wi-Fi network makes isConnected false, so NetworkStatus reports not
		// connected.
		shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
	}
}
