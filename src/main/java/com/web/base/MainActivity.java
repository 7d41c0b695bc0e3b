/*
 * Subclasses read the private web_base preferences file through settings, and any code with a
 * Context writes single values into it through the static save methods.
 */
package com.web.base;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * Base of the shell's screens; holds the shell's stored settings in one SharedPreferences file.
 */
public class MainActivity extends Activity {

    protected static SharedPreferences settings(Context context) {
        return context.getSharedPreferences("web_base", Context.MODE_PRIVATE);
    }

    public static void saveString(Context context, String key, String value) {
        // apply writes to disk in the background, but a later read through settings sees the new
        // value at once.
        settings(context).edit().putString(key, value).apply();
    }

    public static void saveInt(Context context, String key, int value) {
        settings(context).edit().putInt(key, value).apply();
    }
}
