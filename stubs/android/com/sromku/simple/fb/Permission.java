package com.sromku.simple.fb;

/**
 * Stand-in for the Facebook SDK wrapper's Permission (not served by any registry):
 * the permissions the app names when it sets up sign-in.
 */
public enum Permission {
    PUBLIC_PROFILE, PUBLISH_ACTION, EMAIL
}
