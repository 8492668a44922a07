/*
 * Checks FontUtils against attribute sets built in code. setTypeface must apply the typeface named
 * by the typeFace attribute, taken from MagicFont's cache, and must leave the view alone when that
 * attribute is absent. getPrefFontStyle must read only the attribute that belongs to the given
 * PreferenceType, and give null otherwise.
 */
package com.fenrador.magicviews.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.fenrador.magicviews.MagicFont;
import com.fenrador.magicviews.enums.PreferenceType;
import com.lanvario.coervercoaching.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FontUtilsTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * An attribute set holding just this one attribute with this value.
     */
    private AttributeSet attrs(int attr, String value) {
        return Robolectric.buildAttributeSet().addAttribute(attr, value).build();
    }

    @Test
    public void setTypefaceUsesTheFontTheAttributeNames() {
        TextView named = new TextView(activity);
        FontUtils.setTypeface(activity, attrs(R.attr.typeFace, "BebasNeue.ttf"), named);
        assertNotNull(named.getTypeface());
        // assertSame, not equality: the view must get the very instance MagicFont caches.
        assertSame(MagicFont.getTypeface(activity, "BebasNeue.ttf"), named.getTypeface());

        TextView plain = new TextView(activity);
        Typeface before = plain.getTypeface();
        FontUtils.setTypeface(activity, Robolectric.buildAttributeSet().build(), plain);
        assertSame(before, plain.getTypeface());
    }

    @Test
    public void getPrefFontStyleReadsTheAttributeOfEachType() {
        // Listed in PreferenceType's declaration order, because values() is indexed in step with
        // it.
        int[] attrOf = {R.attr.prefTypeface, R.attr.switchPrefTypeface, R.attr.checkBoxTypeface,
                R.attr.preferenceGroupTypeface, R.attr.editTextTypeface};
        PreferenceType[] types = PreferenceType.values();
        // With i + 1 wrapped by the count, the last type, EDIT_TEXT_PREFERENCE at index 4, is
        // checked against attrOf[0], so every type meets a foreign attribute.
        for (int i = 0; i < types.length; i++) {
            assertEquals(types[i].name(), "font" + i + ".ttf",
                    FontUtils.getPrefFontStyle(activity, attrs(attrOf[i], "font" + i + ".ttf"), types[i]));
            // another type's attribute is not read
            assertNull(types[i].name(), FontUtils.getPrefFontStyle(activity,
                    attrs(attrOf[(i + 1) % types.length], "other.ttf"), types[i]));
        }
    }
}
