/*
 * Before handing over to the base activity, stores a user code, the installed version code and a
 * base URL under fixed keys. It then subscribes this device to an FCM topic and fetches its
 * registration token. Both outcomes are only logged.
 */
package com.web.telur33;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.google.firebase.messaging.FirebaseMessaging;
import com.web.base.LogUtils;
import com.web.base.MainActivity;

public class MainActivity2 extends com.web.base.MainActivity2 {


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // These writes run before super.onCreate, so the values are already stored when the base
        // activity's own setup runs.
        userId = 100;
        saveInt(this,"user_code",userId);

        // Stores 0 when the package lookup fails; see getVersion.
        saveInt(this,"version_code",getVersion());

        MainActivity.saveString(this, "base_url", "https://portal.example");

        super.onCreate(savedInstanceState);
        // Both Firebase callbacks fire asynchronously after onCreate has returned.
        FirebaseMessaging.getInstance().subscribeToTopic("demo")
                        .addOnCompleteListener(task -> {
                            String msg = "Subscribed";
                            if (!task.isSuccessful()) {
                                msg = "Subscribe failed";
                            }
                            LogUtils.i("结果是啥：" +msg);
                        });

        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {
            if (!task.isSuccessful()) {
                // A failed token fetch is dropped without any log line.
                return;
            }

            // Get new FCM registration token
            String token = task.getResult();
            LogUtils.i("结果是啥1111："+token);
        });
    }



    /**
     * Reads the int versionCode of this app's installed package, which would be 107 for the build
     * whose BuildConfig is shown. A NameNotFoundException is swallowed, leaving the initial 0.
     */
    public int getVersion() {
        int versionCode = 0;

        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo( getPackageName(), 0);
            versionCode = packageInfo.versionCode;
        }catch (PackageManager.NameNotFoundException e){
        }
        return versionCode;
    }


}
