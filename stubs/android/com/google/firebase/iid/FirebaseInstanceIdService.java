/*
 * Stand-in for Firebase's com.google.firebase.iid.FirebaseInstanceIdService, which can't be had
 * here. Whoever plays Firebase calls onTokenRefresh when the device token has changed.
 */
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseInstanceIdService extends Service {

    public void onTokenRefresh() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
