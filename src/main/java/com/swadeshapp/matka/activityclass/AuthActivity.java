package com.swadeshapp.matka.activityclass;

import android.app.Activity;

/**
 * The login screen that a logged-out user is sent to; its own work is not in this code.
 */
public class AuthActivity extends Activity {
}
