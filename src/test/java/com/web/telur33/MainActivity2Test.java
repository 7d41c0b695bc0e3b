/*
 * Launches the app's launcher activity under Robolectric and checks three effects of that one
 * launch: the settings it stores, the page its JavaScript-enabled WebView loads from them, and the
 * log lines for the topic subscription and the token.
 */
package com.web.telur33;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.ViewGroup;

import com.tencent.smtt.sdk.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivity2Test {

    @Test
    public void launchStoresSettingsLoadsPortalAndLogsMessaging() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The manifest's launch intent must name this package's MainActivity2, so the rest of the
        // test covers the real entry screen.
        assertEquals(MainActivity2.class.getName(), launch.getComponent().getClassName());

        // setup() runs create, start and resume, so onCreate has stored the settings and loaded
        // the page before any check below.
        MainActivity2 activity = Robolectric.buildActivity(MainActivity2.class, launch).setup().get();

        SharedPreferences settings = context.getSharedPreferences("web_base", Context.MODE_PRIVATE);
        assertEquals(100, settings.getInt("user_code", 0));
        assertEquals(107, settings.getInt("version_code", 0));
        assertEquals("https://portal.example", settings.getString("base_url", null));
        // The WebView is the first child of the content frame because setContentView was given the
        // WebView itself.
        WebView webView = (WebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        // base_url followed by user_code 100 and version_code 107 as a query, in the format built
        // by com.web.base.MainActivity2.
        assertEquals("https://portal.example?user_code=100&version_code=107", webView.getUrl());
        String logs = ShadowLog.getLogsForTag("WebBase").toString();
        assertTrue(logs, logs.contains("Subscribed") && !logs.contains("Subscribe failed"));
        // (?s) lets .* cross line breaks in the joined log list; the 36-character group fits a
        // UUID token such as the one the FirebaseMessaging stub makes.
        assertTrue(logs, logs.matches("(?s).*1111：[0-9a-f-]{36}.*"));
    }
}
