/*
 * Ends itself inside onCreate, so no view is shown and the caller gets control back at once.
 */
package com.vellanex.combobotnyandzoology;

import android.app.Activity;
import android.os.Bundle;

/**
 * Billing stand-in for the purchase screen: no app store can be reached from this project, so it
 * answers unpaid. It sets no purchase flag, returns RESULT_CANCELED and closes.
 */
public class InAppActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set before finish, so the caller's onActivityResult receives it.
		setResult(RESULT_CANCELED);
		finish();
	}
}
