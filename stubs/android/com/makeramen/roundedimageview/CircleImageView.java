package com.makeramen.roundedimageview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in for a CircleImageView that no published roundedimageview version holds:
 * the served RoundedImageView, drawn oval.
 */
public class CircleImageView extends RoundedImageView {
    public CircleImageView(Context context) {
        super(context);
        setOval(true);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOval(true);
    }
}
