/*
 * Holds the app list in a public field that callers fill directly.
 */
package com.vellanex.combobotnyandzoology;

import java.util.ArrayList;

/**
 * The downloaded content: one AppBean per app (module).
 */
public class WinBean {
	public ArrayList<AppBean> appobj = new ArrayList<AppBean>();
}
