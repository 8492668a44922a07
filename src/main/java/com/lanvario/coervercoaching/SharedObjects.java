package com.lanvario.coervercoaching;

import android.content.Context;

/**
 *  These are the objects that will be shared across the whole datahandling section of the application.
 *  these objects are mainly statics.
 */

public class SharedObjects {
    public static Context context;
}
