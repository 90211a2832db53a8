/*
 * Every public method funnels into the four-argument log, which maps the char level onto the
 * matching android.util.Log call. The forms that take only a message use TAG as the tag.
 */
package com.nx.ninxiangleshua.util;

import android.util.Log;

/**
 * Logcat output under one set of names. The four-argument forms take the level as a char
 * ('v', 'd', 'i', 'w', 'e'; anything else logs at info) and an optional Throwable.
 */
public class LogUtil {
    public static final String TAG = "ninxiangleshua";

    public static void log(String tag, String msg, Object throwable, char level) {
        // Any object that is not a Throwable, null included, becomes no throwable, so only the
        // message is printed.
        Throwable tr = throwable instanceof Throwable ? (Throwable) throwable : null;
        // A null message is printed as the text "null" rather than passed on as null.
        String text = String.valueOf(msg);
        switch (level) {
            case 'v':
                Log.v(tag, text, tr);
                break;
            case 'd':
                Log.d(tag, text, tr);
                break;
            case 'w':
                Log.w(tag, text, tr);
                break;
            case 'e':
                Log.e(tag, text, tr);
                break;
            // Upper-case letters land here as well, so 'E' logs at info, not at error.
            default:
                Log.i(tag, text, tr);
                break;
        }
    }

    public static void log(String msg) {
        log(TAG, msg, null, 'i');
    }

    public static void log(String tag, String msg) {
        log(tag, msg, null, 'i');
    }

    public static void print(String tag, String msg) {
        log(tag, msg, null, 'i');
    }

    public static void print(String tag, String msg, Object throwable, char level) {
        log(tag, msg, throwable, level);
    }

    public static void printLog(String tag, String msg, Object throwable, char level) {
        log(tag, msg, throwable, level);
    }

    public static void logWithLevel(String tag, String msg, Object throwable, char level) {
        log(tag, msg, throwable, level);
    }

    public static void d(String msg) {
        log(TAG, msg, null, 'd');
    }

    public static void debug(String tag, String msg) {
        log(tag, msg, null, 'd');
    }

    public static void b(String tag, String msg) {
        log(tag, msg, null, 'd');
    }

    public static void e(String msg) {
        log(TAG, msg, null, 'e');
    }

    public static void e(String tag, String msg) {
        log(tag, msg, null, 'e');
    }

    /**
     * Despite the name, the level argument wins: e(tag, msg, null, 'w') logs a warning.
     */
    public static void e(String tag, String msg, Object throwable, char level) {
        log(tag, msg, throwable, level);
    }

    public static void error(String tag, String msg) {
        log(tag, msg, null, 'e');
    }

    public static void logError(String tag, String msg) {
        log(tag, msg, null, 'e');
    }
}
