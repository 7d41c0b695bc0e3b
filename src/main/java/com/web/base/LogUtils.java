/*
 * Writes info messages to the Android log under one fixed tag.
 */
package com.web.base;

import android.util.Log;

public class LogUtils {

    private static final String TAG = "WebBase";

    public static void i(String message) {
        Log.i(TAG, message);
    }
}
