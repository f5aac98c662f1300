/*
 * Keeps app-wide state in public static fields shared by every screen; the test base reassigns
 * each one before every test.
 */
package com.vellanex.combobotnyandzoology;

import java.util.ArrayList;

/**
 * State shared between the screens of the app. Content (winobj, rootarray) is filled by the
 * larger program's download; here it starts empty.
 */
public class Global {
	public static boolean serversideornot = true;
	public static WinBean winobj = new WinBean();
	public static String type = "";
	public static int flag;
	public static boolean mainsubject;
	// Any value but "kindle" opens the store screen by action name.
	public static String market = "";
	/**
	 * The search tests expect 3 after the module list is built, 1 after the channel list and 2
	 * after the subject list.
	 */
	public static int searchflag;
	public static ArrayList<SearchBean> GlobalSearchList = new ArrayList<SearchBean>();
	public static String appid = "";
	public static ArrayList<RootBean> rootarray = new ArrayList<RootBean>();
	public static int rootid;
	public static int channelid;
}
