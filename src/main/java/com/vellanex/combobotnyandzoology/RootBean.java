/*
 * Holds one root's channels; Global.rootid picks which root in Global.rootarray the channel search
 * reads, as the search test shows.
 */
package com.vellanex.combobotnyandzoology;

import java.util.ArrayList;

/**
 * One root of the channel tree.
 */
public class RootBean {
	private ArrayList<RootchannelBean> rootchannelBeans = new ArrayList<RootchannelBean>();

	public ArrayList<RootchannelBean> getRootchannelBeans() {
		return rootchannelBeans;
	}

	public void setRootchannelBeans(ArrayList<RootchannelBean> rootchannelBeans) {
		this.rootchannelBeans = rootchannelBeans;
	}
}
