/*
 * Holds one channel's title, image name and subjects. The search test expects channels listed by
 * zero-based index and each subject's id to join the channel index and its own, as in 1&0.
 */
package com.vellanex.combobotnyandzoology;

import java.util.ArrayList;

/**
 * One channel of a root, with its subjects.
 */
public class RootchannelBean {
	private String channelTitle;
	private String channelimage;
	private ArrayList<SubjectBean> subjectlist = new ArrayList<SubjectBean>();

	public String getChannelTitle() {
		return channelTitle;
	}

	public void setChannelTitle(String channelTitle) {
		this.channelTitle = channelTitle;
	}

	public String getChannelimage() {
		return channelimage;
	}

	public void setChannelimage(String channelimage) {
		this.channelimage = channelimage;
	}

	public ArrayList<SubjectBean> getSubjectlist() {
		return subjectlist;
	}

	public void setSubjectlist(ArrayList<SubjectBean> subjectlist) {
		this.subjectlist = subjectlist;
	}
}
