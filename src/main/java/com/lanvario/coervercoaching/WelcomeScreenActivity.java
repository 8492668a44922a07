/*
 * The user either signs in with Facebook or continues as a guest. The choice is stored under
 * "guest" in the default shared preferences, and both routes end in toLessons.
 */
package com.lanvario.coervercoaching;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.sromku.simple.fb.SimpleFacebook;

public class WelcomeScreenActivity extends Activity {

    SharedPreferences prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome_screen);
        prefs = PreferenceManager.getDefaultSharedPreferences(getApplication());
    }

    public void signInWithFacebook(View v) {
        SimpleFacebook.getInstance(this).login(new SimpleFacebook.OnLoginListener() {
            @Override
            public void onLogin(String profileId) {
                //signed in: the profile id is the session id the servers see
                prefs.edit().putBoolean("guest", false).putString("sessionid", profileId).commit();
                toLessons();
            }

            @Override
            public void onFail(String reason) {
                // The login library's failure reason is shown as it is, and the user stays on this
                // screen.
                new SweetAlertDialog(WelcomeScreenActivity.this, SweetAlertDialog.ERROR_TYPE)
                        .setTitleText("Sign in failed")
                        .setContentText(reason)
                        .show();
            }
        });
    }

    public void continueAsGuest(View v) {
        // Leaves any stored sessionid as it was; only the flag changes.
        prefs.edit().putBoolean("guest", true).commit();
        toLessons();
    }

    private void toLessons() {
        startActivity(new Intent(this, CategoryListScreen.class));
        overridePendingTransition(0, 0);
        // finish() removes this screen, so going back from the lessons doesn't return here.
        finish();
    }
}
