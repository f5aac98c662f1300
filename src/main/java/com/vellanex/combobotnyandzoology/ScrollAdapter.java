/*
 * Supplies the tappable circle items of a learning-module screen: each row's view is a MyView
 * inflated from a layout chosen by device class, screen size and the item count held by
 * GlobalApplicationClass. Each item gets a label and an icon with a ring whose colour is set by
 * completion flags in an encrypted SecurePreferences store; those keys combine module index,
 * one-based position and the stored user key. A tap first checks network status, then opens the
 * content activity picked by the item's label or image name, or a congratulation screen when
 * module progress is at least 99. A tap can also open the in-app purchase screen when a flag in
 * the separate "subscription" preferences is false. After an activity is started, the static
 * HalfCircleOuterActivity.activity is finished, so that activity must exist before any tap.
 */
package com.vellanex.combobotnyandzoology;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.BaseAdapter;
import android.widget.Toast;

import com.securepreferences.SecurePreferences;

import java.util.ArrayList;
import java.util.List;

/**
 * The selection and item-click callbacks it implements are all empty; taps are handled only by the
 * per-view click listener installed in getView.
 */
public class ScrollAdapter extends BaseAdapter implements OnItemSelectedListener, OnItemClickListener { 

	/**
	 * Label and image-name lists read from gas once, in the constructor, and indexed by position
	 * (which getView also stores as the view id); the click handler mixes these copies with fresh
	 * gas.getImagename() reads.
	 */
	private ArrayList<String> TextArrayforOuterHalfCircleLocal, imagenamelocal;
	/**
	 * Only its size and element lookup are used here; what each view shows comes from gas and the
	 * lists above, not from the MyBean items.
	 */
	private List<MyBean> scrollViews;
	/**
	 * Application object that carries the shared screen state this adapter reads: device class,
	 * screen inches, current module index, inner item count, name lists and the last network
	 * status string.
	 */
	private GlobalApplicationClass gas;
	Context cont;
	int imageId;
	int requestCode=1001;
	private static final String TAG = ScrollAdapter.class.getSimpleName();
	/**
	 * Static, so it is overwritten by every constructor and read by the static
	 * getRoundedCornerBitmap; that method therefore takes the device class of the most recently
	 * built adapter.
	 */
	private static boolean istablet;
	/**
	 * Encrypted store that holds the per-user completion flags and module percentages read in
	 * getView and the click handler.
	 */
	private SharedPreferences sharedPreferences;
	/**
	 * Appended as the last segment of every progress key, which keeps one user's flags and
	 * percentages apart from another's.
	 */
	private String userKey;

	SharedPreferences subscriptionPrefs;
	Editor subscriptionEditor;

	/**
	 * Everything read here is taken once: a change in gas lists or in the stored user key after
	 * construction is not seen by views built later, except where gas is queried again directly.
	 */
	public ScrollAdapter(List<MyBean> scrollViews, Context ctx) {
		super();
		this.scrollViews = scrollViews;
		cont = ctx;
		// The cast needs the application context to be a GlobalApplicationClass; any other
		// application class throws ClassCastException here.
		gas = (GlobalApplicationClass) cont.getApplicationContext();
		istablet=gas.isTablet();
		Log.e("Tag..", "gas.getInnerlengthOfTextArrayforOuterHalfCircle() scrollViews "+gas.getInnerlengthOfTextArrayforOuterHalfCircle()+" "+scrollViews.size());
		TextArrayforOuterHalfCircleLocal = gas.getInnerTextArrayforOuterHalfCircle();
		imagenamelocal = gas.getImagename();
		// Preference
		sharedPreferences = new SecurePreferences(cont, "sharedPreferences_"+cont.getPackageName());
		editor = sharedPreferences.edit();
		// Read once; a user key saved after this adapter is built won't appear in the keys this
		// adapter builds.
		userKey = sharedPreferences.getString("user_key", ""); 

		// Subscription state lives in a separate plain, private preferences file "subscription". It
		// is not in the encrypted store above.
		subscriptionPrefs = cont.getSharedPreferences("subscription",Context.MODE_PRIVATE); 
		subscriptionEditor = subscriptionPrefs.edit();


	}

	@Override
	public int getCount() {
		// The row count is the backing list's size, while the number of rows that get content is
		// gas.getInnerlengthOfTextArrayforOuterHalfCircle(); rows at or past that count come back
		// with no text, id or icon.
		return scrollViews.size();
	}

