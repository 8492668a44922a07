/*
 * Five preference kinds; FontUtils picks a typeface attribute per kind.
 */
package com.fenrador.magicviews.enums;

public enum PreferenceType {
    SIMPLE_PREFERENCE, SWITCH_PREFERENCE, CHECKBOX_PREFERENCE, PREFERENCE_GROUP, EDIT_TEXT_PREFERENCE
}
