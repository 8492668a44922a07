/*
 * Fades in the overlay logo and, once the fade ends, opens the welcome screen for guests or the
 * category list otherwise, based on the stored "guest" flag.
 */
package com.lanvario.coervercoaching;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

public class SplashScreen extends Activity implements Animation.AnimationListener {
    Animation dialogIn;
    SharedPreferences prefs;
    /**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefs = PreferenceManager.getDefaultSharedPreferences(getApplication());
        setContentView(R.layout.activity_splash_screen);


        dialogIn = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in);
        ImageView logo = (ImageView)findViewById(R.id.overlay);
        // The listener must be attached before the animation starts, or onAnimationEnd is not
        // delivered.
        dialogIn.setAnimationListener(this);
        logo.startAnimation(dialogIn);
        // Shown as the fade begins, so the animated logo is visible.
        logo.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The flag defaults to true, so a first launch with nothing stored counts as a guest and
        // goes to the welcome screen.
        if(prefs.getBoolean("guest", true)){
            //is Guest
            Intent i = new Intent(this, WelcomeScreenActivity.class);
            startActivity(i);
        }else{
            Intent i = new Intent(this, CategoryListScreen.class);
            startActivity(i);
        }


    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

}
