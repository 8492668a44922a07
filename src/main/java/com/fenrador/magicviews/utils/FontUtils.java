/*
 * Turns a font name read from XML attributes into a typeface set on TextViews, through
 * MagicFont.getTypeface. Preference widgets first pick the styleable and attribute that match
 * their kind, then pass the name to the varargs setter. Each TypedArray is recycled right after
 * its string is read.
 */
package com.fenrador.magicviews.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.TextView;

import com.lanvario.coervercoaching.R;
import com.fenrador.magicviews.MagicFont;
import com.fenrador.magicviews.enums.PreferenceType;

public class FontUtils {

    /**
     * Keeps the view's current typeface when typeFace is absent, since getString then returns
     * null.
     */
    public static void setTypeface(Context ctx, AttributeSet att, TextView view) {
        TypedArray arr = ctx.obtainStyledAttributes(att, R.styleable.MagicFont);
        String fontStyle = arr.getString(R.styleable.MagicFont_typeFace);

        if (fontStyle != null) {
            view.setTypeface(MagicFont.getTypeface(ctx, fontStyle));
        }
        // Recycled only after the read, because the array may be reused once it is returned.
        arr.recycle();
    }

    /**
     * A null name or no views does nothing; every view gets the same name.
     */
    public static void setPreferenceTypeface(Context ctx, String fontStyle, TextView... views) {
        if (fontStyle != null)
            for (TextView view : views) {
                view.setTypeface(MagicFont.getTypeface(ctx, fontStyle));
            }
    }

    /**
     * Returns null when the chosen attribute is unset, and the empty string only for a type that
     * none of the five cases handles; a null type throws at the switch.
     */
    public static String getPrefFontStyle(Context ctx, AttributeSet att, PreferenceType type) {
        TypedArray arr;
        String fontStyle = "";
        switch (type) {
            case SIMPLE_PREFERENCE:
                arr = ctx.obtainStyledAttributes(att, R.styleable.MagicPreference);
                fontStyle = arr.getString(R.styleable.MagicPreference_prefTypeface);
                arr.recycle();
                break;
            case SWITCH_PREFERENCE:
                arr = ctx.obtainStyledAttributes(att, R.styleable.MagicSwitchPreference);
                fontStyle = arr.getString(R.styleable.MagicSwitchPreference_switchPrefTypeface);
                arr.recycle();
                break;
            case CHECKBOX_PREFERENCE:
                arr = ctx.obtainStyledAttributes(att, R.styleable.MagicCheckBoxPreference);
                fontStyle = arr.getString(R.styleable.MagicCheckBoxPreference_checkBoxTypeface);
                arr.recycle();
                break;
            case PREFERENCE_GROUP:
                arr = ctx.obtainStyledAttributes(att, R.styleable.MagicPreferenceGroup);
                fontStyle = arr.getString(R.styleable.MagicPreferenceGroup_preferenceGroupTypeface);
                arr.recycle();
                break;
            case EDIT_TEXT_PREFERENCE:
                arr = ctx.obtainStyledAttributes(att, R.styleable.MagicEditTextPreference);
                fontStyle = arr.getString(R.styleable.MagicEditTextPreference_editTextTypeface);
                arr.recycle();
                break;
        }
        return fontStyle;
    }
}
