/*
 * Binds GridBean items into grid cells and decides what happens when a cell is tapped. getView
 * inflates or reuses a cell, caches its child views in a GridData holder, and writes the item's
 * bitmap, caption and tick visibility. The position is stored as the cell's view id, and the click
 * listener reads it back to look up the cell's content type in gas.getImagename(). A tap runs a
 * decision tree over static Global flags, GlobalApplicationClass state and encrypted preferences.
 * The result is one of three things: opening a Video, Quiz, Tutorial or FlashCard screen, showing
 * a sign-in prompt, or starting a purchase screen. The host must be an Activity, because the
 * adapter casts its context to one and finishes HalfCircleOuterActivity.activity after navigating.
 */
package com.vellanex.combobotnyandzoology;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.securepreferences.SecurePreferences;

import java.util.ArrayList;

/**
 * Cell views are recycled through the holder pattern. Navigation depends on state held outside the
 * adapter: gas getters, Global statics and the preference file. Callers must set that state before
 * the user can tap a cell.
 */
public class CustomGridAdapter extends ArrayAdapter<GridBean> {
	private Context context;
	/**
	 * Layout inflated for each new cell. It must contain grid_imageId, grid_textId and
	 * green_tick_image, or the holder fields end up null and getView fails when it binds them.
	 */
	int layoutResourceId;
	/**
	 * The constructor replaces this initial empty list with the caller's list, so getView indexes
	 * the same items the superclass counts.
	 */
	ArrayList<GridBean> data = new ArrayList<GridBean>();
	/**
	 * Application-wide state read by the click handler: device type, subject key, module and
	 * sub-circle ids, per-position content names and the last network status.
	 */
	private GlobalApplicationClass gas;
	/**
	 * Opened once per adapter and shared by every click listener this adapter creates.
	 */
	private SharedPreferences sharedPreferences;
	/**
	 * Holds the most recent sign-in dialog so its Cancel handler can close it. Each blocked tap
	 * replaces it.
	 */
	AlertDialog ob;
	/**
	 * One editor is shared by all handlers. Each handler writes through it and then calls commit,
	 * so changes are stored synchronously before navigation starts.
	 */
	SharedPreferences.Editor editor;

