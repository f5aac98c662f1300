/*
 * Checks the global search list built from the downloaded content: a module tree when there are
 * several apps, a chapter list when there is one, and channel and subject lists from the root
 * tree. Helpers build beans and register apps in Global.winobj, and entries() flattens the result
 * into one string to compare.
 */
package com.vellanex.combobotnyandzoology;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.robolectric.annotation.Config;

public class GlobalSearchDataTest extends AppTestBase {

	/** Each entry as "title|image|id|action", the package left off the action. */
	static String entries() {
		// The package prefix is cut from each action so the expected strings stay short.
		StringBuilder out = new StringBuilder();
		for (SearchBean bean : Global.GlobalSearchList)
			out.append(bean.getTitle()).append('|').append(bean.getImage()).append('|').append(bean.getId())
					.append('|').append(bean.getTargetIntent().replace(PKG, ""))
					.append('\n');
		return out.toString();
	}

	static AppBean app(String title, ChepterBean... chapters) {
		AppBean app = new AppBean();
		app.setApptitle(title);
		// Image names are the lower-cased titles, which is what the expected app and chapter rows
		// show.
		app.setAppimagename(title.toLowerCase());
		for (ChepterBean chapter : chapters)
			app.getChepterlist().add(chapter);
		Global.winobj.appobj.add(app);
		return app;
	}

	static ChepterBean chapter(String title) {
		ChepterBean chapter = new ChepterBean();
		chapter.setSubtitle(title);
		chapter.setSubimageview(title.toLowerCase());
		return chapter;
	}

	/**
	 * urls must hold five strings in the order streaming, hd, sd, mobile, http; fewer throws
	 * ArrayIndexOutOfBoundsException.
	 */
	static VideoBean video(int orderno, int taskid, String... urls) {
		VideoBean video = new VideoBean();
		video.setOrderno(orderno);
		video.setTaskid(taskid);
		video.setStreamingvideo(urls[0]);
		video.setHdvideo(urls[1]);
		video.setSdvideo(urls[2]);
		video.setMobilevideo(urls[3]);
		video.setHttpvideo(urls[4]);
		return video;
	}

	/** A chapter with two videos (one with an "hd" source), a quiz, a tutorial and a flash card. */
	static ChepterBean fullChapter(String title, boolean tutorialbool) {
		ChepterBean chapter = chapter(title);
		chapter.setVideobool(true);
		chapter.getVideolist().add(video(1, 45, "s1", "v1.hd", "sd1", "m1", "h1"));
		chapter.getVideolist().add(video(2, 46, "s2", "v2", "sd2", "m2", "h2"));
		chapter.setQuizbool(true);
		QuizBean quiz = new QuizBean();
		quiz.setOrderno(3);
		quiz.setTaksid(47);
		quiz.setQuizhtmlview("q&a");
		chapter.getQuizlist().add(quiz);
		chapter.setTutorialbool(tutorialbool);
		TutorialBean tutorial = new TutorialBean();
		tutorial.setOrderno(4);
		tutorial.setTaksid(48);
		tutorial.setTutorialhtmlview("tut");
		chapter.getTutoriallist().add(tutorial);
		chapter.setCardbool(true);
		FlashcardBean card = new FlashcardBean();
		card.setOrderno(5);
		card.setTaksid(49);
		card.setFlashcardhtmlview("card");
		chapter.getFlashcardlist().add(card);
		return chapter;
	}

	@Test
	public void startBuildsTheModuleTreeOfSeveralApps() {
		// Two apps: app rows get one-based ids, chapters app&chapter, and items
		// app&chapter&order&task&text; every action ends in _slab on a phone.
		app("Botany", fullChapter("Cells", false));
		app("Zoology", chapter("Birds"), chapter("Fish"));
		gas.setTotalModule(2);
		gas.setSubjectkey("S");
		prefs.edit().putInt("totalsubmodule_S_2__", 2).commit();
		// The launcher clears this stray entry before it builds the list, so it is absent from the
		// expected output.
		Global.GlobalSearchList.add(new SearchBean());
		start();
		// Cells has tutorialbool false, so no tutorial row is expected, and its second video is
		// expected to end in sd2 since v2 holds no hd.
		assertEquals("Botany|botany|1|halfCircleOuterActivityfirst_slab\n"
				+ "Cells|cells|1&1|halfCircleOuterActivity_slab\n"
				+ "Cells|video|1&1&1&45&v1.hd|videoViewActivity_slab\n"
				+ "Cells|video|1&1&2&46&sd2|videoViewActivity_slab\n"
				+ "Cells|quiz|1&1&3&47&q&a|newQuiz_slab\n"
				+ "Cells|flashcard|1&1&5&49&card|flashcard_slab\n"
				+ "Zoology|zoology|2|halfCircleOuterActivityfirst_slab\n"
				+ "Birds|birds|2&1|halfCircleOuterActivity_slab\n"
				+ "Fish|fish|2&2|halfCircleOuterActivity_slab\n", entries());
		assertEquals(3, Global.searchflag);
	}

