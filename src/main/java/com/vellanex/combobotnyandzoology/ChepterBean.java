/*
 * Holds one chapter's title and image name and four item kinds (video, quiz, tutorial and flash
 * card), each as a boolean flag beside its list. Flag and list are set apart from each other, so a
 * filled list with its flag false is a state the code allows.
 */
package com.vellanex.combobotnyandzoology;

import java.util.ArrayList;

/**
 * One chapter: its title and image, and which kinds of item it has, with their lists.
 */
public class ChepterBean {
	private String subtitle;
	private String subimageview;
	/**
	 * Not derived from videolist: nothing here keeps this flag in step with the list's size.
	 */
	private boolean videobool;
	/**
	 * Each list starts empty and its getter returns the live list, so callers fill it by adding
	 * through the getter.
	 */
	private ArrayList<VideoBean> videolist = new ArrayList<VideoBean>();
	private boolean quizbool;
	private ArrayList<QuizBean> quizlist = new ArrayList<QuizBean>();
	/**
	 * The search tests expect a false value here to keep the chapter's tutorials out of the search
	 * list even when tutoriallist holds one.
	 */
	private boolean tutorialbool;
	private ArrayList<TutorialBean> tutoriallist = new ArrayList<TutorialBean>();
	private boolean cardbool;
	private ArrayList<FlashcardBean> flashcardlist = new ArrayList<FlashcardBean>();

	public String getSubtitle() {
		return subtitle;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	public String getSubimageview() {
		return subimageview;
	}

	public void setSubimageview(String subimageview) {
		this.subimageview = subimageview;
	}

	public boolean isVideobool() {
		return videobool;
	}

	public void setVideobool(boolean videobool) {
		this.videobool = videobool;
	}

	public ArrayList<VideoBean> getVideolist() {
		return videolist;
	}

	public void setVideolist(ArrayList<VideoBean> videolist) {
		this.videolist = videolist;
	}

	public boolean isQuizbool() {
		return quizbool;
	}

	public void setQuizbool(boolean quizbool) {
		this.quizbool = quizbool;
	}

	public ArrayList<QuizBean> getQuizlist() {
		return quizlist;
	}

	public void setQuizlist(ArrayList<QuizBean> quizlist) {
		this.quizlist = quizlist;
	}

	public boolean isTutorialbool() {
		return tutorialbool;
	}

	public void setTutorialbool(boolean tutorialbool) {
		this.tutorialbool = tutorialbool;
	}

	public ArrayList<TutorialBean> getTutoriallist() {
		return tutoriallist;
	}

	public void setTutoriallist(ArrayList<TutorialBean> tutoriallist) {
		this.tutoriallist = tutoriallist;
	}

	public boolean isCardbool() {
		return cardbool;
	}

	public void setCardbool(boolean cardbool) {
		this.cardbool = cardbool;
	}

	public ArrayList<FlashcardBean> getFlashcardlist() {
		return flashcardlist;
	}

	public void setFlashcardlist(ArrayList<FlashcardBean> flashcardlist) {
		this.flashcardlist = flashcardlist;
	}
}
