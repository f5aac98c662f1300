package com.vellanex.combobotnyandzoology;

/**
 * Billing stand-in for the store screen opened by action name: like InAppActivity, it answers
 * unpaid, sets no purchase flag, returns RESULT_CANCELED and closes.
 */
public class MasterInAppClass extends InAppActivity {
}
