/*
 * Builds the shared search index Global.GlobalSearchList from content trees already held in
 * Global, in one of three shapes: apps with chapters and their videos, quizzes, tutorials and
 * flashcards; channels with their subjects; or the subjects of one channel. Each builder records
 * its shape in Global.searchflag (3, 1 or 2) and appends SearchBean entries only when the list is
 * empty, so a caller wanting another shape must clear the list first. Every entry gets a title, an
 * image name or type marker, an '&'-joined id locating it in the tree, and an action name for a
 * tablet or '_slab' screen.
 */
package com.vellanex.combobotnyandzoology;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.securepreferences.SecurePreferences;

/**
 * Holds no list of its own; every builder writes into the static Global.GlobalSearchList, so all
 * instances see and fill the same list.
 */
public class GlobalSearchData {
    Context mContext;
    /**
     * The application object cast to GlobalApplicationClass; it supplies the module total, the
     * subject key and the tablet check used by the builders.
     */
    private GlobalApplicationClass gas;
    /**
     * Encrypted preferences store opened in the constructor; only the app builder reads from it,
     * for per-module chapter counts.
     */
    private SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    /**
     * Per-user segment of the chapter-count keys, read once in the constructor.
     */
    private String userKey = "";

    /**
     * The cast throws ClassCastException if the application context is not a
     * GlobalApplicationClass. The store name is 'sharedPreferences_' plus the package name, so
     * every instance opens the same store, and user_key is read only here, so a key stored after
     * construction is not seen by this instance.
     */
    public GlobalSearchData(Context context) {
        mContext = context;
        gas = (GlobalApplicationClass) mContext.getApplicationContext();
        sharedPreferences = new SecurePreferences(mContext, "sharedPreferences_" + mContext.getPackageName());
        editor = sharedPreferences.edit();
        userKey = sharedPreferences.getString("user_key", "");
    }

