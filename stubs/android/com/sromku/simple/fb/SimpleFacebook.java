package com.sromku.simple.fb;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Stand-in for the Facebook sign-in service, which is not rebuilt: no network. It asks the
 * user to sign in with a local profile of this device and hands back that profile's id.
 */
public class SimpleFacebook {

    public interface OnLoginListener {
        void onLogin(String profileId);

        void onFail(String reason);
    }

    private final Activity activity;

    private SimpleFacebook(Activity activity) {
        this.activity = activity;
    }

    /**
     * In this stub each call builds a new instance bound to the given activity. The library's
     * getInstance hands back one shared instance instead.
     */
    public static SimpleFacebook getInstance(Activity activity) {
        return new SimpleFacebook(activity);
    }

    public void login(final OnLoginListener listener) {
        new AlertDialog.Builder(activity)
                .setTitle("Facebook")
                .setMessage("Sign in with this device's profile?")
                .setPositiveButton("Sign in", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onLogin(profileId());
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onFail("Sign-in was cancelled");
                    }
                })
                .show();
    }

    private String profileId() {
        SharedPreferences profile = activity.getSharedPreferences("simplefacebook", 0);
        String id = profile.getString("profileid", null);
        if (id == null) {
            id = "fb-" + UUID.randomUUID();
            profile.edit().putString("profileid", id).commit();
        }
        return id;
    }
}