	/**
	 * Keeps the layout id and item list for getView and wires up the application object and
	 * preference file. The context must be an Activity whose application is a
	 * GlobalApplicationClass, or the casts here and in getView throw ClassCastException.
	 */
	public CustomGridAdapter(Context context, int layoutResourceId,
			ArrayList<GridBean> data) {
		super(context, layoutResourceId, data);
		this.layoutResourceId = layoutResourceId;
		this.context = context;
		this.data = data;
		// The application context is cast rather than this context, so the object is the one
		// shared across screens.
		gas = (GlobalApplicationClass) context.getApplicationContext();
		// The preference file name is built from the package, for example
		// "sharedPreferences_com.vellanex.combobotnyandzoology". The same file holds the login and
		// purchase flags read by the click handler.
		sharedPreferences = new SecurePreferences(context, "sharedPreferences_"
				+ context.getPackageName());
		// The editor is created once here rather than per click, so every listener writes through
		// the same instance.
		editor = sharedPreferences.edit();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;
		GridData holder = null;

		// New cell: inflate it, find its children once, and attach a single click listener that
		// lives as long as the view is reused.
		if (row == null) {
			// Needs the Activity's inflater, which is why a plain Context is not enough for this
			// adapter.
			LayoutInflater inflater = ((Activity) context).getLayoutInflater();
			row = inflater.inflate(layoutResourceId, parent, false);
			holder = new GridData();
			holder.imageItem = (ImageView) row.findViewById(R.id.grid_imageId);
			holder.txtTitle = (TextView) row.findViewById(R.id.grid_textId);
			holder.green_tick_image = (ImageView) row
					.findViewById(R.id.green_tick_image);
			// The font is loaded from assets for each new cell. Recycled cells keep the typeface
			// set the first time.
			holder.txtTitle.setTypeface(Typeface.createFromAsset(
					context.getAssets(), "fonts/forumregular.ttf"));
			// The holder is stored as the tag so later getView calls on this view skip the
			// findViewById lookups.
			row.setTag(holder);
			// The position is stored as the view id. For example, the third cell gets id 2, and
			// the listener uses that id as its content index.
			row.setId(position);
			// The listener is created only at inflation. It reads v.getId() at tap time, so it
			// follows whatever position the recycled view was last bound to.
			row.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// If the global purchase flag is set, the per-subject flag "Inapp" + subject
					// key is set as well. For a subject key of 5 this writes "Inapp5", which the
					// checks below read. This runs before the network check, so it happens even
					// when offline.
					if (sharedPreferences.getBoolean("InappDoneornot", false)) {
						editor.putBoolean(
								"Inapp" + gas.getSubjectkey(), true);
						editor.commit();
					}

					// When server-side gating is off, the else branch at the end opens content
					// directly with no login, network or purchase checks.
					if (Global.serversideornot) {
						// The NetworkStatus return value is not used here. The check below reads
						// gas.getNetworkStatus() instead.
						NetworkStatus ns = new NetworkStatus();
						ns.getConnectivityStatusString(context);
						// Only this exact text, ignoring case, counts as offline. Any other status
						// string is treated as connected, and a null status would throw a
						// NullPointerException here.
						if (!gas.getNetworkStatus().equalsIgnoreCase(
								"Not connected to Internet")) {
							// The stored id is one-based: a tap on position 0 stores 1, and a tap
							// on position 3 stores 4.
							gas.setClickInnerCircleTagId(v.getId()
									+ 1);
							Log.d("id", "id" + v.getId());
							// Two gating trees follow: one when appobj holds more than one entry
							// and one when it holds one or none. They differ in how free content
							// is decided for guests and non-guests.
							if (Global.winobj.appobj.size() > 1) {
								// The guest branch never checks the purchase flags. It either
								// opens free content or asks the user to sign in.
								if (sharedPreferences.getBoolean("GuestLogin",
										false)) {
									// Guests get free content only when the module tag id is
									// exactly 0. Any other module shows the sign-in dialog built
									// at the outer else.
									if (gas.getTagIdModule() == 0) {
										// Within module 0, sub-circle ids below 3 are free. For
										// example, 2 opens the content and 3 prompts for sign-in.
										if (gas.getClickSubInnerCircleTagId() < 3) {
											// Tablets use the plain action names and other devices
											// the "_slab" variants. This split repeats at every
											// place content is opened.
											if (gas.isTablet()) {
												// The content name for this position picks the
												// screen by a case-insensitive match. A name that
												// matches none of the four starts nothing, yet the
												// finish call after the chain still runs.
												if (gas.getImagename()
														.get(v.getId())
														.equalsIgnoreCase(
																"Video")) {
													context.startActivity(new Intent(
															"com.vellanex.combobotnyandzoology.videoViewActivity"));
												} else if (gas
														.getImagename()
														.get(v.getId())
														.equalsIgnoreCase("Quiz")) {
													context.startActivity(new Intent(
															"com.vellanex.combobotnyandzoology.newQuiz"));
												} else if (gas
														.getImagename()
														.get(v.getId())
														.equalsIgnoreCase(
																"Tutorial")) {
													// Global.type is set before the tutorial activity
													// starts, so it is already in place when that screen
													// reads it.
													Global.type = "tutorial";
													context.startActivity(new Intent(
															"com.vellanex.combobotnyandzoology.tutorialActivity"));
												} else if (gas
														.getImagename()
														.get(v.getId())
														.equalsIgnoreCase(
																"FlashCard")) {
													context.startActivity(new Intent(
															"com.vellanex.combobotnyandzoology.flashcard"));
												}

											} else {
												// Same four-way choice as the tablet branch, but
												// each action ends in "_slab".
												if (gas.getImagename()
														.get(v.getId())
														.equalsIgnoreCase(
																"Video")) {
													context.startActivity(new Intent(
															"com.vellanex.combobotnyandzoology.videoViewActivity_slab"));
												} else if (gas
														.getImagename()
														.get(v.getId())
														.equalsIgnoreCase("Quiz")) {
													context.startActivity(new Intent(
															"com.vellanex.combobotnyandzoology.newQuiz_slab"));
												} else if (gas
														.getImagename()
														.get(v.getId())
														.equalsIgnoreCase(
																"Tutorial")) {
													Global.type = "tutorial";
													context.startActivity(new Intent(
															"com.vellanex.combobotnyandzoology.tutorialActivity_slab"));
												} else if (gas
														.getImagename()
														.get(v.getId())
														.equalsIgnoreCase(
																"FlashCard")) {
													context.startActivity(new Intent(
															"com.vellanex.combobotnyandzoology.flashcard_slab"));
												}
											}
											// Closes the half-circle screen after the content
											// activity is started, so Back from the content skips
											// it. This also happens when no name matched.
											HalfCircleOuterActivity.activity
													.finish();
										} else {

											// Guest in module 0 but at sub-circle 3 or above. The
											// dialog cannot be dismissed by Back or an outside
											// touch, so the user must choose Sign In or Cancel.
											ob = new AlertDialog.Builder(
													context)
													.setMessage(
															"You need to login for further access!")
													.setCancelable(false)
													.setPositiveButton(
															"Sign In",
															new DialogInterface.OnClickListener() {

																@Override
																public void onClick(
																		DialogInterface dialog,
																		int id) {

																	// Signing in from guest mode clears the guest flag,
																	// the stored user key and the Google+ flag, then
																	// commits before the sign-in screen opens. That
																	// screen therefore starts with no prior session.
																	editor.putBoolean(
																			"GuestLogin",
																			false);

																	editor.putString(
																			"user_key",
																			"");
																	editor.putBoolean(
																			"GooglePlusLogin",
																			false);
																	editor.commit();
																	// These two values are set before navigation so the
																	// sign-in flow can see it was reached from here.
																	gas.setStatemanage(1);
																	Global.flag = 1;
																	// Picks the tablet or "_slab" sign-in screen with
																	// the same device test used for content.
																	if (gas.isTablet())
																		context.startActivity(new Intent(
																				"com.vellanex.combobotnyandzoology.createAccountAndSignInActivity"));
																	else
																		context.startActivity(new Intent(
																				"com.vellanex.combobotnyandzoology.createAccountAndSignInActivity_slab"));

																	// Finished here, after the sign-in screen is
																	// started, so returning from sign-in does not land
																	// back on the half-circle screen.
																	HalfCircleOuterActivity.activity
																			.finish();

																}
															})
													.setNegativeButton(
															"Cancel",
															new DialogInterface.OnClickListener() {

																@Override
																public void onClick(
																		DialogInterface dialog,
																		int which) {

																	// Cancel only closes the dialog and leaves the
																	// preferences and the current screen unchanged.
																	ob.cancel();
																}
															}).show();
										}
									} else {

										// Guest whose module tag id is not 0, so no content is
										// free. The dialog and its handlers match the one above.
										ob = new AlertDialog.Builder(context)
												.setMessage(
														"You need to login for further access!")
												.setCancelable(false)
												.setPositiveButton(
														"Sign In",
														new DialogInterface.OnClickListener() {

															@Override
															public void onClick(
																	DialogInterface dialog,
																	int id) {

																editor.putBoolean(
																		"GuestLogin",
																		false);
																editor.putString(
																		"user_key",
																		"");
																editor.putBoolean(
																		"GooglePlusLogin",
																		false);
																editor.commit();
																gas.setStatemanage(1);
																Global.flag = 1;

																if (gas.isTablet())
																	context.startActivity(new Intent(
																			"com.vellanex.combobotnyandzoology.createAccountAndSignInActivity"));
																else
																	context.startActivity(new Intent(
																			"com.vellanex.combobotnyandzoology.createAccountAndSignInActivity_slab"));

																HalfCircleOuterActivity.activity
																		.finish();

															}
														})
												.setNegativeButton(
														"Cancel",
														new DialogInterface.OnClickListener() {

															@Override
															public void onClick(
																	DialogInterface dialog,
																	int which) {
																ob.cancel();
															}
														}).show();
									}
								} else {
									// Signed-in users get free content in modules 0 and 1, one
									// more than guests. Module 2 and up goes straight to the
									// purchase checks at the outer else.
									if (gas.getTagIdModule() < 2) {
										// In a free module, sub-circle ids below 3 open without a
										// purchase check.
										if (gas.getClickSubInnerCircleTagId() < 3) {
											if (gas.isTablet()) {
												if (gas.getImagename()
														.get(v.getId())
														.equalsIgnoreCase(
																"Video")) {
													context.startActivity(new Intent(
															"com.vellanex.combobotnyandzoology.videoViewActivity"));
												} else if (gas
														.getImagename()
														.get(v.getId())
														.equalsIgnoreCase("Quiz")) {
													context.startActivity(new Intent(
															"com.vellanex.combobotnyandzoology.newQuiz"));
												} else if (gas
														.getImagename()
														.get(v.getId())
														.equalsIgnoreCase(
																"Tutorial")) {
													Global.type = "tutorial";
													context.startActivity(new Intent(
															"com.vellanex.combobotnyandzoology.tutorialActivity"));
												} else if (gas
														.getImagename()
														.get(v.getId())
														.equalsIgnoreCase(
																"FlashCard")) {
													context.startActivity(new Intent(
															"com.vellanex.combobotnyandzoology.flashcard"));
												}
											} else {
												if (gas.getImagename()
														.get(v.getId())
														.equalsIgnoreCase(
																"Video")) {
													context.startActivity(new Intent(
															"com.vellanex.combobotnyandzoology.videoViewActivity_slab"));
												} else if (gas
														.getImagename()
														.get(v.getId())
														.equalsIgnoreCase("Quiz")) {
													context.startActivity(new Intent(
															"com.vellanex.combobotnyandzoology.newQuiz_slab"));
												} else if (gas
														.getImagename()
														.get(v.getId())
														.equalsIgnoreCase(
																"Tutorial")) {
													Global.type = "tutorial";
													context.startActivity(new Intent(
															"com.vellanex.combobotnyandzoology.tutorialActivity_slab"));
												} else if (gas
														.getImagename()
														.get(v.getId())
														.equalsIgnoreCase(
																"FlashCard")) {
													context.startActivity(new Intent(
															"com.vellanex.combobotnyandzoology.flashcard_slab"));
												}
											}
											// Finished only after the free content is launched.
											HalfCircleOuterActivity.activity
													.finish();
										} else {
											// Paid content opens when this subject's purchase flag
											// is stored. The flag may have been set at the top of
											// this listener from the global purchase flag.
											if (sharedPreferences
													.getBoolean(
															"Inapp"
																	+ gas.getSubjectkey(),
															false)) {
												if (gas.isTablet()) {
													if (gas.getImagename()
															.get(v.getId())
															.equalsIgnoreCase(
																	"Video")) {
														context.startActivity(new Intent(
																"com.vellanex.combobotnyandzoology.videoViewActivity"));
													} else if (gas
															.getImagename()
															.get(v.getId())
															.equalsIgnoreCase(
																	"Quiz")) {
														context.startActivity(new Intent(
																"com.vellanex.combobotnyandzoology.newQuiz"));
													} else if (gas
															.getImagename()
															.get(v.getId())
															.equalsIgnoreCase(
																	"Tutorial")) {
														Global.type = "tutorial";
														context.startActivity(new Intent(
																"com.vellanex.combobotnyandzoology.tutorialActivity"));
													} else if (gas
															.getImagename()
															.get(v.getId())
															.equalsIgnoreCase(
																	"FlashCard")) {
														context.startActivity(new Intent(
																"com.vellanex.combobotnyandzoology.flashcard"));
													}
												} else {
													if (gas.getImagename()
															.get(v.getId())
															.equalsIgnoreCase(
																	"Video")) {
														context.startActivity(new Intent(
																"com.vellanex.combobotnyandzoology.videoViewActivity_slab"));
													} else if (gas
															.getImagename()
															.get(v.getId())
															.equalsIgnoreCase(
																	"Quiz")) {
														context.startActivity(new Intent(
																"com.vellanex.combobotnyandzoology.newQuiz_slab"));
													} else if (gas
															.getImagename()
															.get(v.getId())
															.equalsIgnoreCase(
																	"Tutorial")) {
														Global.type = "tutorial";
														context.startActivity(new Intent(
																"com.vellanex.combobotnyandzoology.tutorialActivity_slab"));
													} else if (gas
															.getImagename()
															.get(v.getId())
															.equalsIgnoreCase(
																	"FlashCard")) {
														context.startActivity(new Intent(
																"com.vellanex.combobotnyandzoology.flashcard_slab"));
													}
												}
												// Finished after purchased content opens.
												HalfCircleOuterActivity.activity
														.finish();
											} else {
												// With no purchase stored, Global.mainsubject still
												// unlocks the content.
												if (Global.mainsubject) {
													if (gas.isTablet()) {
														if (gas.getImagename()
																.get(v.getId())
																.equalsIgnoreCase(
																		"Video")) {
															context.startActivity(new Intent(
																	"com.vellanex.combobotnyandzoology.videoViewActivity"));
														} else if (gas
																.getImagename()
																.get(v.getId())
																.equalsIgnoreCase(
																		"Quiz")) {
															context.startActivity(new Intent(
																	"com.vellanex.combobotnyandzoology.newQuiz"));
														} else if (gas
																.getImagename()
																.get(v.getId())
																.equalsIgnoreCase(
																		"Tutorial")) {
															Global.type = "tutorial";
															context.startActivity(new Intent(
																	"com.vellanex.combobotnyandzoology.tutorialActivity"));
														} else if (gas
																.getImagename()
																.get(v.getId())
																.equalsIgnoreCase(
																		"FlashCard")) {
															context.startActivity(new Intent(
																	"com.vellanex.combobotnyandzoology.flashcard"));
														}
													} else {
														if (gas.getImagename()
																.get(v.getId())
																.equalsIgnoreCase(
																		"Video")) {
															context.startActivity(new Intent(
																	"com.vellanex.combobotnyandzoology.videoViewActivity_slab"));
														} else if (gas
																.getImagename()
																.get(v.getId())
																.equalsIgnoreCase(
																		"Quiz")) {
															context.startActivity(new Intent(
																	"com.vellanex.combobotnyandzoology.newQuiz_slab"));
														} else if (gas
																.getImagename()
																.get(v.getId())
																.equalsIgnoreCase(
																		"Tutorial")) {
															Global.type = "tutorial";
															context.startActivity(new Intent(
																	"com.vellanex.combobotnyandzoology.tutorialActivity_slab"));
														} else if (gas
																.getImagename()
																.get(v.getId())
																.equalsIgnoreCase(
																		"FlashCard")) {
															context.startActivity(new Intent(
																	"com.vellanex.combobotnyandzoology.flashcard_slab"));
														}
													}
													// Finished after content unlocked by mainsubject
													// opens.
													HalfCircleOuterActivity.activity
															.finish();
												} else {
													// No purchase and not a main subject, so a purchase
													// screen starts. When the market equals "kindle"
													// (ignoring case) it is InAppActivity by class;
													// otherwise it is the MasterInAppClass action.
													// Request code 1 returns the result to the host
													// Activity's onActivityResult, and the half-circle
													// screen is not finished.
													if (Global.market
															.equalsIgnoreCase("kindle"))
														((Activity) context)
																.startActivityForResult(
																		new Intent(
																				context,
																				InAppActivity.class),
																		1);
													else
														((Activity) context)
																.startActivityForResult(
																		new Intent(
																				"com.vellanex.combobotnyandzoology.MasterInAppClass"),
																		1);
												}
											}
										}
									} else {
										// Module tag id 2 or higher: no free tier, so the order is
										// purchase flag first, then mainsubject, then the purchase
										// screen.
										if (sharedPreferences
												.getBoolean(
														"Inapp"
																+ gas.getSubjectkey(),
														false)) {
											if (gas.isTablet()) {
												if (gas.getImagename()
														.get(v.getId())
														.equalsIgnoreCase(
																"Video")) {
													context.startActivity(new Intent(
															"com.vellanex.combobotnyandzoology.videoViewActivity"));
												} else if (gas
														.getImagename()
														.get(v.getId())
														.equalsIgnoreCase("Quiz")) {
													context.startActivity(new Intent(
															"com.vellanex.combobotnyandzoology.newQuiz"));
												} else if (gas
														.getImagename()
														.get(v.getId())
														.equalsIgnoreCase(
																"Tutorial")) {
													Global.type = "tutorial";
													context.startActivity(new Intent(
															"com.vellanex.combobotnyandzoology.tutorialActivity"));
												} else if (gas
														.getImagename()
														.get(v.getId())
														.equalsIgnoreCase(
																"FlashCard")) {
													context.startActivity(new Intent(
															"com.vellanex.combobotnyandzoology.flashcard"));
												}
											} else {
												if (gas.getImagename()
														.get(v.getId())
														.equalsIgnoreCase(
																"Video")) {
													context.startActivity(new Intent(
															"com.vellanex.combobotnyandzoology.videoViewActivity_slab"));
												} else if (gas
														.getImagename()
														.get(v.getId())
														.equalsIgnoreCase("Quiz")) {
													context.startActivity(new Intent(
															"com.vellanex.combobotnyandzoology.newQuiz_slab"));
												} else if (gas
														.getImagename()
														.get(v.getId())
														.equalsIgnoreCase(
																"Tutorial")) {
													Global.type = "tutorial";
													context.startActivity(new Intent(
															"com.vellanex.combobotnyandzoology.tutorialActivity_slab"));
												} else if (gas
														.getImagename()
														.get(v.getId())
														.equalsIgnoreCase(
																"FlashCard")) {
													context.startActivity(new Intent(
															"com.vellanex.combobotnyandzoology.flashcard_slab"));
												}
											}

											// Finished after purchased content opens in a paid
											// module.
											HalfCircleOuterActivity.activity
													.finish();
										} else {
											// Same mainsubject unlock as in the free-module tree.
											if (Global.mainsubject) {
												if (gas.isTablet()) {
													if (gas.getImagename()
															.get(v.getId())
															.equalsIgnoreCase(
																	"Video")) {
														context.startActivity(new Intent(
																"com.vellanex.combobotnyandzoology.videoViewActivity"));
													} else if (gas
															.getImagename()
															.get(v.getId())
															.equalsIgnoreCase(
																	"Quiz")) {
														context.startActivity(new Intent(
																"com.vellanex.combobotnyandzoology.newQuiz"));
													} else if (gas
															.getImagename()
															.get(v.getId())
															.equalsIgnoreCase(
																	"Tutorial")) {
														Global.type = "tutorial";
														context.startActivity(new Intent(
																"com.vellanex.combobotnyandzoology.tutorialActivity"));
													} else if (gas
															.getImagename()
															.get(v.getId())
															.equalsIgnoreCase(
																	"FlashCard")) {
														context.startActivity(new Intent(
																"com.vellanex.combobotnyandzoology.flashcard"));
													}
												} else {
													if (gas.getImagename()
															.get(v.getId())
															.equalsIgnoreCase(
																	"Video")) {
														context.startActivity(new Intent(
																"com.vellanex.combobotnyandzoology.videoViewActivity_slab"));
													} else if (gas
															.getImagename()
															.get(v.getId())
															.equalsIgnoreCase(
																	"Quiz")) {
														context.startActivity(new Intent(
																"com.vellanex.combobotnyandzoology.newQuiz_slab"));
													} else if (gas
															.getImagename()
															.get(v.getId())
															.equalsIgnoreCase(
																	"Tutorial")) {
														Global.type = "tutorial";
														context.startActivity(new Intent(
																"com.vellanex.combobotnyandzoology.tutorialActivity_slab"));
													} else if (gas
															.getImagename()
															.get(v.getId())
															.equalsIgnoreCase(
																	"FlashCard")) {
														context.startActivity(new Intent(
																"com.vellanex.combobotnyandzoology.flashcard_slab"));
													}
												}
												// Finished after content unlocked by mainsubject
												// opens in a paid module.
												HalfCircleOuterActivity.activity
														.finish();
											} else {
												// Same store choice and request code 1 as above.
												if (Global.market
														.equalsIgnoreCase("kindle"))
													((Activity) context)
															.startActivityForResult(
																	new Intent(
																			context,
																			InAppActivity.class),
																	1);
												else
													((Activity) context)
															.startActivityForResult(
																	new Intent(
																			"com.vellanex.combobotnyandzoology.MasterInAppClass"),
																	1);
											}
										}
									}
								}
							} else {
								// Single-entry tree: the module tag id is not consulted at all,
								// only the sub-circle id.
								if (sharedPreferences.getBoolean("GuestLogin",
										false)) {
									// A guest here can open only sub-circle id 1. For example, 0
									// or 2 both show the sign-in dialog.
									if (gas.getClickSubInnerCircleTagId() == 1) {
										if (gas.isTablet()) {
											if (gas.getImagename()
													.get(v.getId())
													.equalsIgnoreCase("Video")) {
												context.startActivity(new Intent(
														"com.vellanex.combobotnyandzoology.videoViewActivity"));
											} else if (gas
													.getImagename()
													.get(v.getId())
													.equalsIgnoreCase("Quiz")) {
												context.startActivity(new Intent(
														"com.vellanex.combobotnyandzoology.newQuiz"));
											} else if (gas
													.getImagename()
													.get(v.getId())
													.equalsIgnoreCase(
															"Tutorial")) {
												Global.type = "tutorial";
												context.startActivity(new Intent(
														"com.vellanex.combobotnyandzoology.tutorialActivity"));
											} else if (gas
													.getImagename()
													.get(v.getId())
													.equalsIgnoreCase(
															"FlashCard")) {
												context.startActivity(new Intent(
														"com.vellanex.combobotnyandzoology.flashcard"));
											}
										} else {
											if (gas.getImagename()
													.get(v.getId())
													.equalsIgnoreCase("Video")) {
												context.startActivity(new Intent(
														"com.vellanex.combobotnyandzoology.videoViewActivity_slab"));
											} else if (gas
													.getImagename()
													.get(v.getId())
													.equalsIgnoreCase("Quiz")) {
												context.startActivity(new Intent(
														"com.vellanex.combobotnyandzoology.newQuiz_slab"));
											} else if (gas
													.getImagename()
													.get(v.getId())
													.equalsIgnoreCase(
															"Tutorial")) {
												Global.type = "tutorial";
												context.startActivity(new Intent(
														"com.vellanex.combobotnyandzoology.tutorialActivity_slab"));
											} else if (gas
													.getImagename()
													.get(v.getId())
													.equalsIgnoreCase(
															"FlashCard")) {
												context.startActivity(new Intent(
														"com.vellanex.combobotnyandzoology.flashcard_slab"));
											}
										}
										// Finished after a guest opens sub-circle 1 content.
										HalfCircleOuterActivity.activity
												.finish();
									} else {
										// Same non-cancelable sign-in dialog and handlers as in
										// the multi-entry guest tree.
										ob = new AlertDialog.Builder(context)
												.setMessage(
														"You need to login for further access!")
												.setCancelable(false)
												.setPositiveButton(
														"Sign In",
														new DialogInterface.OnClickListener() {

															@Override
															public void onClick(
																	DialogInterface dialog,
																	int id) {

																editor.putBoolean(
																		"GuestLogin",
																		false);
																editor.putString(
																		"user_key",
																		"");
																editor.putBoolean(
																		"GooglePlusLogin",
																		false);
																editor.commit();
																gas.setStatemanage(1);
																Global.flag = 1;
																if (gas.isTablet())
																	context.startActivity(new Intent(
																			"com.vellanex.combobotnyandzoology.createAccountAndSignInActivity"));
																else
																	context.startActivity(new Intent(
																			"com.vellanex.combobotnyandzoology.createAccountAndSignInActivity_slab"));
																HalfCircleOuterActivity.activity
																		.finish();

															}
														})
												.setNegativeButton(
														"Cancel",
														new DialogInterface.OnClickListener() {

															@Override
															public void onClick(
																	DialogInterface dialog,
																	int which) {
																ob.cancel();
															}
														}).show();

									}
								} else {
									// A signed-in user opens sub-circle ids below 3 for free.
									// Higher ids go through the purchase checks.
									if (gas.getClickSubInnerCircleTagId() < 3) {
										if (gas.isTablet()) {
											if (gas.getImagename()
													.get(v.getId())
													.equalsIgnoreCase("Video")) {
												context.startActivity(new Intent(
														"com.vellanex.combobotnyandzoology.videoViewActivity"));
											} else if (gas
													.getImagename()
													.get(v.getId())
													.equalsIgnoreCase("Quiz")) {
												context.startActivity(new Intent(
														"com.vellanex.combobotnyandzoology.newQuiz"));
											} else if (gas
													.getImagename()
													.get(v.getId())
													.equalsIgnoreCase(
															"Tutorial")) {
												Global.type = "tutorial";
												context.startActivity(new Intent(
														"com.vellanex.combobotnyandzoology.tutorialActivity"));
											} else if (gas
													.getImagename()
													.get(v.getId())
													.equalsIgnoreCase(
															"FlashCard")) {
												context.startActivity(new Intent(
														"com.vellanex.combobotnyandzoology.flashcard"));
											}
										} else {
											if (gas.getImagename()
													.get(v.getId())
													.equalsIgnoreCase("Video")) {
												context.startActivity(new Intent(
														"com.vellanex.combobotnyandzoology.videoViewActivity_slab"));
											} else if (gas
													.getImagename()
													.get(v.getId())
													.equalsIgnoreCase("Quiz")) {
												context.startActivity(new Intent(
														"com.vellanex.combobotnyandzoology.newQuiz_slab"));
											} else if (gas
													.getImagename()
													.get(v.getId())
													.equalsIgnoreCase(
															"Tutorial")) {
												Global.type = "tutorial";
												context.startActivity(new Intent(
														"com.vellanex.combobotnyandzoology.tutorialActivity_slab"));
											} else if (gas
													.getImagename()
													.get(v.getId())
													.equalsIgnoreCase(
															"FlashCard")) {
												context.startActivity(new Intent(
														"com.vellanex.combobotnyandzoology.flashcard_slab"));
											}
										}
										// Finished after free content opens in the single-entry
										// tree.
										HalfCircleOuterActivity.activity
												.finish();
									} else {
										// Same per-subject purchase key as elsewhere, built from
										// the current subject key when tapped.
										if (sharedPreferences
												.getBoolean(
														"Inapp"
																+ gas.getSubjectkey(),
														false)) {
											if (gas.isTablet()) {
												if (gas.getImagename()
														.get(v.getId())
														.equalsIgnoreCase(
																"Video")) {
													context.startActivity(new Intent(
															"com.vellanex.combobotnyandzoology.videoViewActivity"));
												} else if (gas
														.getImagename()
														.get(v.getId())
														.equalsIgnoreCase("Quiz")) {
													context.startActivity(new Intent(
															"com.vellanex.combobotnyandzoology.newQuiz"));
												} else if (gas
														.getImagename()
														.get(v.getId())
														.equalsIgnoreCase(
																"Tutorial")) {
													Global.type = "tutorial";
													context.startActivity(new Intent(
															"com.vellanex.combobotnyandzoology.tutorialActivity"));
												} else if (gas
														.getImagename()
														.get(v.getId())
														.equalsIgnoreCase(
																"FlashCard")) {
													context.startActivity(new Intent(
															"com.vellanex.combobotnyandzoology.flashcard"));
												}
											} else {
												if (gas.getImagename()
														.get(v.getId())
														.equalsIgnoreCase(
																"Video")) {
													context.startActivity(new Intent(
															"com.vellanex.combobotnyandzoology.videoViewActivity_slab"));
												} else if (gas
														.getImagename()
														.get(v.getId())
														.equalsIgnoreCase(
																"Quiz")) {
													context.startActivity(new Intent(
															"com.vellanex.combobotnyandzoology.newQuiz_slab"));
												} else if (gas
														.getImagename()
														.get(v.getId())
														.equalsIgnoreCase(
																"Tutorial")) {
													Global.type = "tutorial";
													context.startActivity(new Intent(
															"com.vellanex.combobotnyandzoology.tutorialActivity_slab"));
												} else if (gas
														.getImagename()
														.get(v.getId())
														.equalsIgnoreCase(
																"FlashCard")) {
													context.startActivity(new Intent(
															"com.vellanex.combobotnyandzoology.flashcard_slab"));
												}
											}
											// Finished after purchased content opens in the
											// single-entry tree.
											HalfCircleOuterActivity.activity
													.finish();
										} else {
											// With no purchase, mainsubject unlocks the content
											// here too.
											if (Global.mainsubject) {
												if (gas.isTablet()) {
													if (gas.getImagename()
															.get(v.getId())
															.equalsIgnoreCase(
																	"Video")) {
														context.startActivity(new Intent(
																"com.vellanex.combobotnyandzoology.videoViewActivity"));
													} else if (gas
															.getImagename()
															.get(v.getId())
															.equalsIgnoreCase(
																	"Quiz")) {
														context.startActivity(new Intent(
																"com.vellanex.combobotnyandzoology.newQuiz"));
													} else if (gas
															.getImagename()
															.get(v.getId())
															.equalsIgnoreCase(
																	"Tutorial")) {
														Global.type = "tutorial";
														context.startActivity(new Intent(
																"com.vellanex.combobotnyandzoology.tutorialActivity"));
													} else if (gas
															.getImagename()
															.get(v.getId())
															.equalsIgnoreCase(
																	"FlashCard")) {
														context.startActivity(new Intent(
																"com.vellanex.combobotnyandzoology.flashcard"));
													}
												} else {
													if (gas.getImagename()
															.get(v.getId())
															.equalsIgnoreCase(
																	"Video")) {
														context.startActivity(new Intent(
																"com.vellanex.combobotnyandzoology.videoViewActivity_slab"));
													} else if (gas
															.getImagename()
															.get(v.getId())
															.equalsIgnoreCase(
																	"Quiz")) {
														context.startActivity(new Intent(
																"com.vellanex.combobotnyandzoology.newQuiz_slab"));
													} else if (gas
															.getImagename()
															.get(v.getId())
															.equalsIgnoreCase(
																	"Tutorial")) {
														Global.type = "tutorial";
														context.startActivity(new Intent(
																"com.vellanex.combobotnyandzoology.tutorialActivity_slab"));
													} else if (gas
															.getImagename()
															.get(v.getId())
															.equalsIgnoreCase(
																	"FlashCard")) {
														context.startActivity(new Intent(
																"com.vellanex.combobotnyandzoology.flashcard_slab"));
													}
												}
												// Finished after content unlocked by mainsubject
												// opens in the single-entry tree.
												HalfCircleOuterActivity.activity
														.finish();
											} else {
												// Last resort in the single-entry tree: start the
												// store purchase screen with request code 1. The
												// current screen stays open.
												if (Global.market
														.equalsIgnoreCase("kindle"))
													((Activity) context)
															.startActivityForResult(
																	new Intent(
																			context,
																			InAppActivity.class),
																	1);
												else
													((Activity) context)
															.startActivityForResult(
																	new Intent(
																			"com.vellanex.combobotnyandzoology.MasterInAppClass"),
																	1);
											}
										}
									}
								}
							}
						} else {

							// The offline path stores no click id and finishes nothing. Only a
							// long toast is shown.
							Toast.makeText(
									context,
									context.getString(R.string.network_error),
									Toast.LENGTH_LONG).show();
						}
					} else {
						// Without server-side gating, every tap records its one-based id and opens
						// content directly.
						gas.setClickInnerCircleTagId(v.getId()
								+ 1);
						Log.d("id", "id" + v.getId());

						// Same tablet and "_slab" routing as the gated paths, with no checks
						// before it.
						if (gas.isTablet()) {
							if (gas.getImagename().get(v.getId())
									.equalsIgnoreCase("Video")) {
								context.startActivity(new Intent(
										"com.vellanex.combobotnyandzoology.videoViewActivity"));
							} else if (gas.getImagename().get(v.getId())
									.equalsIgnoreCase("Quiz")) {
								context.startActivity(new Intent(
										"com.vellanex.combobotnyandzoology.newQuiz"));
							} else if (gas.getImagename().get(v.getId())
									.equalsIgnoreCase("Tutorial")) {
								Global.type = "tutorial";
								context.startActivity(new Intent(
										"com.vellanex.combobotnyandzoology.tutorialActivity"));
							} else if (gas.getImagename().get(v.getId())
									.equalsIgnoreCase("FlashCard")) {
								context.startActivity(new Intent(
										"com.vellanex.combobotnyandzoology.flashcard"));
							}
						} else {
							if (gas.getImagename().get(v.getId())
									.equalsIgnoreCase("Video")) {
								context.startActivity(new Intent(
										"com.vellanex.combobotnyandzoology.videoViewActivity_slab"));
							} else if (gas.getImagename().get(v.getId())
									.equalsIgnoreCase("Quiz")) {
								context.startActivity(new Intent(
										"com.vellanex.combobotnyandzoology.newQuiz_slab"));
							} else if (gas.getImagename().get(v.getId())
									.equalsIgnoreCase("Tutorial")) {
								Global.type = "tutorial";
								context.startActivity(new Intent(
										"com.vellanex.combobotnyandzoology.tutorialActivity_slab"));
							} else if (gas.getImagename().get(v.getId())
									.equalsIgnoreCase("FlashCard")) {
								context.startActivity(new Intent(
										"com.vellanex.combobotnyandzoology.flashcard_slab"));
							}
						}
						// Finished after any ungated tap, even when the content name matched none
						// of the four types.
						HalfCircleOuterActivity.activity.finish();
					}
				}

			});
		} else {
			// Recycled cell: reuse the cached child views. The listener attached at inflation
			// stays on the view.
			holder = (GridData) row.getTag();
			// The click listener reads the item index from the view id
			row.setId(position);
		}

		// Indexes the list given to the constructor, so position must be below its size.
		GridBean item = data.get(position);
		// Only a flag of exactly 1 shows the tick. Any other value, such as 0 or 2, hides it.
		if (item.getGreenflag() == 1) {
			holder.green_tick_image.setVisibility(View.VISIBLE);
		} else {
			// INVISIBLE hides the tick but keeps its space, so the cell layout does not shift.
			holder.green_tick_image.setVisibility(View.INVISIBLE);
		}
		// getImageId supplies a Bitmap here, which is set directly on the image view.
		holder.imageItem.setImageBitmap(item.getImageId());
		// The caption is set on every bind, so a recycled cell never shows the previous item's
		// text.
		holder.txtTitle.setText(item.getImageText());
		// Logs each bound caption under a fixed tag. It runs once per getView call, including
		// during scrolling.
		Log.d("111111111", "" + item.getImageText());
		return row;

	}

	/**
	 * Caches one cell's child views. Being static, it holds no reference to the adapter, and it is
	 * stored in the row's tag.
	 */
	static class GridData {
		ImageView imageItem;
		TextView txtTitle;

		ImageView green_tick_image;

	}
	
}
