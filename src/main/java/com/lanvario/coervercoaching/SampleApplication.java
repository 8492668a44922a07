/*
 * Stores the application context for static access through SharedObjects and turns on logger stack
 * traces before any activity starts.
 */
package com.lanvario.coervercoaching;

import android.app.Application;

import com.sromku.simple.fb.Permission;
import com.sromku.simple.fb.utils.Logger;

public class SampleApplication extends Application
{
    // Change this to your application ID
    private static final String APP_ID = "YOUR_FACEBOOK_APP_ID";
    private static final String APP_NAMESPACE = "Example Studio";

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so that later code reading SharedObjects.context finds it non-null.
        SharedObjects.context = this;

        // Set Debug
        Logger.DEBUG_WITH_STACKTRACE = true;

        Permission[] permissions = { Permission.PUBLIC_PROFILE, Permission.PUBLISH_ACTION, Permission.EMAIL };
    }
}
