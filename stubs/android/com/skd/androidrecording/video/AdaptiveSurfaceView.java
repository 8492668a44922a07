package com.skd.androidrecording.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

/**
 * Stand-in for the recording library's AdaptiveSurfaceView (not served by any registry):
 * a SurfaceView that layouts can hold, for the camera preview and the playback.
 */
public class AdaptiveSurfaceView extends SurfaceView {
    public AdaptiveSurfaceView(Context context) {
        super(context);
    }

    public AdaptiveSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