	@Test
	@Config(qualifiers = "sw600dp-w1280dp-h800dp")
	public void oneAppListsItsChaptersWithFourFieldIdsOnTablets() {
		// One app on a tablet: the test expects no app row, ids without the app index so Cells is
		// 2, actions without _slab, and a tutorial row because its flag is true.
		app("Botany", chapter("Roots"), fullChapter("Cells", true));
		gas.setTotalModule(2);
		// Called on the application context directly, without the launcher, so no clear runs
		// first; the base set-up left an empty list.
		new GlobalSearchData(gas).getDataForGlobalSearch();
		assertEquals("Roots|roots|1|halfCircleOuterActivity\n"
				+ "Cells|cells|2|halfCircleOuterActivity\n"
				+ "Cells|video|2&1&45&v1.hd|videoViewActivity\n"
				+ "Cells|video|2&2&46&sd2|videoViewActivity\n"
				+ "Cells|quiz|2&3&47&q&a|newQuiz\n"
				+ "Cells|tutorial|2&4&48&tut|tutorialActivity\n"
				+ "Cells|flashcard|2&5&49&card|flashcard\n", entries());
	}

	@Test
	public void aListAlreadyBuiltIsKept() {
		app("Botany", chapter("Roots"));
		gas.setTotalModule(1);
		SearchBean kept = new SearchBean();
		Global.GlobalSearchList.add(kept);
		// With searchflag 1 and a list present, the test expects the list left as it is and the
		// flag set to 3.
		Global.searchflag = 1;
		new GlobalSearchData(gas).getDataForGlobalSearch();
		assertEquals(1, Global.GlobalSearchList.size());
		assertEquals(kept, Global.GlobalSearchList.get(0));
		assertEquals(3, Global.searchflag);
	}

	@Test
	public void channelAndSubjectListsOfARoot() {
		RootBean other = new RootBean();
		RootBean root = new RootBean();
		for (String name : new String[] { "Plants", "Animals" }) {
			RootchannelBean channel = new RootchannelBean();
			channel.setChannelTitle(name);
			channel.setChannelimage(name.toLowerCase());
			root.getRootchannelBeans().add(channel);
		}
		for (String name : new String[] { "Ferns", "Mosses" }) {
			SubjectBean subject = new SubjectBean();
			subject.setSubjectname(name);
			subject.setImagename(name.toLowerCase());
			root.getRootchannelBeans().get(1).getSubjectlist().add(subject);
		}
		Global.rootarray.add(other);
		Global.rootarray.add(root);
		// rootid 1 selects the second root, so the empty first root adds nothing.
		Global.rootid = 1;
		new GlobalSearchData(gas).getDataForGlobalSearchchannel();
		// Channel ids are zero-based indexes, and each subject follows as channel&subject, here
		// only for channel 1 since only it has subjects.
		assertEquals("Plants|plants|0|goSalesTrainActivity_slab\n"
				+ "Animals|animals|1|goSalesTrainActivity_slab\n"
				+ "Ferns|ferns|1&0|module_slab\n"
				+ "Mosses|mosses|1&1|module_slab\n", entries());
		assertEquals(1, Global.searchflag);

		Global.GlobalSearchList.clear();
		Global.channelid = 1;
		// channelid 1 lists only that channel's subjects, each under its own zero-based index, and
		// sets searchflag to 2.
		new GlobalSearchData(gas).getDataForGlobalSearchSubject();
		assertEquals("Ferns|ferns|0|module_slab\nMosses|mosses|1|module_slab\n", entries());
		assertEquals(2, Global.searchflag);
	}
}