    /**
     * Entries come out depth-first: each app is followed by its chapters, and each chapter by its
     * videos, then quizzes, then tutorials, then flashcards. Ids are 1-based positions joined by
     * '&', with order number, task id and a content string appended for content entries.
     */
    public void getDataForGlobalSearch() {

        // Any exception, such as an index past a list's end, stops the build where it happened
        // and is logged.
        // Entries already added stay, and because the list is then non-empty, later calls keep
        // that partial list until it is cleared.
        try {

            // Logs the module total only; the loops below call getTotalModule() again on every
            // pass.
            Log.d("SearchListTotalModule()", "SearchListTotalModule()" + gas.getTotalModule());
            // Set before the emptiness check, so the flag reads 3 even when a list built in
            // another shape is kept.
            Global.searchflag = 3;
            // Only an empty list is rebuilt; a list already filled, by this or another builder, is
            // left as it is.
            if (Global.GlobalSearchList.size() <= 0) {
                Log.d("inar SearchListTotalModule()", "inar SearchListTotalModule()" + gas.getTotalModule());
                // Several apps: each app is a module whose chapters are submodules
                if (Global.winobj.appobj.size() > 1) {

                    // modulesize runs from 1 to the module total inclusive and indexes appobj at
                    // modulesize - 1, so a total larger than appobj's size throws once the index
                    // passes the end.
                    for (int modulesize = 1; modulesize <= gas.getTotalModule(); modulesize++) {
                        SearchBean searchObj = new SearchBean();
                        searchObj.setTitle(Global.winobj.appobj.get(modulesize - 1).getApptitle());
                        searchObj.setImage(Global.winobj.appobj.get(modulesize - 1).getAppimagename());
                        // The app's id is its 1-based position alone, for example '2' for the
                        // second app.
                        searchObj.setId(String.valueOf(modulesize));

                        // Apps open the action ending in 'first', while chapters below open the
                        // one without it; isTablet() true picks the name without the '_slab'
                        // suffix.
                        if (gas.isTablet())
                            searchObj.setTargetIntent("com.vellanex.combobotnyandzoology.halfCircleOuterActivityfirst");
                        else
                            searchObj.setTargetIntent("com.vellanex.combobotnyandzoology.halfCircleOuterActivityfirst_slab");

                        Global.GlobalSearchList.add(searchObj);
                        // Logging only: this key is built from Global.appid with default 0, while
                        // the loop bound below uses the subject key with default 1.
                        Log.d("submodulelength", "submodulelength" + sharedPreferences.getInt("totalsubmodule_" + Global.appid + "_" + modulesize + "_" + userKey + "_", 0));

                        // The chapter count comes from key
                        // totalsubmodule_<subjectkey>_<module>_<userKey>_; with no stored value
                        // the default 1 still adds the first chapter, and a stored count above the
                        // chapter list's size throws when get() passes its end.
                        for (int submodulesize = 1; submodulesize <= sharedPreferences.getInt("totalsubmodule_" + gas.getSubjectkey() + "_" + modulesize + "_" + userKey + "_", 1); submodulesize++) {

                            SearchBean searchObjsubmodule = new SearchBean();
                            searchObjsubmodule.setTitle(Global.winobj.appobj.get(modulesize - 1).getChepterlist().get(submodulesize - 1).getSubtitle());
                            searchObjsubmodule.setImage(Global.winobj.appobj.get(modulesize - 1).getChepterlist().get(submodulesize - 1).getSubimageview());
                            // Chapter id holds module and chapter positions, both 1-based, for
                            // example '2&3' for the third chapter of the second app.
                            searchObjsubmodule.setId(String.valueOf(modulesize) + "&" + String.valueOf(submodulesize));

                            if (gas.isTablet())
                                searchObjsubmodule.setTargetIntent("com.vellanex.combobotnyandzoology.halfCircleOuterActivity");
                            else
                                searchObjsubmodule.setTargetIntent("com.vellanex.combobotnyandzoology.halfCircleOuterActivity_slab");

                            Global.GlobalSearchList.add(searchObjsubmodule);

                            // Each of the four content blocks runs only when its chapter flag is
                            // true, and entries follow list order; order numbers go into the id
                            // but do not sort anything.
                            if (Global.winobj.appobj.get(modulesize - 1).getChepterlist().get(submodulesize - 1).isVideobool() == true) {

                                int vlistsize = Global.winobj.appobj.get(modulesize - 1).getChepterlist().get(submodulesize - 1).getVideolist().size();
                                for (int indx = 0; indx < vlistsize; indx++) {
                                    int orderno = Global.winobj.appobj.get(modulesize - 1).getChepterlist().get(submodulesize - 1).getVideolist().get(indx).getOrderno();
                                    int TaskId = Global.winobj.appobj.get(modulesize - 1).getChepterlist().get(submodulesize - 1).getVideolist().get(indx).getTaskid();
                                    // For example, a streaming URL without 'hd' and an hdvideo URL
                                    // containing it picks the hdvideo URL; when none of the five
                                    // contains 'hd', sdvideo is used as it stands.
                                    String video_URL = "";
                                    // First source whose URL contains "hd", otherwise the SD video
                                    if (Global.winobj.appobj.get(modulesize - 1).getChepterlist().get(submodulesize - 1).getVideolist().get(indx).getStreamingvideo().contains("hd"))
                                        video_URL = Global.winobj.appobj.get(modulesize - 1).getChepterlist().get(submodulesize - 1).getVideolist().get(indx).getStreamingvideo();
                                    else if (Global.winobj.appobj.get(modulesize - 1).getChepterlist().get(submodulesize - 1).getVideolist().get(indx).getHdvideo().contains("hd"))
                                        video_URL = Global.winobj.appobj.get(modulesize - 1).getChepterlist().get(submodulesize - 1).getVideolist().get(indx).getHdvideo();
                                    else if (Global.winobj.appobj.get(modulesize - 1).getChepterlist().get(submodulesize - 1).getVideolist().get(indx).getSdvideo().contains("hd"))
                                        video_URL = Global.winobj.appobj.get(modulesize - 1).getChepterlist().get(submodulesize - 1).getVideolist().get(indx).getSdvideo();
                                    else if (Global.winobj.appobj.get(modulesize - 1).getChepterlist().get(submodulesize - 1).getVideolist().get(indx).getMobilevideo().contains("hd"))
                                        video_URL = Global.winobj.appobj.get(modulesize - 1).getChepterlist().get(submodulesize - 1).getVideolist().get(indx).getMobilevideo();
                                    else if (Global.winobj.appobj.get(modulesize - 1).getChepterlist().get(submodulesize - 1).getVideolist().get(indx).getHttpvideo().contains("hd"))
                                        video_URL = Global.winobj.appobj.get(modulesize - 1).getChepterlist().get(submodulesize - 1).getVideolist().get(indx).getHttpvideo();
                                    else
                                        video_URL = Global.winobj.appobj.get(modulesize - 1).getChepterlist().get(submodulesize - 1).getVideolist().get(indx).getSdvideo();


                                    SearchBean searchObjvideo = new SearchBean();
                                    // Content entries carry the chapter's title, and the image
                                    // field holds a type marker such as 'video' instead of an
                                    // image name.
                                    searchObjvideo.setTitle(Global.winobj.appobj.get(modulesize - 1).getChepterlist().get(submodulesize - 1).getSubtitle());
                                    searchObjvideo.setImage("video");
                                    if (gas.isTablet())
                                        searchObjvideo.setTargetIntent("com.vellanex.combobotnyandzoology.videoViewActivity");
                                    else
                                        searchObjvideo.setTargetIntent("com.vellanex.combobotnyandzoology.videoViewActivity_slab");

                                    // Five fields: module, chapter, order, task id, URL; module 2,
                                    // chapter 3, order 1 and task 45 give '2&3&1&45&' followed by
                                    // the chosen URL.
                                    searchObjvideo.setId(String.valueOf(modulesize) + "&" + String.valueOf(submodulesize) + "&" + String.valueOf(orderno) + "&" + String.valueOf(TaskId) + "&" + video_URL);
                                    Global.GlobalSearchList.add(searchObjvideo);

                                }
                            }

                            if (Global.winobj.appobj.get(modulesize - 1).getChepterlist().get(submodulesize - 1).isQuizbool() == true) {

                                int quizlistsize = Global.winobj.appobj.get(modulesize - 1).getChepterlist().get(submodulesize - 1).getQuizlist().size();
                                for (int indx = 0; indx < quizlistsize; indx++) {
                                    int orderno_quiz = Global.winobj.appobj.get(modulesize - 1).getChepterlist().get(submodulesize - 1).getQuizlist().get(indx).getOrderno();
                                    int TaskId_quiz = Global.winobj.appobj.get(modulesize - 1).getChepterlist().get(submodulesize - 1).getQuizlist().get(indx).getTaksid();
                                    // The quiz's HTML view string is appended whole as the id's
                                    // last field.
                                    String quizhtml = Global.winobj.appobj.get(modulesize - 1).getChepterlist().get(submodulesize - 1).getQuizlist().get(indx).getQuizhtmlview();

                                    SearchBean searchObjquiz = new SearchBean();
                                    searchObjquiz.setTitle(Global.winobj.appobj.get(modulesize - 1).getChepterlist().get(submodulesize - 1).getSubtitle());
                                    searchObjquiz.setImage("quiz");
                                    if (gas.isTablet())
                                        searchObjquiz.setTargetIntent("com.vellanex.combobotnyandzoology.newQuiz");
                                    else
                                        searchObjquiz.setTargetIntent("com.vellanex.combobotnyandzoology.newQuiz_slab");

                                    // Same five-field layout as a video id, with the quiz HTML
                                    // view in place of the URL.
                                    searchObjquiz.setId(String.valueOf(modulesize) + "&" + String.valueOf(submodulesize) + "&" + String.valueOf(orderno_quiz) + "&" + String.valueOf(TaskId_quiz) + "&" + quizhtml);
                                    Global.GlobalSearchList.add(searchObjquiz);

                                }
                            }

                            // Tutorial entries mirror the quiz block: chapter title, marker
                            // 'tutorial', and the tutorial HTML view as the last id field.
                            if (Global.winobj.appobj.get(modulesize - 1).getChepterlist().get(submodulesize - 1).isTutorialbool() == true) {
                                int tutorlistsize = Global.winobj.appobj.get(modulesize - 1).getChepterlist().get(submodulesize - 1).getTutoriallist().size();
                                for (int indx = 0; indx < tutorlistsize; indx++) {
                                    int orderno_tut = Global.winobj.appobj.get(modulesize - 1).getChepterlist().get(submodulesize - 1).getTutoriallist().get(indx).getOrderno();
                                    int TaskId_tut = Global.winobj.appobj.get(modulesize - 1).getChepterlist().get(submodulesize - 1).getTutoriallist().get(indx).getTaksid();
                                    String tutorialhtml = Global.winobj.appobj.get(modulesize - 1).getChepterlist().get(submodulesize - 1).getTutoriallist().get(indx).getTutorialhtmlview();

                                    SearchBean searchObjtutor = new SearchBean();
                                    searchObjtutor.setTitle(Global.winobj.appobj.get(modulesize - 1).getChepterlist().get(submodulesize - 1).getSubtitle());
                                    searchObjtutor.setImage("tutorial");
                                    if (gas.isTablet())
                                        searchObjtutor.setTargetIntent("com.vellanex.combobotnyandzoology.tutorialActivity");
                                    else
                                        searchObjtutor.setTargetIntent("com.vellanex.combobotnyandzoology.tutorialActivity_slab");

                                    searchObjtutor.setId(String.valueOf(modulesize) + "&" + String.valueOf(submodulesize) + "&" + String.valueOf(orderno_tut) + "&" + String.valueOf(TaskId_tut) + "&" + tutorialhtml);
                                    Global.GlobalSearchList.add(searchObjtutor);

                                }
                            }
                            // Flashcard entries follow the same pattern, with marker 'flashcard'
                            // and the flashcard HTML view as the last id field.
                            if (Global.winobj.appobj.get(modulesize - 1).getChepterlist().get(submodulesize - 1).isCardbool() == true) {
                                int flashlistsize = Global.winobj.appobj.get(modulesize - 1).getChepterlist().get(submodulesize - 1).getFlashcardlist().size();
                                for (int indx = 0; indx < flashlistsize; indx++) {
                                    int orderno_flash = Global.winobj.appobj.get(modulesize - 1).getChepterlist().get(submodulesize - 1).getFlashcardlist().get(indx).getOrderno();
                                    int TaskId_flash = Global.winobj.appobj.get(modulesize - 1).getChepterlist().get(submodulesize - 1).getFlashcardlist().get(indx).getTaksid();
                                    String flashcardhtml = Global.winobj.appobj.get(modulesize - 1).getChepterlist().get(submodulesize - 1).getFlashcardlist().get(indx).getFlashcardhtmlview();

                                    SearchBean searchObjstudy = new SearchBean();
                                    searchObjstudy.setTitle(Global.winobj.appobj.get(modulesize - 1).getChepterlist().get(submodulesize - 1).getSubtitle());
                                    searchObjstudy.setImage("flashcard");
                                    if (gas.isTablet())
                                        searchObjstudy.setTargetIntent("com.vellanex.combobotnyandzoology.flashcard");
                                    else
                                        searchObjstudy.setTargetIntent("com.vellanex.combobotnyandzoology.flashcard_slab");

                                    searchObjstudy.setId(String.valueOf(modulesize) + "&" + String.valueOf(submodulesize) + "&" + String.valueOf(orderno_flash) + "&" + String.valueOf(TaskId_flash) + "&" + flashcardhtml);
                                    Global.GlobalSearchList.add(searchObjstudy);

                                }
                            }


                        }


                    }
                } else {

                    // Single app: its chapters are the modules
                    for (int modulesize = 1; modulesize <= gas.getTotalModule(); modulesize++) {
                        // Here modulesize indexes the first app's chapter list, so the module
                        // total must not exceed its size; with an empty appobj and a positive
                        // total, get(0) throws and is caught, leaving the list empty.
                        SearchBean searchObjmodule = new SearchBean();
                        searchObjmodule.setTitle(Global.winobj.appobj.get(0).getChepterlist().get(modulesize - 1).getSubtitle());
                        searchObjmodule.setImage(Global.winobj.appobj.get(0).getChepterlist().get(modulesize - 1).getSubimageview());
                        // Top-level id is the chapter's 1-based position, for example '4' for the
                        // fourth chapter.
                        searchObjmodule.setId(String.valueOf(modulesize));
                        // Chapters open the same screen here as chapters in the multi-app tree.
                        if (gas.isTablet())
                            searchObjmodule.setTargetIntent("com.vellanex.combobotnyandzoology.halfCircleOuterActivity");
                        else
                            searchObjmodule.setTargetIntent("com.vellanex.combobotnyandzoology.halfCircleOuterActivity_slab");

                        Global.GlobalSearchList.add(searchObjmodule);
                        // Logging only; no count from preferences drives this branch, as each
                        // chapter has no inner loop.
                        Log.d("submodulelength", "submodulelength" + sharedPreferences.getInt("totalsubmodule_" + Global.appid + "_" + modulesize + "_" + userKey + "_", 0));

                        // The content blocks keep the same order, flags and URL choice as the
                        // multi-app branch, but their ids drop the chapter-within-module field.
                        if (Global.winobj.appobj.get(0).getChepterlist().get(modulesize - 1).isVideobool() == true) {

                            int vlistsize = Global.winobj.appobj.get(0).getChepterlist().get(modulesize - 1).getVideolist().size();
                            for (int indx = 0; indx < vlistsize; indx++) {
                                int orderno = Global.winobj.appobj.get(0).getChepterlist().get(modulesize - 1).getVideolist().get(indx).getOrderno();
                                int TaskId = Global.winobj.appobj.get(0).getChepterlist().get(modulesize - 1).getVideolist().get(indx).getTaskid();
                                String video_URL = "";
                                // First source whose URL contains "hd", otherwise the SD video
                                if (Global.winobj.appobj.get(0).getChepterlist().get(modulesize - 1).getVideolist().get(indx).getStreamingvideo().contains("hd"))
                                    video_URL = Global.winobj.appobj.get(0).getChepterlist().get(modulesize - 1).getVideolist().get(indx).getStreamingvideo();
                                else if (Global.winobj.appobj.get(0).getChepterlist().get(modulesize - 1).getVideolist().get(indx).getHdvideo().contains("hd"))
                                    video_URL = Global.winobj.appobj.get(0).getChepterlist().get(modulesize - 1).getVideolist().get(indx).getHdvideo();
                                else if (Global.winobj.appobj.get(0).getChepterlist().get(modulesize - 1).getVideolist().get(indx).getSdvideo().contains("hd"))
                                    video_URL = Global.winobj.appobj.get(0).getChepterlist().get(modulesize - 1).getVideolist().get(indx).getSdvideo();
                                else if (Global.winobj.appobj.get(0).getChepterlist().get(modulesize - 1).getVideolist().get(indx).getMobilevideo().contains("hd"))
                                    video_URL = Global.winobj.appobj.get(0).getChepterlist().get(modulesize - 1).getVideolist().get(indx).getMobilevideo();
                                else if (Global.winobj.appobj.get(0).getChepterlist().get(modulesize - 1).getVideolist().get(indx).getHttpvideo().contains("hd"))
                                    video_URL = Global.winobj.appobj.get(0).getChepterlist().get(modulesize - 1).getVideolist().get(indx).getHttpvideo();
                                else
                                    video_URL = Global.winobj.appobj.get(0).getChepterlist().get(modulesize - 1).getVideolist().get(indx).getSdvideo();



                                    SearchBean searchObjvideo = new SearchBean();
                                    searchObjvideo.setTitle(Global.winobj.appobj.get(0).getChepterlist().get(modulesize - 1).getSubtitle());
                                    searchObjvideo.setImage("video");
                                    if (gas.isTablet())
                                        searchObjvideo.setTargetIntent("com.vellanex.combobotnyandzoology.videoViewActivity");
                                    else
                                        searchObjvideo.setTargetIntent("com.vellanex.combobotnyandzoology.videoViewActivity_slab");

                                    // Four fields: chapter, order, task id, URL; chapter 4, order
                                    // 2 and task 9 give '4&2&9&' plus the URL, one field fewer
                                    // than the multi-app layout, so whatever splits these ids must
                                    // know which branch built them.
                                    searchObjvideo.setId(String.valueOf(modulesize) + "&" + String.valueOf(orderno) + "&" + String.valueOf(TaskId) + "&" + video_URL);
                                    Global.GlobalSearchList.add(searchObjvideo);

                            }


                        }
                        if (Global.winobj.appobj.get(0).getChepterlist().get(modulesize - 1).isQuizbool() == true) {

                            int quizlistsize = Global.winobj.appobj.get(0).getChepterlist().get(modulesize - 1).getQuizlist().size();
                            for (int indx = 0; indx < quizlistsize; indx++) {
                                int orderno_quiz = Global.winobj.appobj.get(0).getChepterlist().get(modulesize - 1).getQuizlist().get(indx).getOrderno();
                                int TaskId_quiz = Global.winobj.appobj.get(0).getChepterlist().get(modulesize - 1).getQuizlist().get(indx).getTaksid();
                                String quizhtml = Global.winobj.appobj.get(0).getChepterlist().get(modulesize - 1).getQuizlist().get(indx).getQuizhtmlview();

                                    SearchBean searchObjquiz = new SearchBean();
                                    searchObjquiz.setTitle(Global.winobj.appobj.get(0).getChepterlist().get(modulesize - 1).getSubtitle());
                                    searchObjquiz.setImage("quiz");
                                    if (gas.isTablet())
                                        searchObjquiz.setTargetIntent("com.vellanex.combobotnyandzoology.newQuiz");
                                    else
                                        searchObjquiz.setTargetIntent("com.vellanex.combobotnyandzoology.newQuiz_slab");

                                    // Quiz id: chapter, order, task id, then the quiz HTML view.
                                    searchObjquiz.setId(String.valueOf(modulesize) + "&" + String.valueOf(orderno_quiz) + "&" + String.valueOf(TaskId_quiz) + "&" + quizhtml);
                                    Global.GlobalSearchList.add(searchObjquiz);

                            }
                        }
                        if (Global.winobj.appobj.get(0).getChepterlist().get(modulesize - 1).isTutorialbool() == true) {
                            int tutorlistsize = Global.winobj.appobj.get(0).getChepterlist().get(modulesize - 1).getTutoriallist().size();
                            for (int indx = 0; indx < tutorlistsize; indx++) {
                                int orderno_tut = Global.winobj.appobj.get(0).getChepterlist().get(modulesize - 1).getTutoriallist().get(indx).getOrderno();
                                int TaskId_tut = Global.winobj.appobj.get(0).getChepterlist().get(modulesize - 1).getTutoriallist().get(indx).getTaksid();
                                String tutorialhtml = Global.winobj.appobj.get(0).getChepterlist().get(modulesize - 1).getTutoriallist().get(indx).getTutorialhtmlview();


                                    SearchBean searchObjtutor = new SearchBean();
                                    searchObjtutor.setTitle(Global.winobj.appobj.get(0).getChepterlist().get(modulesize - 1).getSubtitle());
                                    searchObjtutor.setImage("tutorial");
                                    if (gas.isTablet())
                                        searchObjtutor.setTargetIntent("com.vellanex.combobotnyandzoology.tutorialActivity");
                                    else
                                        searchObjtutor.setTargetIntent("com.vellanex.combobotnyandzoology.tutorialActivity_slab");

                                    // Tutorial id: chapter, order, task id, then the tutorial HTML
                                    // view.
                                    searchObjtutor.setId(String.valueOf(modulesize) + "&" + String.valueOf(orderno_tut) + "&" + String.valueOf(TaskId_tut) + "&" + tutorialhtml);
                                    Global.GlobalSearchList.add(searchObjtutor);


                            }
                        }
                        if (Global.winobj.appobj.get(0).getChepterlist().get(modulesize - 1).isCardbool() == true) {
                            int flashlistsize = Global.winobj.appobj.get(0).getChepterlist().get(modulesize - 1).getFlashcardlist().size();
                            for (int indx = 0; indx < flashlistsize; indx++) {
                                int orderno_flash = Global.winobj.appobj.get(0).getChepterlist().get(modulesize - 1).getFlashcardlist().get(indx).getOrderno();
                                int TaskId_flash = Global.winobj.appobj.get(0).getChepterlist().get(modulesize - 1).getFlashcardlist().get(indx).getTaksid();
                                String flashcardhtml = Global.winobj.appobj.get(0).getChepterlist().get(modulesize - 1).getFlashcardlist().get(indx).getFlashcardhtmlview();

                                    SearchBean searchObjstudy = new SearchBean();
                                    searchObjstudy.setTitle(Global.winobj.appobj.get(0).getChepterlist().get(modulesize - 1).getSubtitle());
                                    searchObjstudy.setImage("flashcard");
                                    if (gas.isTablet())
                                        searchObjstudy.setTargetIntent("com.vellanex.combobotnyandzoology.flashcard");
                                    else
                                        searchObjstudy.setTargetIntent("com.vellanex.combobotnyandzoology.flashcard_slab");

                                    // Flashcard id: chapter, order, task id, then the flashcard
                                    // HTML view.
                                    searchObjstudy.setId(String.valueOf(modulesize) + "&" + String.valueOf(orderno_flash) + "&" + String.valueOf(TaskId_flash) + "&" + flashcardhtml);
                                    Global.GlobalSearchList.add(searchObjstudy);

                            }
                        }


                    }
                }

            }
        } catch (Exception e) {
            // Logged with its stack trace and not rethrown, so callers cannot tell a partial build
            // from a complete one.
            Log.e("GlobalSearchData", "search list build stopped", e);
        }
    }


