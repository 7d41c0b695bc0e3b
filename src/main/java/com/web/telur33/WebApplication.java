/*
 * Runs once at process start. It keeps a static reference to the Application, then configures and
 * starts the QbSdk web engine environment, allowing its core download without Wi-Fi.
 */
package com.web.telur33;

import android.app.Application;
import android.content.Context;

import com.tencent.smtt.sdk.QbSdk;

import java.util.HashMap;

public class WebApplication  extends Application {

    /**
     * Null until onCreate runs.
     */
    public static Context application;

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;

        HashMap<String, Object> map = new HashMap<>();
        map.put("use_speedy_classloader", true);
        map.put("use_dexloader_service", true);
        // These loader settings are applied before initX5Environment is called.
        QbSdk.initTbsSettings(map);
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(boolean b) {
            }

            @Override
            public void onCoreInitFinished() {
            }
        };
        // Both callbacks are empty, so nothing reacts to initialization finishing.
        QbSdk.initX5Environment(this, cb);
        //没有wifi时也允许下载X5内核
        QbSdk.setDownloadWithoutWifi(true);
    }

}
