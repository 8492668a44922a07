package com.sromku.simple.fb.utils;

/**
 * Stand-in for the Facebook SDK wrapper's Logger (not served by any registry): its debug switch.
 */
public class Logger {
    public static boolean DEBUG_WITH_STACKTRACE = false;
}
