/*
 * Presents the shell's web portal: onCreate puts a JavaScript-enabled X5 WebView in the whole
 * content area and loads an address built from three stored preferences.
 */
package com.web.base;

import android.content.SharedPreferences;
import android.os.Bundle;

import com.tencent.smtt.sdk.WebView;

/**
 * Shows the stored base_url in an X5 WebView, with the stored user_code and version_code as its
 * query. Subclasses store these values before calling super.onCreate.
 */
public class MainActivity2 extends MainActivity {

    public int userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        setContentView(webView);
        SharedPreferences preferences = settings(this);
        webView.loadUrl(preferences.getString("base_url", "")
                + "?user_code=" + preferences.getInt("user_code", 0)
                + "&version_code=" + preferences.getInt("version_code", 0));
    }
}
