/*
 * Caches asset fonts so that every caller asking for one file name shares a single Typeface
 * instance.
 */
package com.fenrador.magicviews;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

public class MagicFont {

    private static final Map<String, Typeface> typefaces = new HashMap<String, Typeface>();

    // the typeface of that name from the app's assets/fonts, made once per name
    public static Typeface getTypeface(Context ctx, String fontStyle) {
        // Locking the map makes lookup and insert one step, so two threads can't both load a new
        // name.
        synchronized (typefaces) {
            Typeface typeface = typefaces.get(fontStyle);
            if (typeface == null) {
                typeface = Typeface.createFromAsset(ctx.getAssets(), "fonts/" + fontStyle);
                typefaces.put(fontStyle, typeface);
            }
            return typeface;
        }
    }
}