	@Override
	public MyBean getItem(int position) {
		// Throws IndexOutOfBoundsException for a position outside the list, as List.get does.
		return scrollViews.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the row id, so ids stay stable only while the list order does.
		return position;
	}

	/**
	 * Selection events are ignored; this and onNothingSelected exist only to satisfy the
	 * interface.
	 */
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
	Editor editor;


	/**
	 * Inflates a new layout on each call without reusing convertView, and returns the MyView found
	 * inside it rather than the layout root. The view id is set to the position so the click
	 * listener can recover which item was tapped.
	 */
	@Override
	public View getView(final int position, View convertView, ViewGroup viewGroup) {
		final MyView currentView;
		LayoutInflater inflater = (LayoutInflater) cont.getSystemService(Context.LAYOUT_INFLATER_SERVICE); 
		// Layout choice: tablets under 9 screen inches use the _smalltab layouts, larger tablets
		// the plain ones, and other devices the _slab ones; item counts above 3, 3, 2 (and 1 on
		// slab only) each map to a matching layout, and every other count falls back to the
		// general layout with id myv.
		if(gas.isTablet()){

			//  tablet:
			if(gas.getScreenInches()<9){
				// Example: a tablet of 8 inches with 3 items inflates customforthree_smalltab and
				// looks up myv3; with 0 items it uses custom_smalltab and myv.
				if (gas.getInnerlengthOfTextArrayforOuterHalfCircle() > 3)
					currentView = (MyView) inflater.inflate(R.layout.custom_smalltab, viewGroup, false).findViewById(R.id.myv);
				else if(gas.getInnerlengthOfTextArrayforOuterHalfCircle() == 3)
					currentView = (MyView) inflater.inflate(R.layout.customforthree_smalltab, viewGroup, false).findViewById(R.id.myv3);
				else if(gas.getInnerlengthOfTextArrayforOuterHalfCircle() == 2)
					currentView = (MyView) inflater.inflate(R.layout.customfortwo_smalltab, viewGroup, false).findViewById(R.id.myv2);
				else 
					currentView = (MyView) inflater.inflate(R.layout.custom_smalltab, viewGroup, false).findViewById(R.id.myv);
			}else{
				// Reached for tablets of 9 inches or more; same count rules as above, without the
				// _smalltab suffix.
				if (gas.getInnerlengthOfTextArrayforOuterHalfCircle() > 3)
					currentView = (MyView) inflater.inflate(R.layout.custom, viewGroup, false).findViewById(R.id.myv);
				else if(gas.getInnerlengthOfTextArrayforOuterHalfCircle() == 3)
					currentView = (MyView) inflater.inflate(R.layout.customforthree, viewGroup, false).findViewById(R.id.myv3);
				else if(gas.getInnerlengthOfTextArrayforOuterHalfCircle() == 2)
					currentView = (MyView) inflater.inflate(R.layout.customfortwo, viewGroup, false).findViewById(R.id.myv2);
				else 
					currentView = (MyView) inflater.inflate(R.layout.custom, viewGroup, false).findViewById(R.id.myv);
			}
		}else{
			// slab:
			if (gas.getInnerlengthOfTextArrayforOuterHalfCircle() > 3)
				currentView = (MyView) inflater.inflate(R.layout.custom_slab, viewGroup, false).findViewById(R.id.myv);
			else if(gas.getInnerlengthOfTextArrayforOuterHalfCircle() == 3)
				currentView = (MyView) inflater.inflate(R.layout.customforthree_slab, viewGroup, false).findViewById(R.id.myv3);
			else if(gas.getInnerlengthOfTextArrayforOuterHalfCircle() == 2)
				currentView = (MyView) inflater.inflate(R.layout.customfortwo_slab, viewGroup, false).findViewById(R.id.myv2);
			else if(gas.getInnerlengthOfTextArrayforOuterHalfCircle() == 1)
				currentView = (MyView) inflater.inflate(R.layout.customforone_slab, viewGroup, false).findViewById(R.id.myv2);
			else 
				currentView = (MyView) inflater.inflate(R.layout.custom_slab, viewGroup, false).findViewById(R.id.myv);
		}
		Log.e("jdoe", "userKey "+userKey);
			// Inner Circle click listener
		currentView.setOnClickListener(new OnClickListener() {
			// v.getId() is the position stored by setId below, so every branch reads it as a
			// zero-based item index into the label and image-name lists.
			public void onClick(View v) {

				NetworkStatus ns=new NetworkStatus();
				ns.getConnectivityStatusString(cont);
				// Goes on unless the status string held by gas equals "Not connected to Internet",
				// ignoring case; otherwise only the network error toast is shown. The
				// NetworkStatus call comes first and its return value is not used.
				if(!(gas.getNetworkStatus().equalsIgnoreCase("Not connected to Internet"))){ 
					// Stores the one-based position of the tapped item in gas, e.g. item index 2
					// is saved as 3.
					gas.setClickInnerCircleTagId(v.getId()+1);

					Log.e("gas.getTagIdModule() ", "currentView "+gas.getTagIdModule()+" "+v.getId()+" "+gas.getInnerlengthOfTextArrayforOuterHalfCircle()+" "+sharedPreferences.getBoolean("ModuleDone_"+(gas.getTagIdModule()+1)+"_"+v.getId()+"_"+userKey, false)+"Per "+sharedPreferences.getFloat("modulePercentage_"+(gas.getTagIdModule()+1)+"_"+userKey, 0));
					// Adds up the stored item counts of modules 0 through the current one, then
					// adds the view id. Example: module index 2 with stored lengths 4, 3 and 5 and
					// view id 1 gives 4+3+5+1 = 13. The result feeds only the log line.
					int currentTagId = 0;
					if(gas.getTagIdModule()!=0){
						for(int x = 0; x <= gas.getTagIdModule(); x++){
							Log.e("", "Each module has : "+sharedPreferences.getInt("TextArrayforOuterHalfCircleLength_"+x, 0));
							currentTagId+=sharedPreferences.getInt("TextArrayforOuterHalfCircleLength_"+x, 0);	
						}currentTagId+=v.getId();
						Log.e("", "currentTagId has : "+currentTagId);
					}else
						Log.e("", "v.getId() : "+v.getId());

					// The first item of the first module is opened with no subscription check;
					// every other item goes through the subscription flag below.
					if (v.getId() == 0 && gas.getTagIdModule() == 0 ) {

						if(v.getId() != 0 ){
							if(v.getId() == gas.getInnerlengthOfTextArrayforOuterHalfCircle() + 1){
								Log.e("", "if");
								// Unlock Next Module or not....
								if(sharedPreferences.getFloat("modulePercentage_"+(gas.getTagIdModule()+1)+"_"+userKey, 0) >= 99){
									if(gas.isTablet())
										cont.startActivity(new Intent("com.vellanex.combobotnyandzoology.congratulation"));
									else
										cont.startActivity(new Intent("com.vellanex.combobotnyandzoology.congratulation_slab"));
									HalfCircleOuterActivity.activity.finish();
								}else{
									Toast.makeText(cont, "Please complete all the levels", Toast.LENGTH_LONG).show();}
							}else{
								Log.e("",  "else ");
								if(v.getId()==1 && gas.getInnerlengthOfTextArrayforOuterHalfCircle()==1){
									// Unlock Next Module or not....
									if(sharedPreferences.getFloat("modulePercentage_"+(gas.getTagIdModule()+1)+"_"+userKey, 0) >= 99){

										if(gas.isTablet())
											cont.startActivity(new Intent("com.vellanex.combobotnyandzoology.congratulation"));
										else
											cont.startActivity(new Intent("com.vellanex.combobotnyandzoology.congratulation_slab"));
										HalfCircleOuterActivity.activity.finish();
									}
								}else{ // normal condition
									if(gas.isTablet()){
										if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")){
											cont.startActivity(new Intent("com.vellanex.combobotnyandzoology.videoViewActivity"));
										}else if(TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("Quiz")){
											cont.startActivity(new Intent("com.vellanex.combobotnyandzoology.newQuiz"));	
										}else if(TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("Tutorial")){
											Global.type = "tutorial";
											cont.startActivity(new Intent("com.vellanex.combobotnyandzoology.tutorialActivity"));
										}else if(TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("FlashCard")){
											cont.startActivity(new Intent("com.vellanex.combobotnyandzoology.flashcard"));
										}else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("knowstatnder")){
											Global.type = "knowstanderd";
											cont.startActivity(new Intent("com.vellanex.combobotnyandzoology.tutorialActivity"));
										}	
									}else{
										if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")){
											cont.startActivity(new Intent("com.vellanex.combobotnyandzoology.videoViewActivity_slab"));
										}else if(TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("Quiz")){
											cont.startActivity(new Intent("com.vellanex.combobotnyandzoology.newQuiz_slab"));
										}else if(TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("Tutorial")){
											Global.type = "tutorial";
											cont.startActivity(new Intent("com.vellanex.combobotnyandzoology.tutorialActivity_slab"));
										}else if (TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("FlashCard")) {
											cont.startActivity(new Intent("com.vellanex.combobotnyandzoology.flashcard_slab"));
										}else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("knowstatnder")){
											Global.type = "knowstanderd";
											cont.startActivity(new Intent("com.vellanex.combobotnyandzoology.tutorialActivity_slab"));
										}	
									}
									HalfCircleOuterActivity.activity.finish();
								}
							}
						}else{
							// Dispatch order: a "Video" image name, then the labels "Quiz",
							// "Tutorial" and "FlashCard", then the "knowstatnder" image name.
							// Tablets use the plain intent actions and other devices the _slab
							// ones. Global.type tells the shared tutorial activity which of its
							// two modes to run.
							if(gas.isTablet()){
								if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")){
									cont.startActivity(new Intent("com.vellanex.combobotnyandzoology.videoViewActivity"));
								}else if(TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("Quiz")){
									cont.startActivity(new Intent("com.vellanex.combobotnyandzoology.newQuiz"));
								}else if(TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("Tutorial")){
									Global.type = "tutorial";
									cont.startActivity(new Intent("com.vellanex.combobotnyandzoology.tutorialActivity"));
								}else if (TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("FlashCard")) {
									cont.startActivity(new Intent("com.vellanex.combobotnyandzoology.flashcard"));
								}else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("knowstatnder")){
									Global.type = "knowstanderd";
									cont.startActivity(new Intent("com.vellanex.combobotnyandzoology.tutorialActivity"));
								}	
							}else{
								if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")){
									cont.startActivity(new Intent("com.vellanex.combobotnyandzoology.videoViewActivity_slab"));
								}else if(TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("Quiz")){
									cont.startActivity(new Intent("com.vellanex.combobotnyandzoology.newQuiz_slab"));
								}else if(TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("Tutorial")){
									Global.type = "tutorial";
									cont.startActivity(new Intent("com.vellanex.combobotnyandzoology.tutorialActivity_slab"));
								}else if (TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("FlashCard")) {
									cont.startActivity(new Intent("com.vellanex.combobotnyandzoology.flashcard_slab"));
								}else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("knowstatnder")){
									Global.type = "knowstanderd";
									cont.startActivity(new Intent("com.vellanex.combobotnyandzoology.tutorialActivity_slab"));
								}
							}
							// Runs even when no label or image name matched, so the outer screen
							// closes without a new activity in that case.
							HalfCircleOuterActivity.activity.finish();
						}
					}else{
						// Reads the boolean "goslaes_subcription" from the plain "subscription"
						// preferences, defaulting to false, so a device that never stored it is
						// sent to the purchase screen.
						if( subscriptionPrefs.getBoolean("goslaes_subcription", false) ) {

							if(v.getId() != 0 ) { 
								// An id one past the item count is handled as the module's
								// finishing step. It opens a congratulation screen only when the
								// stored module percentage is at least 99 (99.5 passes, 98.9 shows
								// the toast), and the outer screen stays open when the toast
								// shows.
								if(v.getId()  == gas.getInnerlengthOfTextArrayforOuterHalfCircle() + 1) {
									Log.e("", "if");
									// Unlock Next Module or not....
									if(sharedPreferences.getFloat("modulePercentage_"+(gas.getTagIdModule()+1)+"_"+userKey, 0) >= 99){
										if(gas.isTablet())
											cont.startActivity(new Intent("com.vellanex.combobotnyandzoology.congratulation"));
										else
											cont.startActivity(new Intent("com.vellanex.combobotnyandzoology.congratulation_slab"));
										HalfCircleOuterActivity.activity.finish();
									}else
										Toast.makeText(cont, "Please complete all the levels", Toast.LENGTH_LONG).show();
								}else {
									Log.e("",  "else ");
									// A module with exactly one item, tapped at id 1, gets the
									// same 99 percent check, using the same percentage key built
									// from module index plus one.
									if(v.getId()==1 && gas.getInnerlengthOfTextArrayforOuterHalfCircle()==1) {
										// Unlock Next Module or not....
										if(sharedPreferences.getFloat("modulePercentage_"+(gas.getTagIdModule() + 1) + "_" + userKey, 0) >= 99){
											Log.e("",  "else 99");
											if(gas.isTablet())
												cont.startActivity(new Intent("com.vellanex.combobotnyandzoology.congratulation"));
											else
												cont.startActivity(new Intent("com.vellanex.combobotnyandzoology.congratulation_slab"));
											HalfCircleOuterActivity.activity.finish();
										}else {
											Log.e("",  "else else");
											Toast.makeText(cont, "Please complete all the levels", Toast.LENGTH_LONG).show();
										}
									}else{ // normal condition
										Log.e("",  "else else else");
										// Same dispatch order and tablet or _slab split as the
										// first-item path; labels are matched ignoring case, so
										// "quiz" and "QUIZ" both open the quiz.
										if(gas.isTablet()){
											if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")){
												cont.startActivity(new Intent("com.vellanex.combobotnyandzoology.videoViewActivity"));
											}else if(TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("Quiz")){
												cont.startActivity(new Intent("com.vellanex.combobotnyandzoology.newQuiz"));	
											}else if(TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("Tutorial")){
												Global.type = "tutorial";
												cont.startActivity(new Intent("com.vellanex.combobotnyandzoology.tutorialActivity"));
											}else if(TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("FlashCard")){
												cont.startActivity(new Intent("com.vellanex.combobotnyandzoology.flashcard"));
											}else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("knowstatnder")){
												Global.type = "knowstanderd";
												cont.startActivity(new Intent("com.vellanex.combobotnyandzoology.tutorialActivity"));
											}	
										}else{
											if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")){
												cont.startActivity(new Intent("com.vellanex.combobotnyandzoology.videoViewActivity_slab"));
											}else if(TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("Quiz")){
												cont.startActivity(new Intent("com.vellanex.combobotnyandzoology.newQuiz_slab"));
											}else if(TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("Tutorial")){
												Global.type = "tutorial";
												cont.startActivity(new Intent("com.vellanex.combobotnyandzoology.tutorialActivity_slab"));
											}else if (TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("FlashCard")) {
												cont.startActivity(new Intent("com.vellanex.combobotnyandzoology.flashcard_slab"));
											}else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("knowstatnder")){
												Global.type = "knowstanderd";
												cont.startActivity(new Intent("com.vellanex.combobotnyandzoology.tutorialActivity_slab"));
											}	
										}
										// Closes the outer screen after any launch attempt on this
										// path, whether or not a label matched.
										HalfCircleOuterActivity.activity.finish();
									}
								}
							}else {
								// Id 0 in a module other than the first, with the subscription
								// flag set, is opened directly with the same dispatch.
								if(gas.isTablet()){
									if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")){
										cont.startActivity(new Intent("com.vellanex.combobotnyandzoology.videoViewActivity"));
									}else if(TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("Quiz")){
										cont.startActivity(new Intent("com.vellanex.combobotnyandzoology.newQuiz"));
									}else if(TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("Tutorial")){
										Global.type = "tutorial";
										cont.startActivity(new Intent("com.vellanex.combobotnyandzoology.tutorialActivity"));
									}else if (TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("FlashCard")) {
										cont.startActivity(new Intent("com.vellanex.combobotnyandzoology.flashcard"));
									}else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("knowstatnder")){
										Global.type = "knowstanderd";
										cont.startActivity(new Intent("com.vellanex.combobotnyandzoology.tutorialActivity"));
									}	
								}else{
									if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")){
										cont.startActivity(new Intent("com.vellanex.combobotnyandzoology.videoViewActivity_slab"));
									}else if(TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("Quiz")){
										cont.startActivity(new Intent("com.vellanex.combobotnyandzoology.newQuiz_slab"));
									}else if(TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("Tutorial")){
										Global.type = "tutorial";
										cont.startActivity(new Intent("com.vellanex.combobotnyandzoology.tutorialActivity_slab"));
									}else if(TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("FlashCard")) {
										cont.startActivity(new Intent("com.vellanex.combobotnyandzoology.flashcard_slab"));
									}else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("knowstatnder")){
										Global.type = "knowstanderd";
										cont.startActivity(new Intent("com.vellanex.combobotnyandzoology.tutorialActivity_slab"));
									}
								}
								HalfCircleOuterActivity.activity.finish();
							}
						} else {
							// Records in gas which screen started the purchase flow, then opens
							// MasterInAppClass with an explicit intent and closes the outer
							// screen.
							gas.setFromWhereSubscriptionCall("HalfCircleOuterActivity");
							cont.startActivity(new Intent(cont,MasterInAppClass.class)); 
							HalfCircleOuterActivity.activity.finish();
						}
					}
				} // internet else condition
				else
					Toast.makeText(cont, cont.getString(R.string.network_error), Toast.LENGTH_LONG).show();
			} // onclick
		} );

		// Logs a progress key with no position segment, unlike the keys used for the icons below.
		Log.e("Tag", position+" "+gas.getTagIdModule()+"  "+TextArrayforOuterHalfCircleLocal+" "+sharedPreferences.getBoolean("InnerCircleQuizDoneOrNot_"+(gas.getTagIdModule()+1)+"_"+userKey, false));
		// Fills only positions below the item count; every other position keeps the layout's text,
		// id and icon.
		if(gas.isTablet())
		{ 
			// Tablet single-item case: the label is always the strVideo string, whatever the text
			// list holds. The ring turns green only when both the video and quiz flags are set;
			// these two keys contain no Global.appid segment.
			if (gas.getInnerlengthOfTextArrayforOuterHalfCircle() == 1) {
				if (position < gas.getInnerlengthOfTextArrayforOuterHalfCircle()) {
					currentView.setText(cont.getResources().getString(R.string.strVideo));// v.getText set here
					currentView.setId(position);
					// Example: position 0 in module index 1 looks up the drawable named
					// "sub_task_1_2".
					int imageId = cont.getResources().getIdentifier("sub_task_" + (position + 1) + "_" + (gas.getTagIdModule() + 1), "drawable", cont.getPackageName());
					Bitmap icon = BitmapFactory.decodeResource(cont.getResources(), imageId);
					// Video & Quiz done: "Green", else "Grey"
					if (sharedPreferences.getBoolean("InnerCircleVideoDoneOrNot_" + (gas.getTagIdModule() + 1) + "_"+ (position + 1) + "_" + userKey, false)) {
						if (sharedPreferences.getBoolean("InnerCircleQuizDoneOrNot_" + (gas.getTagIdModule() + 1) + "_"+ (position + 1) + "_" + userKey, false))
							icon = getRoundedCornerBitmap(icon, Color.parseColor("#008000"));// Green here
						else
							icon = getRoundedCornerBitmap(icon, Color.parseColor("#787374"));// Grey here
					}else
						icon = getRoundedCornerBitmap(icon, Color.parseColor("#787374")); // Grey here 
					currentView.setBt(icon);
				}
			}else if (position < gas.getInnerlengthOfTextArrayforOuterHalfCircle())
			{
				// Tablet multi-item case: label and drawable come from the local lists at this
				// position. Any one of five flags (video, quiz, tutorial, know-to-standards,
				// flashcard) sets a green ring; every key here includes Global.appid.
				currentView.setText(TextArrayforOuterHalfCircleLocal.get(position)); // v.getText set here
				currentView.setId(position);	
				// Assigns the imageId field, unlike the other branches, which use a local variable
				// of the same name.
				imageId = cont.getResources().getIdentifier(imagenamelocal.get(position), "drawable", cont.getPackageName());
				Bitmap icon = BitmapFactory.decodeResource(cont.getResources(), imageId);
				// any of Video, Quiz, Tutorial, Know to Standard or Flashcard done: "Green", else "Grey"
				if(sharedPreferences.getBoolean( "InnerCircleVideoDoneOrNot_" + Global.appid + "_" + (gas.getTagIdModule()+1) + "_" + (position + 1) + "_" + userKey, false))
					icon = getRoundedCornerBitmap(icon, Color.parseColor("#008000")); // Green here 
				else if (sharedPreferences.getBoolean("InnerCircleQuizDoneOrNot_"+ Global.appid + "_" + (gas.getTagIdModule()+1) + "_" + (position+1)+"_" + userKey, false))
					icon = getRoundedCornerBitmap(icon, Color.parseColor("#008000")); // Green here 
				else if(sharedPreferences.getBoolean( "InnerCircleTutorialDoneOrNot_" + Global.appid + "_" + (gas.getTagIdModule()+1) + "_" + (position + 1) + "_" + userKey, false))
					icon = getRoundedCornerBitmap(icon, Color.parseColor("#008000")); // Green here 
				else if(sharedPreferences.getBoolean( "InnerCircleKnowtoStandardsDoneOrNot_" + Global.appid + "_" + (gas.getTagIdModule()+1) + "_" + (position + 1) + "_" + userKey, false))
					icon = getRoundedCornerBitmap(icon, Color.parseColor("#008000")); // Green here 
				else if(sharedPreferences.getBoolean( "InnerCircleFlashcardDoneOrNot_" + Global.appid + "_" + (gas.getTagIdModule()+1) + "_" + (position + 1) + "_" + userKey, false))
					icon = getRoundedCornerBitmap(icon, Color.parseColor("#008000")); // Green here 
				else
					icon = getRoundedCornerBitmap(icon, Color.parseColor("#787374")); // Grey here 
				// setBt takes the ringed bitmap built by getRoundedCornerBitmap, which is 8 pixels
				// wider and taller than the decoded drawable.
				currentView.setBt(icon);
			}
		}// tablet
		else
		{ 
			// Non-tablet single-item case: the label is the strVideo string, but the drawable
			// comes from imagenamelocal and the ring follows the five-flag rule with Global.appid
			// keys, unlike the tablet single-item case.
			if (gas.getInnerlengthOfTextArrayforOuterHalfCircle() == 1) {
				if (position < gas.getInnerlengthOfTextArrayforOuterHalfCircle()) {
					currentView.setText(cont.getResources().getString(R.string.strVideo)); // v.getText set here
					currentView.setId(position);
					int imageId = cont.getResources().getIdentifier(imagenamelocal.get(position), "drawable", cont.getPackageName());
					Bitmap icon = BitmapFactory.decodeResource(cont.getResources(), imageId);
					// any of Video, Quiz, Tutorial, Know to Standard or Flashcard done: "Green", else "Grey"
					if(sharedPreferences.getBoolean( "InnerCircleVideoDoneOrNot_" + Global.appid + "_" + (gas.getTagIdModule()+1) + "_" + (position + 1) + "_" + userKey, false))
						icon = getRoundedCornerBitmap(icon, Color.parseColor("#008000")); // Green here 
					else if (sharedPreferences.getBoolean("InnerCircleQuizDoneOrNot_"+ Global.appid + "_" + (gas.getTagIdModule()+1) + "_" + (position+1)+"_" + userKey, false))
						icon = getRoundedCornerBitmap(icon, Color.parseColor("#008000")); // Green here 
					else if(sharedPreferences.getBoolean( "InnerCircleTutorialDoneOrNot_" + Global.appid + "_" + (gas.getTagIdModule()+1) + "_" + (position + 1) + "_" + userKey, false))
						icon = getRoundedCornerBitmap(icon, Color.parseColor("#008000")); // Green here 
					else if(sharedPreferences.getBoolean( "InnerCircleKnowtoStandardsDoneOrNot_" + Global.appid + "_" + (gas.getTagIdModule()+1) + "_" + (position + 1) + "_" + userKey, false))
						icon = getRoundedCornerBitmap(icon, Color.parseColor("#008000")); // Green here 
					else if(sharedPreferences.getBoolean( "InnerCircleFlashcardDoneOrNot_" + Global.appid + "_" + (gas.getTagIdModule()+1) + "_" + (position + 1) + "_" + userKey, false))
						icon = getRoundedCornerBitmap(icon, Color.parseColor("#008000")); // Green here 
					else
						icon = getRoundedCornerBitmap(icon, Color.parseColor("#787374")); // Grey here 
					currentView.setBt(icon);
				}
			}else if (position < gas.getInnerlengthOfTextArrayforOuterHalfCircle()) 
			{
				// Non-tablet multi-item case, built the same way as the tablet multi-item case.
				currentView.setText(TextArrayforOuterHalfCircleLocal.get(position)); // v.getText set here
				currentView.setId(position);
				int imageId = cont.getResources().getIdentifier(imagenamelocal.get(position), "drawable", cont.getPackageName());
				Bitmap icon = BitmapFactory.decodeResource(cont.getResources(), imageId);
				// any of Video, Quiz, Tutorial, Know to Standard or Flashcard done: "Green", else "Grey"
				if(sharedPreferences.getBoolean( "InnerCircleVideoDoneOrNot_" + Global.appid + "_" + (gas.getTagIdModule()+1) + "_" + (position + 1) + "_" + userKey, false))
					icon = getRoundedCornerBitmap(icon, Color.parseColor("#008000")); // Green here 
				else if (sharedPreferences.getBoolean("InnerCircleQuizDoneOrNot_"+ Global.appid + "_" + (gas.getTagIdModule()+1) + "_" + (position+1)+"_" + userKey, false))
					icon = getRoundedCornerBitmap(icon, Color.parseColor("#008000")); // Green here 
				else if(sharedPreferences.getBoolean( "InnerCircleTutorialDoneOrNot_" + Global.appid + "_" + (gas.getTagIdModule()+1) + "_" + (position + 1) + "_" + userKey, false))
					icon = getRoundedCornerBitmap(icon, Color.parseColor("#008000")); // Green here 
				else if(sharedPreferences.getBoolean( "InnerCircleKnowtoStandardsDoneOrNot_" + Global.appid + "_" + (gas.getTagIdModule()+1) + "_" + (position + 1) + "_" + userKey, false))
					icon = getRoundedCornerBitmap(icon, Color.parseColor("#008000")); // Green here 
				else if(sharedPreferences.getBoolean( "InnerCircleFlashcardDoneOrNot_" + Global.appid + "_" + (gas.getTagIdModule()+1) + "_" + (position + 1) + "_" + userKey, false))
					icon = getRoundedCornerBitmap(icon, Color.parseColor("#008000")); // Green here 
				else
					icon = getRoundedCornerBitmap(icon, Color.parseColor("#787374")); // Grey here 
				currentView.setBt(icon);
			}
		} // slab
		// Views for positions at or beyond the item count still get the click listener, but their
		// id is whatever the layout gave them.
		return currentView;
	}

	/**
	 * Builds a new bitmap 8 pixels larger in each dimension, holding the source clipped to a
	 * circle plus a ring in the given colour. Example: a 100x80 source gives a 108x88 output with
	 * radius 40 centred at (54, 44).
	 */
	public static Bitmap getRoundedCornerBitmap(Bitmap bitmap, int color) {
		int w = bitmap.getWidth();
		int h = bitmap.getHeight();
		// The smaller half-side sets the radius, so a non-square source is clipped to a circle
		// that fits its short side and its long-side edges are cut off.
		int radius = Math.min(h / 2, w / 2);
		// The 4-pixel margin on every side leaves room for the half of the stroke that falls
		// outside the radius: with width 6, the ring reaches 43 from a centre at 44, which still
		// fits inside 88.
		Bitmap output = Bitmap.createBitmap(w + 8, h + 8, Config.ARGB_8888);
		Paint p = new Paint();
		p.setAntiAlias(true);
		Canvas c = new Canvas(output);
		// Clears the new bitmap to fully transparent so only the circle and ring are visible.
		c.drawARGB(0, 0, 0, 0);
		p.setStyle(Style.FILL);
		// Drawn with the paint's default colour; only this circle's coverage matters, because
		// SRC_IN next keeps source pixels only where this mask is opaque.
		c.drawCircle((w / 2) + 4, (h / 2) + 4, radius, p);
		p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		// Offset by 4 to line up with the circle centred at half-size plus 4.
		c.drawBitmap(bitmap, 4, 4, p);
		// Clears the transfer mode so the ring is drawn normally over the clipped image, not
		// clipped again.
		p.setXfermode(null);
		p.setStyle(Style.STROKE);
		p.setColor(color);
		// Tablets get a stroke width of 3 and other devices 6, following the static flag set by
		// the last constructor call.
		if(istablet)
			p.setStrokeWidth(3);
		else
			p.setStrokeWidth(6);
		c.drawCircle((w / 2) + 4, (h / 2) + 4, radius, p);
		return output;
	}

	/**
	 * Item clicks arriving through the AdapterView are ignored; the per-view listener handles
	 * taps.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	}
}