    /**
     * Builds the channel index for root Global.rootid, each channel entry followed by its
     * subjects. These ids are 0-based, unlike the app ids, so the second channel's third subject
     * gets '1&2'.
     */
    void getDataForGlobalSearchchannel() {
        // Any exception ends the build silently, with no log; entries added before it stay and
        // block rebuilding until the list is cleared.
        try {
            // Flag 1 marks the channel shape and is set even when the existing list is kept.
            Global.searchflag = 1;
            if (Global.GlobalSearchList.size() <= 0) {
                // Global.rootid must index rootarray; an out-of-range value throws here, before
                // anything is added.
                Log.d("channela size", "channelsize" + Global.rootarray.get(Global.rootid).getRootchannelBeans().size());
                for (int i = 0; i < Global.rootarray.get(Global.rootid).getRootchannelBeans().size(); i++) {

                    SearchBean searchObjmodule_chanel = new SearchBean();
                    searchObjmodule_chanel.setTitle(Global.rootarray.get(Global.rootid).getRootchannelBeans().get(i).getChannelTitle());
                    searchObjmodule_chanel.setImage(Global.rootarray.get(Global.rootid).getRootchannelBeans().get(i).getChannelimage());
                    // Channel id is its 0-based index alone, so the first channel gets '0'.
                    searchObjmodule_chanel.setId(String.valueOf(i));
                    // Channels open the goSalesTrainActivity action, subjects the module action,
                    // each in tablet or '_slab' form.
                    if (gas.isTablet())
                        searchObjmodule_chanel.setTargetIntent("com.vellanex.combobotnyandzoology.goSalesTrainActivity");
                    else
                        searchObjmodule_chanel.setTargetIntent("com.vellanex.combobotnyandzoology.goSalesTrainActivity_slab");

                    Global.GlobalSearchList.add(searchObjmodule_chanel);

                    // A channel with an empty subject list adds only its own entry.
                    for (int j = 0; j < Global.rootarray.get(Global.rootid).getRootchannelBeans().get(i).getSubjectlist().size(); j++) {
                        SearchBean searchObjsubject_chanel = new SearchBean();
                        searchObjsubject_chanel.setTitle(Global.rootarray.get(Global.rootid).getRootchannelBeans().get(i).getSubjectlist().get(j).getSubjectname());
                        searchObjsubject_chanel.setImage(Global.rootarray.get(Global.rootid).getRootchannelBeans().get(i).getSubjectlist().get(j).getImagename());
                        // Subject id joins the channel and subject indices, both 0-based.
                        searchObjsubject_chanel.setId(String.valueOf(i) + "&" + String.valueOf(j));
                        if (gas.isTablet())
                            searchObjsubject_chanel.setTargetIntent("com.vellanex.combobotnyandzoology.module");
                        else
                            searchObjsubject_chanel.setTargetIntent("com.vellanex.combobotnyandzoology.module_slab");

                        Global.GlobalSearchList.add(searchObjsubject_chanel);

                    }

                }

            }
        } catch (Exception e) {
        }
    }


    /**
     * Builds the subject index of one channel chosen by Global.rootid and Global.channelid, which
     * must both be valid indices before the call; otherwise the first lookup throws, the empty
     * catch swallows it, and the list stays empty.
     */
    void getDataForGlobalSearchSubject() {
        try {
            // Flag 2 marks the subject shape and, as in the other builders, is set even when the
            // existing list is kept.
            Global.searchflag = 2;
            if (Global.GlobalSearchList.size() <= 0) {

                for (int j = 0; j < Global.rootarray.get(Global.rootid).getRootchannelBeans().get(Global.channelid).getSubjectlist().size(); j++) {
                    SearchBean searchObjsubject_chanel = new SearchBean();
                    Log.d("loop", "loop" + Global.rootarray.get(Global.rootid).getRootchannelBeans().get(Global.channelid).getSubjectlist().get(j).getSubjectname());
                    searchObjsubject_chanel.setTitle(Global.rootarray.get(Global.rootid).getRootchannelBeans().get(Global.channelid).getSubjectlist().get(j).getSubjectname());
                    searchObjsubject_chanel.setImage(Global.rootarray.get(Global.rootid).getRootchannelBeans().get(Global.channelid).getSubjectlist().get(j).getImagename());
                    // Id is the subject's 0-based index only, matching the second field of the
                    // same subject's id in the channel index; the third subject gets '2'.
                    searchObjsubject_chanel.setId(String.valueOf(j));
                    // Same module action as subjects in the channel index.
                    if (gas.isTablet())
                        searchObjsubject_chanel.setTargetIntent("com.vellanex.combobotnyandzoology.module");
                    else
                        searchObjsubject_chanel.setTargetIntent("com.vellanex.combobotnyandzoology.module_slab");

                    Global.GlobalSearchList.add(searchObjsubject_chanel);

                }
                // Runs only after a fresh build; when the list was already filled, nothing is
                // logged.
                Log.d("list size", "list size" + Global.GlobalSearchList.size());

            }
        } catch (Exception e) {
        }
    }
}
